/*
 * Fills the injectable field of an existing ForgetPassword object instead of constructing one.
 * injectMembers() takes one DaggerViewModelFactory from the provider and writes it into
 * instance.viewModelFactory. The static injectViewModelFactory() does the same assignment with a
 * value the caller supplies.
 */
package com.zallalio.wcea.presentation.ForgetPassword;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassword_MembersInjector implements MembersInjector<ForgetPassword> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ForgetPassword_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgetPassword> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ForgetPassword_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgetPassword instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgetPassword instance,
      DaggerViewModelFactory viewModelFactory) {
    // This is a direct field write, so the field cannot be private. It has to happen before the
    // screen reads viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
