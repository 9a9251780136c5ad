/*
 * Creates WebinarsRepository objects for Dagger from one ApiInterface provider; get hands off to
 * provideInstance, which reads the provider and builds a repository each time.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarsRepository_Factory implements Factory<WebinarsRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public WebinarsRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public WebinarsRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static WebinarsRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new WebinarsRepository(apiInterfaceProvider.get());
  }

  public static WebinarsRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new WebinarsRepository_Factory(apiInterfaceProvider);
  }

  /**
   * Skips the provider and constructs the repository from an ApiInterface the caller has already
   * resolved.
   */
  public static WebinarsRepository newWebinarsRepository(ApiInterface apiInterface) {
    return new WebinarsRepository(apiInterface);
  }
}
