/*
 * Fills the viewModelFactory field of a SocialConnectActivity: injectMembers pulls a
 * DaggerViewModelFactory from the held provider and hands it to the static injectViewModelFactory,
 * which assigns the field directly, so that field must not be private.
 */
package com.zallalio.wcea.presentation.social_group;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialConnectActivity_MembersInjector implements MembersInjector<SocialConnectActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public SocialConnectActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SocialConnectActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new SocialConnectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SocialConnectActivity instance) {
    // get runs on every injection, so sharing one factory depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SocialConnectActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
