package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.data.api.AuthApiInterface;
import com.zallalio.wcea.data.api.ProfileApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new AuthRepository, so any sharing must come from how this
 * factory is bound.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiInterface> authApiInterfaceProvider;

  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  public AuthRepository_Factory(Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider) {
    this.authApiInterfaceProvider = authApiInterfaceProvider;
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(authApiInterfaceProvider, profileApiInterfaceProvider);
  }

  /**
   * Reads both providers on every call, auth first and then profile, since Java evaluates
   * arguments left to right.
   */
  public static AuthRepository provideInstance(
      Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider) {
    return new AuthRepository(authApiInterfaceProvider.get(), profileApiInterfaceProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider) {
    return new AuthRepository_Factory(authApiInterfaceProvider, profileApiInterfaceProvider);
  }

  /**
   * Takes ready instances and never touches the providers.
   */
  public static AuthRepository newAuthRepository(AuthApiInterface authApiInterface,
      ProfileApiInterface profileApiInterface) {
    return new AuthRepository(authApiInterface, profileApiInterface);
  }
}
