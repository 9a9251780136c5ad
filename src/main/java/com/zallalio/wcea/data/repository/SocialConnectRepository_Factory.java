/*
 * Provides SocialConnectRepository objects to Dagger from one ApiInterface provider; get forwards
 * to provideInstance, which resolves that provider and passes the result to the constructor every
 * time.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialConnectRepository_Factory implements Factory<SocialConnectRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SocialConnectRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SocialConnectRepository get() {
    return provideInstance(apiInterfaceProvider);
  }

  /**
   * Static so callers holding only a provider can build a repository without first creating a
   * factory instance.
   */
  public static SocialConnectRepository provideInstance(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new SocialConnectRepository(apiInterfaceProvider.get());
  }

  public static SocialConnectRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new SocialConnectRepository_Factory(apiInterfaceProvider);
  }

  public static SocialConnectRepository newSocialConnectRepository(ApiInterface apiInterface) {
    return new SocialConnectRepository(apiInterface);
  }
}
