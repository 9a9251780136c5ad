/*
 * Builds ExternalUseCase instances for Dagger. The factory keeps only an ExternalRepository
 * provider, and get passes that provider's current value to the constructor, so each call yields a
 * new use case. create and newExternalUseCase give static entry points with and without a
 * provider.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.ExternalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalUseCase_Factory implements Factory<ExternalUseCase> {
  private final Provider<ExternalRepository> externalRepositoryProvider;

  public ExternalUseCase_Factory(Provider<ExternalRepository> externalRepositoryProvider) {
    this.externalRepositoryProvider = externalRepositoryProvider;
  }

  @Override
  public ExternalUseCase get() {
    return provideInstance(externalRepositoryProvider);
  }

  public static ExternalUseCase provideInstance(
      Provider<ExternalRepository> externalRepositoryProvider) {
    // The dependency is fetched here on each call. Nothing is cached, so two get calls return two
    // distinct use cases.
    return new ExternalUseCase(externalRepositoryProvider.get());
  }

  public static ExternalUseCase_Factory create(
      Provider<ExternalRepository> externalRepositoryProvider) {
    return new ExternalUseCase_Factory(externalRepositoryProvider);
  }

  public static ExternalUseCase newExternalUseCase(ExternalRepository externalRepository) {
    return new ExternalUseCase(externalRepository);
  }
}
