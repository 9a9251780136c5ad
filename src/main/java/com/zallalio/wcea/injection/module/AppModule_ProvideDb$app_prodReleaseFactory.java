/*
 * Creates the AppdataBase binding from the ApplicationClass: the application comes from
 * appProvider and goes to AppModule.provideDb$app_prodRelease. The DAO and use-case factories in
 * this package take an AppdataBase from a provider as their input, so this is the kind of value
 * they consume.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.db.AppdataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDb$app_prodReleaseFactory implements Factory<AppdataBase> {
  private final AppModule module;

  private final Provider<ApplicationClass> appProvider;

  public AppModule_ProvideDb$app_prodReleaseFactory(
      AppModule module, Provider<ApplicationClass> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppdataBase get() {
    // No database is held here, so a second get calls the module method a second time.
    return provideInstance(module, appProvider);
  }

  public static AppdataBase provideInstance(
      AppModule module, Provider<ApplicationClass> appProvider) {
    return proxyProvideDb$app_prodRelease(module, appProvider.get());
  }

  public static AppModule_ProvideDb$app_prodReleaseFactory create(
      AppModule module, Provider<ApplicationClass> appProvider) {
    return new AppModule_ProvideDb$app_prodReleaseFactory(module, appProvider);
  }

  public static AppdataBase proxyProvideDb$app_prodRelease(AppModule instance,
      ApplicationClass app) {
    // A null database from the module throws NullPointerException here rather than later inside a
    // DAO factory.
    return Preconditions.checkNotNull(
        instance.provideDb$app_prodRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
