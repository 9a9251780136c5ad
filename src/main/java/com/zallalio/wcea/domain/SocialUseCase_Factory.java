/*
 * Dagger factory that wraps a SocialConnectRepository provider and builds SocialUseCase objects
 * from it. Each get resolves the repository through the provider and returns a newly constructed
 * SocialUseCase. newSocialUseCase builds from a repository directly, and create makes a factory.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.SocialConnectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialUseCase_Factory implements Factory<SocialUseCase> {
  private final Provider<SocialConnectRepository> socialConnectRepositoryProvider;

  public SocialUseCase_Factory(
      Provider<SocialConnectRepository> socialConnectRepositoryProvider) {
    this.socialConnectRepositoryProvider = socialConnectRepositoryProvider;
  }

  @Override
  public SocialUseCase get() {
    return provideInstance(socialConnectRepositoryProvider);
  }

  public static SocialUseCase provideInstance(
      Provider<SocialConnectRepository> socialConnectRepositoryProvider) {
    // Provider lookup happens per call, so scoping of the repository is decided by whoever
    // supplies the provider.
    return new SocialUseCase(socialConnectRepositoryProvider.get());
  }

  public static SocialUseCase_Factory create(
      Provider<SocialConnectRepository> socialConnectRepositoryProvider) {
    return new SocialUseCase_Factory(socialConnectRepositoryProvider);
  }

  public static SocialUseCase newSocialUseCase(
      SocialConnectRepository socialConnectRepository) {
    return new SocialUseCase(socialConnectRepository);
  }
}
