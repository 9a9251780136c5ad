/*
 * Puts a Gson into the graph by calling AppModule.provideGson$app_prodRelease. There are no
 * dependencies; get reaches the module through provideInstance and the proxy method.
 */
package com.zallalio.wcea.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGson$app_prodReleaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGson$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call asks the module again, since no Gson is stored in the factory.
    return provideInstance(module);
  }

  public static Gson provideInstance(AppModule module) {
    return proxyProvideGson$app_prodRelease(module);
  }

  public static AppModule_ProvideGson$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideGson$app_prodReleaseFactory(module);
  }

  public static Gson proxyProvideGson$app_prodRelease(AppModule instance) {
    // A null Gson is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGson$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
