/*
 * Fills the injected fields of a LicenceActivity. injectMembers reads one DaggerViewModelFactory
 * and one Gson from its providers and writes them straight into the activity's viewModelFactory
 * and gson fields. The static inject methods do the same field writes for callers that already
 * hold the values.
 */
package com.zallalio.wcea.presentation.licence;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenceActivity_MembersInjector implements MembersInjector<LicenceActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public LicenceActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LicenceActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider, Provider<Gson> gsonProvider) {
    return new LicenceActivity_MembersInjector(viewModelFactoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LicenceActivity instance) {
    // The fields are set by plain assignment, so they must be visible from this package, and they
    // are filled in this order, view model factory first, then Gson.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectViewModelFactory(LicenceActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(LicenceActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
