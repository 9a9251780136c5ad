/*
 * Builds WebinarsUsecase objects for Dagger. Each get() pulls a WebinarsRepository from the stored
 * provider and passes it to a new WebinarsUsecase, so every call returns a fresh use case.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.WebinarsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarsUsecase_Factory implements Factory<WebinarsUsecase> {
  private final Provider<WebinarsRepository> webinarsRepositoryProvider;

  public WebinarsUsecase_Factory(Provider<WebinarsRepository> webinarsRepositoryProvider) {
    this.webinarsRepositoryProvider = webinarsRepositoryProvider;
  }

  @Override
  public WebinarsUsecase get() {
    return provideInstance(webinarsRepositoryProvider);
  }

  /**
   * Static so callers can build an instance without a factory object. provider.get() is called
   * once per instance built.
   */
  public static WebinarsUsecase provideInstance(
      Provider<WebinarsRepository> webinarsRepositoryProvider) {
    return new WebinarsUsecase(webinarsRepositoryProvider.get());
  }

  public static WebinarsUsecase_Factory create(
      Provider<WebinarsRepository> webinarsRepositoryProvider) {
    return new WebinarsUsecase_Factory(webinarsRepositoryProvider);
  }

  /**
   * Takes an already resolved repository for callers that bypass providers; no provider is
   * consulted.
   */
  public static WebinarsUsecase newWebinarsUsecase(WebinarsRepository webinarsRepository) {
    return new WebinarsUsecase(webinarsRepository);
  }
}
