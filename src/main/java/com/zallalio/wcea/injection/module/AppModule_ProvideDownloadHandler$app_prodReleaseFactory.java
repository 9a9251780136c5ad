/*
 * Provides DownloadHandler from the module alone: get goes through provideInstance to
 * proxyProvideDownloadHandler$app_prodRelease, which calls
 * AppModule.provideDownloadHandler$app_prodRelease. No other binding is needed.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.download.DownloadHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadHandler$app_prodReleaseFactory implements Factory<DownloadHandler> {
  private final AppModule module;

  public AppModule_ProvideDownloadHandler$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DownloadHandler get() {
    // Nothing is cached, so repeated calls invoke the module method again each time.
    return provideInstance(module);
  }

  public static DownloadHandler provideInstance(AppModule module) {
    return proxyProvideDownloadHandler$app_prodRelease(module);
  }

  public static AppModule_ProvideDownloadHandler$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideDownloadHandler$app_prodReleaseFactory(module);
  }

  public static DownloadHandler proxyProvideDownloadHandler$app_prodRelease(AppModule instance) {
    // If the module yields null, a NullPointerException with the quoted message is thrown.
    return Preconditions.checkNotNull(
        instance.provideDownloadHandler$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
