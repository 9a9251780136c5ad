/*
 * Creates ProfileUseCase objects for Dagger from one ProfileRepository provider. Every get builds
 * a new ProfileUseCase around the repository the provider returns then. The static create and
 * newProfileUseCase cover construction with and without a provider.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    return provideInstance(profileRepositoryProvider);
  }

  public static ProfileUseCase provideInstance(
      Provider<ProfileRepository> profileRepositoryProvider) {
    // The repository is fetched here on each call. The factory keeps no cached use case.
    return new ProfileUseCase(profileRepositoryProvider.get());
  }

  public static ProfileUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileUseCase_Factory(profileRepositoryProvider);
  }

  public static ProfileUseCase newProfileUseCase(ProfileRepository profileRepository) {
    return new ProfileUseCase(profileRepository);
  }
}
