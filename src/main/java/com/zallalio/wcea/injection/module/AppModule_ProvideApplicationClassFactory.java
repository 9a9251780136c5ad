/*
 * Exposes the module's ApplicationClass to the graph with no other inputs: get passes through
 * provideInstance to proxyProvideApplicationClass, which calls AppModule.provideApplicationClass.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.common.ApplicationClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationClassFactory implements Factory<ApplicationClass> {
  private final AppModule module;

  public AppModule_ProvideApplicationClassFactory(AppModule module) {
    // The module is the only state, and it is consulted on every get.
    this.module = module;
  }

  @Override
  public ApplicationClass get() {
    return provideInstance(module);
  }

  public static ApplicationClass provideInstance(AppModule module) {
    return proxyProvideApplicationClass(module);
  }

  public static AppModule_ProvideApplicationClassFactory create(AppModule module) {
    return new AppModule_ProvideApplicationClassFactory(module);
  }

  public static ApplicationClass proxyProvideApplicationClass(AppModule instance) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideApplicationClass(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
