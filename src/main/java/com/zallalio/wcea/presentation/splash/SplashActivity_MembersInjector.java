/*
 * Assigns a SplashActivity's view-model factory and API client fields after the activity already
 * exists. injectMembers takes one value from each stored Provider and passes it to the matching
 * static inject method, which writes straight into the activity's field. Those static methods can
 * also be called alone by code that already holds the values.
 */
package com.zallalio.wcea.presentation.splash;

import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public SplashActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection asks the providers again, so whether activities share one factory or API
    // client depends on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApiInterface(SplashActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
