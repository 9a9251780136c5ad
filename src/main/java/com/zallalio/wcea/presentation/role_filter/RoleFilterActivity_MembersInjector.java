/*
 * Supplies RoleFilterActivity with its view-model factory. create wraps a Dagger provider, and
 * injectMembers resolves it on each call and passes the result to injectViewModelFactory. That
 * setter writes the result straight into the activity's field, so the field must be visible within
 * this package, and callers that already hold a factory can call it directly.
 */
package com.zallalio.wcea.presentation.role_filter;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleFilterActivity_MembersInjector implements MembersInjector<RoleFilterActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public RoleFilterActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RoleFilterActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new RoleFilterActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoleFilterActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RoleFilterActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
