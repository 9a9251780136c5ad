/*
 * Sets the DaggerViewModelFactory field of a TermAndConditionActivity that already exists.
 * injectMembers takes one factory from the stored Provider and passes it to
 * injectViewModelFactory, which writes the field directly. That static method can also be used on
 * its own.
 */
package com.zallalio.wcea.presentation.terms_and_condition;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermAndConditionActivity_MembersInjector implements MembersInjector<TermAndConditionActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public TermAndConditionActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TermAndConditionActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new TermAndConditionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TermAndConditionActivity instance) {
    // The provider is queried on every injection, so injecting the same activity twice reassigns
    // the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TermAndConditionActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
