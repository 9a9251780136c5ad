/*
 * Sets the one injected field of a PreTestViewActivity, its DaggerViewModelFactory, from a stored
 * Provider. injectMembers takes a fresh value from the provider on each call, while the static
 * injectViewModelFactory assigns a factory the caller already has.
 */
package com.zallalio.wcea.presentation.pretest;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreTestViewActivity_MembersInjector
    implements MembersInjector<PreTestViewActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public PreTestViewActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreTestViewActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new PreTestViewActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreTestViewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PreTestViewActivity instance, DaggerViewModelFactory viewModelFactory) {
    // This is a direct field write, so the activity's field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
