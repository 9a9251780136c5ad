/*
 * Builds LiveEventRepository objects for Dagger from one ApiInterface provider; get and
 * provideInstance share the same path, reading the provider and calling the constructor.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEventRepository_Factory implements Factory<LiveEventRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public LiveEventRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Each call builds a new LiveEventRepository; the factory holds no cached instance, so any
   * sharing must come from scoping elsewhere.
   */
  @Override
  public LiveEventRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static LiveEventRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new LiveEventRepository(apiInterfaceProvider.get());
  }

  public static LiveEventRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new LiveEventRepository_Factory(apiInterfaceProvider);
  }

  public static LiveEventRepository newLiveEventRepository(ApiInterface apiInterface) {
    return new LiveEventRepository(apiInterface);
  }
}
