/*
 * Creates RatingViewModel objects from four inputs: a profile API client, a preview use case, the
 * Application and an external use case. get hands the stored providers to provideInstance, which
 * reads each one once and passes the results to the constructor, so each get call constructs a new
 * view model. create wraps the constructor, and newRatingViewModel builds a view model from values
 * already in hand without touching any provider.
 */
package com.zallalio.wcea.presentation.rating;

import android.app.Application;

import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.domain.ExternalUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  private final Provider<PreviewUseCase> previewUseCaseProvider;

  /**
   * Holds the Application itself, so the view model receives the app-wide context rather than any
   * Activity.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<ExternalUseCase> externalUseCaseProvider;

  public RatingViewModel_Factory(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<ExternalUseCase> externalUseCaseProvider) {
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
    this.previewUseCaseProvider = previewUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.externalUseCaseProvider = externalUseCaseProvider;
  }

  @Override
  public RatingViewModel get() {
    return provideInstance(profileApiInterfaceProvider, previewUseCaseProvider, applicationContextProvider, externalUseCaseProvider);
  }

  public static RatingViewModel provideInstance(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<ExternalUseCase> externalUseCaseProvider) {
    // Lookups follow the constructor's parameter order; the four types all differ, so a mismatched
    // order would fail to compile rather than pass the wrong object.
    return new RatingViewModel(profileApiInterfaceProvider.get(), previewUseCaseProvider.get(), applicationContextProvider.get(), externalUseCaseProvider.get());
  }

  public static RatingViewModel_Factory create(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<ExternalUseCase> externalUseCaseProvider) {
    return new RatingViewModel_Factory(profileApiInterfaceProvider, previewUseCaseProvider, applicationContextProvider, externalUseCaseProvider);
  }

  public static RatingViewModel newRatingViewModel(ProfileApiInterface profileApiInterface,
      PreviewUseCase previewUseCase, Application applicationContext,
      ExternalUseCase externalUseCase) {
    return new RatingViewModel(profileApiInterface, previewUseCase, applicationContext, externalUseCase);
  }
}
