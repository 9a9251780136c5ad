/*
 * Produces LicenceUseCase objects for Dagger from a LicenceRepository provider. get delegates to
 * the static provideInstance, which reads the provider once and constructs a new use case. create
 * wraps a provider in a factory, and newLicenceUseCase builds from a repository directly.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.LicenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenceUseCase_Factory implements Factory<LicenceUseCase> {
  private final Provider<LicenceRepository> licenceRepositoryProvider;

  public LicenceUseCase_Factory(Provider<LicenceRepository> licenceRepositoryProvider) {
    this.licenceRepositoryProvider = licenceRepositoryProvider;
  }

  @Override
  public LicenceUseCase get() {
    return provideInstance(licenceRepositoryProvider);
  }

  public static LicenceUseCase provideInstance(
      Provider<LicenceRepository> licenceRepositoryProvider) {
    // A new LicenceUseCase is built on every call. Whether the repository inside it is shared
    // depends only on the provider.
    return new LicenceUseCase(licenceRepositoryProvider.get());
  }

  public static LicenceUseCase_Factory create(
      Provider<LicenceRepository> licenceRepositoryProvider) {
    return new LicenceUseCase_Factory(licenceRepositoryProvider);
  }

  public static LicenceUseCase newLicenceUseCase(LicenceRepository licenceRepository) {
    return new LicenceUseCase(licenceRepository);
  }
}
