/*
 * Provides ProfileRepository objects to Dagger from one ApiInterface provider, with get passing
 * through provideInstance to resolve it and construct a repository on each call.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProfileRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  public static ProfileRepository provideInstance(Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileRepository(apiInterfaceProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileRepository_Factory(apiInterfaceProvider);
  }

  /**
   * Builds the repository straight from a caller-held ApiInterface, with no provider lookup at
   * all.
   */
  public static ProfileRepository newProfileRepository(ApiInterface apiInterface) {
    return new ProfileRepository(apiInterface);
  }
}
