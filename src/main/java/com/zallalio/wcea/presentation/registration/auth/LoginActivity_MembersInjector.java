/*
 * Fills two fields of LoginActivity, the view-model factory and a Gson instance, from Dagger
 * providers. injectMembers resolves each provider and passes the value to a static setter that
 * assigns the field directly. The static setters can also be called alone by code that already
 * holds the values.
 */
package com.zallalio.wcea.presentation.registration.auth;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public LoginActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider, Provider<Gson> gsonProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call resolves both providers again, so repeated injection reassigns both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(LoginActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
