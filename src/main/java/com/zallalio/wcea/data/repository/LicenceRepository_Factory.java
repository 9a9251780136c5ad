/*
 * Supplies LicenceRepository objects to Dagger, holding one ApiInterface provider and resolving it
 * through provideInstance whenever get is called.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenceRepository_Factory implements Factory<LicenceRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public LicenceRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public LicenceRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  /**
   * Resolves the provider once per call, so two calls may get distinct ApiInterface values when
   * the provider is unscoped.
   */
  public static LicenceRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new LicenceRepository(apiInterfaceProvider.get());
  }

  public static LicenceRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new LicenceRepository_Factory(apiInterfaceProvider);
  }

  public static LicenceRepository newLicenceRepository(ApiInterface apiInterface) {
    return new LicenceRepository(apiInterface);
  }
}
