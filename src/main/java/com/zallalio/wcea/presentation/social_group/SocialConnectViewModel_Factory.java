/*
 * Builds SocialConnectViewModel instances for Dagger: get delegates to the static provideInstance,
 * which pulls a SocialUseCase from the provider and passes it to the constructor. create wraps a
 * provider, and newSocialConnectViewModel takes an already resolved use case.
 */
package com.zallalio.wcea.presentation.social_group;

import com.zallalio.wcea.domain.SocialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialConnectViewModel_Factory implements Factory<SocialConnectViewModel> {
  private final Provider<SocialUseCase> socialUseCaseProvider;

  public SocialConnectViewModel_Factory(Provider<SocialUseCase> socialUseCaseProvider) {
    this.socialUseCaseProvider = socialUseCaseProvider;
  }

  @Override
  public SocialConnectViewModel get() {
    return provideInstance(socialUseCaseProvider);
  }

  public static SocialConnectViewModel provideInstance(
      Provider<SocialUseCase> socialUseCaseProvider) {
    // The provider is asked again on each call, so every get returns a new view model.
    return new SocialConnectViewModel(socialUseCaseProvider.get());
  }

  public static SocialConnectViewModel_Factory create(
      Provider<SocialUseCase> socialUseCaseProvider) {
    return new SocialConnectViewModel_Factory(socialUseCaseProvider);
  }

  public static SocialConnectViewModel newSocialConnectViewModel(SocialUseCase socialUseCase) {
    return new SocialConnectViewModel(socialUseCase);
  }
}
