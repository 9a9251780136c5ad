/*
 * Supplies SharedPreferences by calling the module's providesSharedPreferences$app_prodRelease
 * with no arguments. That is why, unlike the other factories, it takes no Provider: the module
 * instance is its only input. Every get() repeats the module call, and a null result throws
 * NullPointerException with a fixed message.
 */
package com.zallalio.wcea.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPreferences$app_prodReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidesSharedPreferences$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(AppModule module) {
    return proxyProvidesSharedPreferences$app_prodRelease(module);
  }

  public static AppModule_ProvidesSharedPreferences$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPreferences$app_prodReleaseFactory(module);
  }

  public static SharedPreferences proxyProvidesSharedPreferences$app_prodRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
