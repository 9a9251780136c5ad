/*
 * Hands out DownloadDataDao by pulling an AppdataBase from the stored provider and passing it to
 * AppModule.provideDownloadDataDao$app_prodRelease. get, provideInstance and the proxy method run
 * in that order. Only the module and the provider are kept, so each request repeats the lookup.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.dao.DownloadDataDao;
import com.zallalio.wcea.db.AppdataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadDataDao$app_prodReleaseFactory implements Factory<DownloadDataDao> {
  private final AppModule module;

  private final Provider<AppdataBase> appdataBaseProvider;

  public AppModule_ProvideDownloadDataDao$app_prodReleaseFactory(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    this.module = module;
    this.appdataBaseProvider = appdataBaseProvider;
  }

  @Override
  public DownloadDataDao get() {
    return provideInstance(module, appdataBaseProvider);
  }

  public static DownloadDataDao provideInstance(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    // Reading the provider here defers resolving the database until a DAO is actually requested,
    // not when the factory is built.
    return proxyProvideDownloadDataDao$app_prodRelease(module, appdataBaseProvider.get());
  }

  public static AppModule_ProvideDownloadDataDao$app_prodReleaseFactory create(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    return new AppModule_ProvideDownloadDataDao$app_prodReleaseFactory(module, appdataBaseProvider);
  }

  public static DownloadDataDao proxyProvideDownloadDataDao$app_prodRelease(AppModule instance,
      AppdataBase appdataBase) {
    // A null DAO is refused with NullPointerException and the quoted message.
    return Preconditions.checkNotNull(
        instance.provideDownloadDataDao$app_prodRelease(appdataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
