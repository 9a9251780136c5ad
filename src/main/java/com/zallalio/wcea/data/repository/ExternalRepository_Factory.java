/*
 * Supplies ExternalRepository objects to Dagger from a single ApiInterface provider; get routes
 * through provideInstance, which asks the provider for its value each time and passes it straight
 * to the constructor.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalRepository_Factory implements Factory<ExternalRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ExternalRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ExternalRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static ExternalRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new ExternalRepository(apiInterfaceProvider.get());
  }

  public static ExternalRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ExternalRepository_Factory(apiInterfaceProvider);
  }

  /**
   * Bypasses the provider entirely, building the repository from an ApiInterface the caller
   * already holds.
   */
  public static ExternalRepository newExternalRepository(ApiInterface apiInterface) {
    return new ExternalRepository(apiInterface);
  }
}
