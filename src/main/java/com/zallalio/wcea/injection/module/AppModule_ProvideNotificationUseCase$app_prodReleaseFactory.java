/*
 * Builds NotificationUseCase from an AppdataBase taken from its provider, via
 * AppModule.provideNotificationUseCase$app_prodRelease. It receives the database itself rather
 * than a DAO, so its only binding to satisfy is AppdataBase. The call path is get, then
 * provideInstance, then the proxy method, with nothing held between calls.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.domain.NotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationUseCase$app_prodReleaseFactory implements Factory<NotificationUseCase> {
  private final AppModule module;

  private final Provider<AppdataBase> appdataBaseProvider;

  public AppModule_ProvideNotificationUseCase$app_prodReleaseFactory(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    this.module = module;
    this.appdataBaseProvider = appdataBaseProvider;
  }

  @Override
  public NotificationUseCase get() {
    return provideInstance(module, appdataBaseProvider);
  }

  public static NotificationUseCase provideInstance(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    // The database is fetched anew on each call; any reuse of one database is up to the provider.
    return proxyProvideNotificationUseCase$app_prodRelease(module, appdataBaseProvider.get());
  }

  public static AppModule_ProvideNotificationUseCase$app_prodReleaseFactory create(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    return new AppModule_ProvideNotificationUseCase$app_prodReleaseFactory(module, appdataBaseProvider);
  }

  public static NotificationUseCase proxyProvideNotificationUseCase$app_prodRelease(
      AppModule instance, AppdataBase appdataBase) {
    // A null use case from the module is turned into a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(
        instance.provideNotificationUseCase$app_prodRelease(appdataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
