/*
 * Dagger module that generates an Android injector subcomponent for UpdateLicenceService, so that
 * service can receive injected dependencies.
 */
package com.zallalio.wcea.injection.module

import com.zallalio.wcea.services.UpdateLicenceService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun contributeMyService(): UpdateLicenceService

}
