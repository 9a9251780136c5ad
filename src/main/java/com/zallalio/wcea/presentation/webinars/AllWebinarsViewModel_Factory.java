/*
 * Builds AllWebinarsViewModel instances for Dagger from a Provider of WebinarsUsecase. Each get
 * call asks the provider for a use case and constructs a new view model with it. create wraps a
 * provider in a factory. newAllWebinarsViewModel skips the provider and builds directly from a use
 * case that is already available.
 */
package com.zallalio.wcea.presentation.webinars;

import com.zallalio.wcea.domain.WebinarsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class AllWebinarsViewModel_Factory implements Factory<AllWebinarsViewModel> {
  private final Provider<WebinarsUsecase> webinarUsecaseProvider;

  public AllWebinarsViewModel_Factory(Provider<WebinarsUsecase> webinarUsecaseProvider) {
    this.webinarUsecaseProvider = webinarUsecaseProvider;
  }

  @Override
  public AllWebinarsViewModel get() {
    return provideInstance(webinarUsecaseProvider);
  }

  public static AllWebinarsViewModel provideInstance(
      Provider<WebinarsUsecase> webinarUsecaseProvider) {
    // The provider is queried on every call, so the use case a view model receives depends on how
    // that provider is scoped.
    return new AllWebinarsViewModel(webinarUsecaseProvider.get());
  }

  public static AllWebinarsViewModel_Factory create(
      Provider<WebinarsUsecase> webinarUsecaseProvider) {
    return new AllWebinarsViewModel_Factory(webinarUsecaseProvider);
  }

  public static AllWebinarsViewModel newAllWebinarsViewModel(WebinarsUsecase webinarUsecase) {
    return new AllWebinarsViewModel(webinarUsecase);
  }
}
