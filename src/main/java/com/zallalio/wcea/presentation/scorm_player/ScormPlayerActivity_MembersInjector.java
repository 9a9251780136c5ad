/*
 * Fills the viewModelFactory field of a ScormPlayerActivity: injectMembers pulls a
 * DaggerViewModelFactory from the held provider and passes it to the static
 * injectViewModelFactory, which assigns the field directly, so that field must not be private.
 */
package com.zallalio.wcea.presentation.scorm_player;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScormPlayerActivity_MembersInjector implements MembersInjector<ScormPlayerActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ScormPlayerActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScormPlayerActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ScormPlayerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScormPlayerActivity instance) {
    // get is called on every injection, so whether activities share one factory depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScormPlayerActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
