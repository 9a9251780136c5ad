/*
 * Fills the workManager, viewModelFactory and apiInterface fields of a WebinarDetailActivity from
 * Dagger providers. injectMembers takes one value from each provider in that order and passes it
 * to the matching static inject method. Those static methods also let a caller set one field
 * directly. The fields are assigned directly, so they must stay non-private and visible within
 * this package.
 */
package com.zallalio.wcea.presentation.webinars;

import androidx.work.WorkManager;

import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebinarDetailActivity_MembersInjector implements MembersInjector<WebinarDetailActivity> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public WebinarDetailActivity_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.workManagerProvider = workManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Only stores the three providers; no value is taken from them until injectMembers runs.
   */
  public static MembersInjector<WebinarDetailActivity> create(
      Provider<WorkManager> workManagerProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new WebinarDetailActivity_MembersInjector(workManagerProvider, viewModelFactoryProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(WebinarDetailActivity instance) {
    // Each injection calls get on every provider again, so whether instances are shared depends on
    // how each provider is scoped.
    injectWorkManager(instance, workManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectWorkManager(WebinarDetailActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectViewModelFactory(WebinarDetailActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApiInterface(WebinarDetailActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
