/*
 * Builds AddLiveEventViewModel instances for Dagger. The factory keeps two providers, and on each
 * get() it pulls one ExternalUseCase and one Application from them and passes both to the view
 * model's constructor. The static helpers give two other routes: create wraps a pair of providers
 * in a new factory, and newAddLiveEventViewModel builds the view model from values already in hand
 * without any provider.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.addeducation;

import android.app.Application;

import com.zallalio.wcea.domain.ExternalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLiveEventViewModel_Factory implements Factory<AddLiveEventViewModel> {
  private final Provider<ExternalUseCase> externalUseCaseProvider;

  private final Provider<Application> applicationsProvider;

  public AddLiveEventViewModel_Factory(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    this.externalUseCaseProvider = externalUseCaseProvider;
    this.applicationsProvider = applicationsProvider;
  }

  @Override
  public AddLiveEventViewModel get() {
    // Each call asks both providers again, so whether the use case or application is shared
    // between view models depends on how those providers were bound.
    return provideInstance(externalUseCaseProvider, applicationsProvider);
  }

  public static AddLiveEventViewModel provideInstance(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    return new AddLiveEventViewModel(externalUseCaseProvider.get(), applicationsProvider.get());
  }

  public static AddLiveEventViewModel_Factory create(
      Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationsProvider) {
    return new AddLiveEventViewModel_Factory(externalUseCaseProvider, applicationsProvider);
  }

  public static AddLiveEventViewModel newAddLiveEventViewModel(
      ExternalUseCase externalUseCase, Application applications) {
    return new AddLiveEventViewModel(externalUseCase, applications);
  }
}
