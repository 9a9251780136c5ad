/*
 * Fills the two injected fields of a MyNotificationActivity, its Gson instance and its view-model
 * factory, by taking one value from each stored Provider. injectMembers sets Gson first and the
 * factory second. The static inject methods let a caller assign either field directly with a value
 * it already holds.
 */
package com.zallalio.wcea.presentation.my_notification;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNotificationActivity_MembersInjector
    implements MembersInjector<MyNotificationActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public MyNotificationActivity_MembersInjector(
      Provider<Gson> gsonProvider, Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyNotificationActivity> create(
      Provider<Gson> gsonProvider, Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new MyNotificationActivity_MembersInjector(gsonProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyNotificationActivity instance) {
    // Each call asks the providers again, so whether activities share one Gson or factory depends
    // only on how those providers are scoped.
    injectGson(instance, gsonProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGson(MyNotificationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectViewModelFactory(
      MyNotificationActivity instance, DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
