/*
 * Creates HomeRepository objects for Dagger from one ApiInterface provider; get hands off to
 * provideInstance, which resolves the provider and constructs a new repository each time.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HomeRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public HomeRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static HomeRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new HomeRepository(apiInterfaceProvider.get());
  }

  /**
   * Static counterpart to the constructor, returning a factory that still defers every
   * ApiInterface lookup to get.
   */
  public static HomeRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new HomeRepository_Factory(apiInterfaceProvider);
  }

  public static HomeRepository newHomeRepository(ApiInterface apiInterface) {
    return new HomeRepository(apiInterface);
  }
}
