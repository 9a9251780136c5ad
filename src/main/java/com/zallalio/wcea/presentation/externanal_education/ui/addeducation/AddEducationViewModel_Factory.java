/*
 * Builds AddEducationViewModel instances from an ExternalUseCase and an Application. get()
 * resolves both providers and calls the constructor, so each call returns a new view model. create
 * wraps providers without resolving them, and newAddEducationViewModel builds one from values
 * already in hand.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.addeducation;

import android.app.Application;

import com.zallalio.wcea.domain.ExternalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEducationViewModel_Factory implements Factory<AddEducationViewModel> {
  private final Provider<ExternalUseCase> externalUseCaseProvider;

  private final Provider<Application> applicationsProvider;

  public AddEducationViewModel_Factory(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    this.externalUseCaseProvider = externalUseCaseProvider;
    this.applicationsProvider = applicationsProvider;
  }

  @Override
  public AddEducationViewModel get() {
    return provideInstance(externalUseCaseProvider, applicationsProvider);
  }

  /**
   * Resolves the use case first and then the application, matching the constructor's argument
   * order, and passes both straight in with no null check.
   */
  public static AddEducationViewModel provideInstance(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    return new AddEducationViewModel(externalUseCaseProvider.get(), applicationsProvider.get());
  }

  public static AddEducationViewModel_Factory create(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    return new AddEducationViewModel_Factory(externalUseCaseProvider, applicationsProvider);
  }

  public static AddEducationViewModel newAddEducationViewModel(
      ExternalUseCase externalUseCase, Application applications) {
    return new AddEducationViewModel(externalUseCase, applications);
  }
}
