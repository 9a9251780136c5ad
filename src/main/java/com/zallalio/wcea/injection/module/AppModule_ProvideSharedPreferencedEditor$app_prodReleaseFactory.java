/*
 * Supplies a SharedPreferences.Editor. Each get() first asks the SharedPreferences provider for an
 * instance, then passes it to the module's provideSharedPreferencedEditor$app_prodRelease and
 * checks that the result is not null. The factory keeps no result, so whether callers share one
 * editor depends only on the module method and the provider it was given.
 */
package com.zallalio.wcea.injection.module;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencedEditor$app_prodReleaseFactory implements Factory<Editor> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSharedPreferencedEditor$app_prodReleaseFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Editor get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static Editor provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences are resolved before the module is called, so an exception from the
    // preferences provider surfaces here and the module method never runs.
    return proxyProvideSharedPreferencedEditor$app_prodRelease(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSharedPreferencedEditor$app_prodReleaseFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSharedPreferencedEditor$app_prodReleaseFactory(module, sharedPreferencesProvider);
  }

  public static Editor proxyProvideSharedPreferencedEditor$app_prodRelease(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencedEditor$app_prodRelease(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
