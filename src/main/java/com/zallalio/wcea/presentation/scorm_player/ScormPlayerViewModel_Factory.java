/*
 * Builds ScormPlayerViewModel instances for Dagger: get delegates to the static provideInstance,
 * which pulls a ScormPlayerUseCase from the provider and passes it to the constructor. create
 * wraps a provider, and newScormPlayerViewModel takes an already resolved use case instead.
 */
package com.zallalio.wcea.presentation.scorm_player;

import com.zallalio.wcea.domain.ScormPlayerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScormPlayerViewModel_Factory implements Factory<ScormPlayerViewModel> {
  private final Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider;

  public ScormPlayerViewModel_Factory(
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider) {
    this.scormPlayerUseCaseProvider = scormPlayerUseCaseProvider;
  }

  @Override
  public ScormPlayerViewModel get() {
    return provideInstance(scormPlayerUseCaseProvider);
  }

  public static ScormPlayerViewModel provideInstance(
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider) {
    // The provider is asked again on each call, so every get returns a new view model.
    return new ScormPlayerViewModel(scormPlayerUseCaseProvider.get());
  }

  public static ScormPlayerViewModel_Factory create(
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider) {
    return new ScormPlayerViewModel_Factory(scormPlayerUseCaseProvider);
  }

  public static ScormPlayerViewModel newScormPlayerViewModel(
      ScormPlayerUseCase scormPlayerUseCase) {
    return new ScormPlayerViewModel(scormPlayerUseCase);
  }
}
