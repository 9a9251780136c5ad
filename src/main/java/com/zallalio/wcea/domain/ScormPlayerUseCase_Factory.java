/*
 * Dagger factory for ScormPlayerUseCase, fed by a ScormDataDao provider. get reads the provider
 * and constructs a new use case each time. create wraps a provider, and newScormPlayerUseCase
 * takes a DAO already in hand.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.dao.ScormDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScormPlayerUseCase_Factory implements Factory<ScormPlayerUseCase> {
  private final Provider<ScormDataDao> scormDataDaoProvider;

  public ScormPlayerUseCase_Factory(Provider<ScormDataDao> scormDataDaoProvider) {
    this.scormDataDaoProvider = scormDataDaoProvider;
  }

  @Override
  public ScormPlayerUseCase get() {
    return provideInstance(scormDataDaoProvider);
  }

  public static ScormPlayerUseCase provideInstance(
      Provider<ScormDataDao> scormDataDaoProvider) {
    // Each call asks the provider for the DAO again before it constructs the use case.
    return new ScormPlayerUseCase(scormDataDaoProvider.get());
  }

  public static ScormPlayerUseCase_Factory create(
      Provider<ScormDataDao> scormDataDaoProvider) {
    return new ScormPlayerUseCase_Factory(scormDataDaoProvider);
  }

  public static ScormPlayerUseCase newScormPlayerUseCase(ScormDataDao scormDataDao) {
    return new ScormPlayerUseCase(scormDataDao);
  }
}
