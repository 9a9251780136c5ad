/*
 * Dagger module that generates an Android injector for NetworkChangeReceiver, so that receiver can
 * have its fields injected.
 */
package com.zallalio.wcea.injection.module

import com.zallalio.wcea.receiver.NetworkChangeReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class BroadcastModule {

    @ContributesAndroidInjector
    abstract fun contributeNetworkChangeReceiver(): NetworkChangeReceiver

}
