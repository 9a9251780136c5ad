/*
 * Dagger factory for AuthUseCase. Each get asks the stored AuthRepository provider again and
 * builds a fresh AuthUseCase from the result. The static create wraps a provider, and
 * newAuthUseCase skips providers when a repository is already at hand.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUseCase_Factory implements Factory<AuthUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    return provideInstance(authRepositoryProvider);
  }

  public static AuthUseCase provideInstance(
      Provider<AuthRepository> authRepositoryProvider) {
    // The provider is read at call time, not at factory construction, so its scoping decides
    // whether repositories are shared.
    return new AuthUseCase(authRepositoryProvider.get());
  }

  public static AuthUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthUseCase_Factory(authRepositoryProvider);
  }

  public static AuthUseCase newAuthUseCase(AuthRepository authRepository) {
    return new AuthUseCase(authRepository);
  }
}
