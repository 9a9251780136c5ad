/*
 * Supplies ExternalEducationViewModel objects to Dagger. get() resolves the single ExternalUseCase
 * provider and hands the result to the view model's constructor. create wraps a provider in a new
 * factory, and newExternalEducationViewModel builds from a use case the caller already holds.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist;

import com.zallalio.wcea.domain.ExternalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalEducationViewModel_Factory implements Factory<ExternalEducationViewModel> {
  private final Provider<ExternalUseCase> externalUseCaseProvider;

  public ExternalEducationViewModel_Factory(Provider<ExternalUseCase> externalUseCaseProvider) {
    this.externalUseCaseProvider = externalUseCaseProvider;
  }

  @Override
  public ExternalEducationViewModel get() {
    return provideInstance(externalUseCaseProvider);
  }

  public static ExternalEducationViewModel provideInstance(
      Provider<ExternalUseCase> externalUseCaseProvider) {
    // The provider is read at call time rather than when the factory is built, so a factory can
    // exist before its dependency is ready.
    return new ExternalEducationViewModel(externalUseCaseProvider.get());
  }

  public static ExternalEducationViewModel_Factory create(
      Provider<ExternalUseCase> externalUseCaseProvider) {
    return new ExternalEducationViewModel_Factory(externalUseCaseProvider);
  }

  public static ExternalEducationViewModel newExternalEducationViewModel(
      ExternalUseCase externalUseCase) {
    return new ExternalEducationViewModel(externalUseCase);
  }
}
