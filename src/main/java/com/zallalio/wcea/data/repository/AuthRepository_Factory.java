/*
 * Builds AuthRepository instances for Dagger from three providers: an auth API, a profile API and
 * the ApplicationClass context. get delegates to provideInstance, which pulls a value from each
 * provider on every call and never caches the repository. Whether repeated gets share dependencies
 * therefore depends on how the supplied providers are scoped. create wraps providers in a new
 * factory, while newAuthRepository skips providers and takes already resolved dependencies.
 */
package com.zallalio.wcea.data.repository;

import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.data.api.AuthApiInterface;
import com.zallalio.wcea.data.api.ProfileApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiInterface> authApiInterfaceProvider;

  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  private final Provider<ApplicationClass> contextProvider;

  public AuthRepository_Factory(Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<ApplicationClass> contextProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    this.authApiInterfaceProvider = authApiInterfaceProvider;
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(authApiInterfaceProvider, profileApiInterfaceProvider, contextProvider);
  }

  /**
   * Reads the providers on every call, auth first, then profile, then the context, since Java
   * evaluates arguments left to right.
   */
  public static AuthRepository provideInstance(
      Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<ApplicationClass> contextProvider) {
    return new AuthRepository(authApiInterfaceProvider.get(), profileApiInterfaceProvider.get(),
        contextProvider.get());
  }

  /**
   * Static counterpart to the constructor, keeping all lookups deferred to get.
   */
  public static AuthRepository_Factory create(
      Provider<AuthApiInterface> authApiInterfaceProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<ApplicationClass> contextProvider) {
    return new AuthRepository_Factory(authApiInterfaceProvider, profileApiInterfaceProvider,
        contextProvider);
  }

  /**
   * Calls the constructor directly with ready values, so no provider is consulted.
   */
  public static AuthRepository newAuthRepository(AuthApiInterface authApiInterface,
      ProfileApiInterface profileApiInterface, ApplicationClass context) {
    return new AuthRepository(authApiInterface, profileApiInterface, context);
  }
}
