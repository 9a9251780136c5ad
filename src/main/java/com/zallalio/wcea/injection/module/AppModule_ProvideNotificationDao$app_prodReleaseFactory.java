/*
 * Provides NotificationDao by reading an AppdataBase from the stored provider and handing it to
 * AppModule.provideNotificationDao$app_prodRelease. get, provideInstance and the proxy method are
 * one chain. The static forms let a caller supply either the provider or a database already
 * obtained.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.dao.NotificationDao;
import com.zallalio.wcea.db.AppdataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationDao$app_prodReleaseFactory implements Factory<NotificationDao> {
  private final AppModule module;

  private final Provider<AppdataBase> appdataBaseProvider;

  public AppModule_ProvideNotificationDao$app_prodReleaseFactory(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    this.module = module;
    this.appdataBaseProvider = appdataBaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideInstance(module, appdataBaseProvider);
  }

  public static NotificationDao provideInstance(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    // The database is requested at call time, so building the factory does not resolve it.
    return proxyProvideNotificationDao$app_prodRelease(module, appdataBaseProvider.get());
  }

  public static AppModule_ProvideNotificationDao$app_prodReleaseFactory create(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    return new AppModule_ProvideNotificationDao$app_prodReleaseFactory(module, appdataBaseProvider);
  }

  public static NotificationDao proxyProvideNotificationDao$app_prodRelease(AppModule instance,
      AppdataBase appdataBase) {
    // A null DAO from the module throws NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        instance.provideNotificationDao$app_prodRelease(appdataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
