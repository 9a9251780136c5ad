/*
 * Builds WebinarDetailViewModel instances for Dagger from providers of the webinars, home and
 * preview use cases. get hands off to provideInstance, which takes one value from each provider
 * and passes them to the constructor in that order. create only wraps the providers, and
 * newWebinarDetailViewModel builds straight from ready instances.
 */
package com.zallalio.wcea.presentation.webinars;

import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;
import com.zallalio.wcea.domain.WebinarsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarDetailViewModel_Factory implements Factory<WebinarDetailViewModel> {
  private final Provider<WebinarsUsecase> webinarUsecaseProvider;

  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<PreviewUseCase> previewUseCaseProvider;

  public WebinarDetailViewModel_Factory(Provider<WebinarsUsecase> webinarUsecaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    this.webinarUsecaseProvider = webinarUsecaseProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.previewUseCaseProvider = previewUseCaseProvider;
  }

  /**
   * Each call builds a new view model; any reuse has to come from the caller's scope.
   */
  @Override
  public WebinarDetailViewModel get() {
    return provideInstance(webinarUsecaseProvider, homeUseCaseProvider, previewUseCaseProvider);
  }

  public static WebinarDetailViewModel provideInstance(
      Provider<WebinarsUsecase> webinarUsecaseProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    // The three argument types differ, so an order that does not match the constructor fails to
    // compile instead of mixing up values.
    return new WebinarDetailViewModel(webinarUsecaseProvider.get(), homeUseCaseProvider.get(), previewUseCaseProvider.get());
  }

  public static WebinarDetailViewModel_Factory create(
      Provider<WebinarsUsecase> webinarUsecaseProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    return new WebinarDetailViewModel_Factory(webinarUsecaseProvider, homeUseCaseProvider, previewUseCaseProvider);
  }

  /**
   * For callers that already hold the three use cases; no provider is queried.
   */
  public static WebinarDetailViewModel newWebinarDetailViewModel(WebinarsUsecase webinarUsecase,
      HomeUseCase homeUseCase, PreviewUseCase previewUseCase) {
    return new WebinarDetailViewModel(webinarUsecase, homeUseCase, previewUseCase);
  }
}
