/*
 * Supplies the WorkManager. Each get() resolves an ApplicationClass, passes it to the module's
 * provideWorkManager$app_prodRelease and throws NullPointerException if the module returns null.
 * The factory holds only the module and the provider and stores no result, so every get() repeats
 * the module call.
 */
package com.zallalio.wcea.injection.module;

import androidx.work.WorkManager;

import com.zallalio.wcea.common.ApplicationClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManager$app_prodReleaseFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<ApplicationClass> appProvider;

  public AppModule_ProvideWorkManager$app_prodReleaseFactory(AppModule module,
      Provider<ApplicationClass> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WorkManager get() {
    return provideInstance(module, appProvider);
  }

  public static WorkManager provideInstance(AppModule module,
      Provider<ApplicationClass> appProvider) {
    return proxyProvideWorkManager$app_prodRelease(module, appProvider.get());
  }

  public static AppModule_ProvideWorkManager$app_prodReleaseFactory create(AppModule module,
      Provider<ApplicationClass> appProvider) {
    return new AppModule_ProvideWorkManager$app_prodReleaseFactory(module, appProvider);
  }

  /**
   * Static so that a component can call the module method directly with an ApplicationClass it has
   * already resolved, while the null check stays in one place.
   */
  public static WorkManager proxyProvideWorkManager$app_prodRelease(AppModule instance,
      ApplicationClass app) {
    return Preconditions.checkNotNull(instance.provideWorkManager$app_prodRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
