/*
 * Fills EvaluationActivity's viewModelFactory field. injectMembers asks the provider for a
 * DaggerViewModelFactory on each call and hands it to the static injectViewModelFactory. That
 * method assigns the field directly, so the field has to be visible from this package rather than
 * private.
 */
package com.zallalio.wcea.presentation.evaluation;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public EvaluationActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EvaluationActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new EvaluationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be used on its own to set the field from a factory already in hand, without a provider.
   */
  public static void injectViewModelFactory(EvaluationActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
