/*
 * Provides ScormDataDao from a ScormDb instead of AppdataBase, so it depends on a different
 * database binding than the other DAO factories. The ScormDb comes from the provider and goes to
 * AppModule.provideScormDao$app_prodRelease through get, provideInstance and the proxy method.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.dao.ScormDataDao;
import com.zallalio.wcea.db.ScormDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScormDao$app_prodReleaseFactory implements Factory<ScormDataDao> {
  private final AppModule module;

  private final Provider<ScormDb> scormDbProvider;

  public AppModule_ProvideScormDao$app_prodReleaseFactory(
      AppModule module, Provider<ScormDb> scormDbProvider) {
    this.module = module;
    this.scormDbProvider = scormDbProvider;
  }

  @Override
  public ScormDataDao get() {
    return provideInstance(module, scormDbProvider);
  }

  public static ScormDataDao provideInstance(
      AppModule module, Provider<ScormDb> scormDbProvider) {
    // ScormDb is read at call time, so it must resolve before any ScormDataDao can be handed out.
    return proxyProvideScormDao$app_prodRelease(module, scormDbProvider.get());
  }

  public static AppModule_ProvideScormDao$app_prodReleaseFactory create(
      AppModule module, Provider<ScormDb> scormDbProvider) {
    return new AppModule_ProvideScormDao$app_prodReleaseFactory(module, scormDbProvider);
  }

  public static ScormDataDao proxyProvideScormDao$app_prodRelease(AppModule instance,
      ScormDb scormDb) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideScormDao$app_prodRelease(scormDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
