/*
 * Builds SplashUseCase instances for Dagger from a stored SplashRepository provider. get reads the
 * provider and calls the constructor, returning a new object every time. create and
 * newSplashUseCase are static shortcuts with and without a provider.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    return provideInstance(splashRepositoryProvider);
  }

  public static SplashUseCase provideInstance(
      Provider<SplashRepository> splashRepositoryProvider) {
    // The only work here is one provider read followed by one constructor call.
    return new SplashUseCase(splashRepositoryProvider.get());
  }

  public static SplashUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashUseCase_Factory(splashRepositoryProvider);
  }

  public static SplashUseCase newSplashUseCase(SplashRepository splashRepository) {
    return new SplashUseCase(splashRepository);
  }
}
