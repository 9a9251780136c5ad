/*
 * Supplies SplashRepository objects to Dagger from one ApiInterface provider, with get delegating
 * to provideInstance to resolve it and construct a new repository per call.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Stores the provider unresolved; lookup happens only inside provideInstance.
   */
  public SplashRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SplashRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static SplashRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new SplashRepository(apiInterfaceProvider.get());
  }

  public static SplashRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SplashRepository_Factory(apiInterfaceProvider);
  }

  public static SplashRepository newSplashRepository(ApiInterface apiInterface) {
    return new SplashRepository(apiInterface);
  }
}
