/*
 * Produces FilterRepository objects for Dagger from one ApiInterface provider, with get forwarding
 * to provideInstance so a new repository is built from a freshly requested ApiInterface per call.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Keeps the provider unresolved; the ApiInterface is fetched only when get or provideInstance
   * runs.
   */
  public FilterRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public FilterRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static FilterRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new FilterRepository(apiInterfaceProvider.get());
  }

  public static FilterRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new FilterRepository_Factory(apiInterfaceProvider);
  }

  public static FilterRepository newFilterRepository(ApiInterface apiInterface) {
    return new FilterRepository(apiInterface);
  }
}
