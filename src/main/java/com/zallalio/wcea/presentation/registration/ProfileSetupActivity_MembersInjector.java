/*
 * Fills a ProfileSetupActivity with a Gson instance and a view-model factory. injectMembers reads
 * each stored provider once per call, Gson first, and passes the result to a static setter that
 * assigns the field directly; the setters can also be called on their own with values already in
 * hand.
 */
package com.zallalio.wcea.presentation.registration;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSetupActivity_MembersInjector implements MembersInjector<ProfileSetupActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ProfileSetupActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileSetupActivity> create(Provider<Gson> gsonProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ProfileSetupActivity_MembersInjector(gsonProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSetupActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigning the field directly requires it to be non-private and reachable from this package.
   */
  public static void injectGson(ProfileSetupActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectViewModelFactory(ProfileSetupActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
