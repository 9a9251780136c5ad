/*
 * Provides CoursesDao by taking an AppdataBase from its provider and asking
 * AppModule.provideCourseDao$app_prodRelease for the DAO on it. The chain from get through
 * provideInstance to the proxy method matches the other factories in this package. A DAO can only
 * be produced once the AppdataBase binding resolves.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.db.AppdataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCourseDao$app_prodReleaseFactory implements Factory<CoursesDao> {
  private final AppModule module;

  private final Provider<AppdataBase> appdataBaseProvider;

  public AppModule_ProvideCourseDao$app_prodReleaseFactory(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    this.module = module;
    this.appdataBaseProvider = appdataBaseProvider;
  }

  @Override
  public CoursesDao get() {
    return provideInstance(module, appdataBaseProvider);
  }

  public static CoursesDao provideInstance(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    // The database is fetched on each call. Whether the same instance comes back each time is up
    // to that provider.
    return proxyProvideCourseDao$app_prodRelease(module, appdataBaseProvider.get());
  }

  public static AppModule_ProvideCourseDao$app_prodReleaseFactory create(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    return new AppModule_ProvideCourseDao$app_prodReleaseFactory(module, appdataBaseProvider);
  }

  public static CoursesDao proxyProvideCourseDao$app_prodRelease(AppModule instance,
      AppdataBase appdataBase) {
    // A null DAO from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideCourseDao$app_prodRelease(appdataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
