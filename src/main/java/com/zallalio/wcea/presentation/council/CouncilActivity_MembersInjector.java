/*
 * Injects a Gson instance and the view-model factory into the package-visible fields of a
 * CouncilActivity. The providers are kept from construction and resolved only when injectMembers
 * runs, which writes Gson first and then the factory. The static inject methods let a caller set
 * one field from a value it has already resolved.
 */
package com.zallalio.wcea.presentation.council;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouncilActivity_MembersInjector implements MembersInjector<CouncilActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public CouncilActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouncilActivity> create(Provider<Gson> gsonProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new CouncilActivity_MembersInjector(gsonProvider, viewModelFactoryProvider);
  }

  /**
   * Nothing here checks for null, so whatever each provider returns is stored as it is.
   */
  @Override
  public void injectMembers(CouncilActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGson(CouncilActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectViewModelFactory(CouncilActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
