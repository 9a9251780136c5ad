/*
 * Root Dagger graph of seven modules, whose @Singleton bindings live as long as this component.
 * AndroidInjectionModule and ActivityModule supply the activity injectors. Each inject method
 * fills the @Inject members of an object that already exists, so it must run before those members
 * are read.
 */
package com.zallalio.wcea.injection.component

import com.zallalio.wcea.common.ApplicationClass
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.EncrptedManager
import com.zallalio.wcea.injection.module.ActivityModule
import com.zallalio.wcea.injection.module.ApiModule
import com.zallalio.wcea.injection.module.AppModule
import com.zallalio.wcea.injection.module.BroadcastModule
import com.zallalio.wcea.injection.module.ServiceBuilderModule
import com.zallalio.wcea.injection.module.ViewModelModule
import com.zallalio.wcea.one_signal.WceaNotificationReceivedHandler
import com.zallalio.wcea.services.UploadExamService

import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Component(
    modules = [AndroidInjectionModule::class, ActivityModule::class,
        AppModule::class, ApiModule::class, ViewModelModule::class,BroadcastModule::class,
        ServiceBuilderModule::class]
)
@Singleton
interface AppComponent
{
   // AppModule takes the application in its constructor, so building this component requires
   // passing in an AppModule instance.
   fun inject(applicationClass: ApplicationClass)
   fun inject(receivedHandler: WceaNotificationReceivedHandler)
   fun inject(encrptedManager: EncrptedManager)
   fun inject(downloadWorker: DownloadWorker)
   fun inject(uploadExamService: UploadExamService)
}
