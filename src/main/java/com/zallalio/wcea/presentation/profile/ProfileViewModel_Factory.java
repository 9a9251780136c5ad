/*
 * Builds ProfileViewModel instances from a profile use case and an auth use case. get delegates to
 * provideInstance, which pulls a value from each provider and calls the constructor, so every get
 * call yields a new view model. newProfileViewModel skips the providers for callers that already
 * hold both use cases.
 */
package com.zallalio.wcea.presentation.profile;

import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.ProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  public ProfileViewModel_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    return provideInstance(profileUseCaseProvider, authUseCaseProvider);
  }

  public static ProfileViewModel provideInstance(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    // Providers are read in argument order, profile use case first and then auth use case.
    return new ProfileViewModel(profileUseCaseProvider.get(), authUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    return new ProfileViewModel_Factory(profileUseCaseProvider, authUseCaseProvider);
  }

  public static ProfileViewModel newProfileViewModel(ProfileUseCase profileUseCase,
      AuthUseCase authUseCase) {
    return new ProfileViewModel(profileUseCase, authUseCase);
  }
}
