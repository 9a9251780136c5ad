/*
 * Builds PostToTimelineViewModel instances for Dagger: get delegates to the static
 * provideInstance, which pulls a SocialUseCase from the provider and passes it to the constructor.
 * create wraps a provider, and newPostToTimelineViewModel takes an already resolved use case.
 */
package com.zallalio.wcea.presentation.social_group;

import com.zallalio.wcea.domain.SocialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostToTimelineViewModel_Factory implements Factory<PostToTimelineViewModel> {
  private final Provider<SocialUseCase> socialUseCaseProvider;

  public PostToTimelineViewModel_Factory(Provider<SocialUseCase> socialUseCaseProvider) {
    this.socialUseCaseProvider = socialUseCaseProvider;
  }

  @Override
  public PostToTimelineViewModel get() {
    return provideInstance(socialUseCaseProvider);
  }

  public static PostToTimelineViewModel provideInstance(
      Provider<SocialUseCase> socialUseCaseProvider) {
    // Each call asks the provider again, so every get yields a new view model.
    return new PostToTimelineViewModel(socialUseCaseProvider.get());
  }

  public static PostToTimelineViewModel_Factory create(
      Provider<SocialUseCase> socialUseCaseProvider) {
    return new PostToTimelineViewModel_Factory(socialUseCaseProvider);
  }

  public static PostToTimelineViewModel newPostToTimelineViewModel(SocialUseCase socialUseCase) {
    return new PostToTimelineViewModel(socialUseCase);
  }
}
