/*
 * Builds a ProfileSetupViewModel whose only dependency is an auth use case. get goes through
 * provideInstance, reading the provider once and constructing a new view model on each call, while
 * newProfileSetupViewModel does the same from a ready use case.
 */
package com.zallalio.wcea.presentation.registration;

import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSetupViewModel_Factory implements Factory<ProfileSetupViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  public ProfileSetupViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public ProfileSetupViewModel get() {
    return provideInstance(authUseCaseProvider);
  }

  public static ProfileSetupViewModel provideInstance(Provider<AuthUseCase> authUseCaseProvider) {
    // Two get calls give two distinct view models, though both may share one use case if the
    // provider returns the same object.
    return new ProfileSetupViewModel(authUseCaseProvider.get());
  }

  public static ProfileSetupViewModel_Factory create(
      Provider<AuthUseCase> authUseCaseProvider) {
    return new ProfileSetupViewModel_Factory(authUseCaseProvider);
  }

  public static ProfileSetupViewModel newProfileSetupViewModel(AuthUseCase authUseCase) {
    return new ProfileSetupViewModel(authUseCase);
  }
}
