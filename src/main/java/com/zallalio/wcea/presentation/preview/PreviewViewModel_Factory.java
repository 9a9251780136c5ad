/*
 * Builds PreviewViewModel objects from five use cases (preview, home, auth, SCORM player, live
 * event) and the Application. The constructor only stores one Provider per dependency. get()
 * passes all six providers to the static provideInstance, which fetches a value from each and
 * calls the view model constructor, so every get() yields a new view model. newPreviewViewModel
 * does the same construction from plain values, and create is a static shortcut for the
 * constructor.
 */
package com.zallalio.wcea.presentation.preview;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.LiveEventUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;
import com.zallalio.wcea.domain.ScormPlayerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<PreviewUseCase> previewUseCaseProvider;

  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider;

  private final Provider<LiveEventUseCase> liveEventUseCaseProvider;

  /**
   * Provides the Application that is passed as the view model's last constructor argument.
   */
  private final Provider<Application> applicationContextProvider;

  public PreviewViewModel_Factory(Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider,
      Provider<LiveEventUseCase> liveEventUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    this.previewUseCaseProvider = previewUseCaseProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.scormPlayerUseCaseProvider = scormPlayerUseCaseProvider;
    this.liveEventUseCaseProvider = liveEventUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PreviewViewModel get() {
    // get() and the static provideInstance share one construction routine, so a change to the
    // constructor's arguments only needs editing there and in newPreviewViewModel.
    return provideInstance(previewUseCaseProvider, homeUseCaseProvider, authUseCaseProvider, scormPlayerUseCaseProvider, liveEventUseCaseProvider, applicationContextProvider);
  }

  public static PreviewViewModel provideInstance(Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider,
      Provider<LiveEventUseCase> liveEventUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    // Values are fetched left to right in the constructor's parameter order. The six parameter
    // types are all distinct, so the compiler rejects any accidental swap.
    return new PreviewViewModel(previewUseCaseProvider.get(), homeUseCaseProvider.get(), authUseCaseProvider.get(), scormPlayerUseCaseProvider.get(), liveEventUseCaseProvider.get(), applicationContextProvider.get());
  }

  /**
   * Only stores the providers; no use case or Application is requested until get() runs.
   */
  public static PreviewViewModel_Factory create(Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<ScormPlayerUseCase> scormPlayerUseCaseProvider,
      Provider<LiveEventUseCase> liveEventUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    return new PreviewViewModel_Factory(previewUseCaseProvider, homeUseCaseProvider, authUseCaseProvider, scormPlayerUseCaseProvider, liveEventUseCaseProvider, applicationContextProvider);
  }

  /**
   * Use this when all six dependencies are already in hand; it bypasses the providers entirely.
   */
  public static PreviewViewModel newPreviewViewModel(PreviewUseCase previewUseCase,
      HomeUseCase homeUseCase, AuthUseCase authUseCase, ScormPlayerUseCase scormPlayerUseCase,
      LiveEventUseCase liveEventUseCase, Application applicationContext) {
    return new PreviewViewModel(previewUseCase, homeUseCase, authUseCase, scormPlayerUseCase, liveEventUseCase, applicationContext);
  }
}
