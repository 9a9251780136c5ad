/*
 * Gives RoleFilterDrawerActivity its view-model factory from a Dagger provider. injectMembers
 * resolves the provider and passes the value to the static injectViewModelFactory, which assigns
 * the activity's field directly. That setter can also be called alone when the factory is already
 * at hand.
 */
package com.zallalio.wcea.presentation.role_filter;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleFilterDrawerActivity_MembersInjector implements MembersInjector<RoleFilterDrawerActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public RoleFilterDrawerActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RoleFilterDrawerActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new RoleFilterDrawerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoleFilterDrawerActivity instance) {
    // The provider is asked again on every call, so repeated injection reassigns the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RoleFilterDrawerActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
