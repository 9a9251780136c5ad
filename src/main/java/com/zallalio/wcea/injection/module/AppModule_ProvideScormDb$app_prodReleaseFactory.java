/*
 * Supplies the ScormDb for dependency injection. Each get() resolves an ApplicationClass from its
 * provider, passes it to the module's provideScormDb$app_prodRelease and rejects a null result.
 * The static create, provideInstance and proxy methods let a component build the factory, or run
 * the same path, without holding an instance of it.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.db.ScormDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScormDb$app_prodReleaseFactory implements Factory<ScormDb> {
  private final AppModule module;

  private final Provider<ApplicationClass> appProvider;

  public AppModule_ProvideScormDb$app_prodReleaseFactory(AppModule module,
      Provider<ApplicationClass> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ScormDb get() {
    return provideInstance(module, appProvider);
  }

  public static ScormDb provideInstance(AppModule module,
      Provider<ApplicationClass> appProvider) {
    return proxyProvideScormDb$app_prodRelease(module, appProvider.get());
  }

  public static AppModule_ProvideScormDb$app_prodReleaseFactory create(AppModule module,
      Provider<ApplicationClass> appProvider) {
    return new AppModule_ProvideScormDb$app_prodReleaseFactory(module, appProvider);
  }

  /**
   * Wraps the module call so that a null return fails at once with a NullPointerException carrying
   * the message, instead of injecting null into a dependent object.
   */
  public static ScormDb proxyProvideScormDb$app_prodRelease(AppModule instance,
      ApplicationClass app) {
    return Preconditions.checkNotNull(instance.provideScormDb$app_prodRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
