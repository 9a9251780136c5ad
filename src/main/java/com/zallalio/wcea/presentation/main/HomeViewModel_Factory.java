/*
 * Builds HomeViewModel objects for Dagger from seven providers. create and the constructor only
 * keep the providers. get() hands them to provideInstance, which takes one value from each and
 * calls the HomeViewModel constructor. newHomeViewModel calls that constructor with values already
 * built and touches no provider. The factory keeps no instance, so every get() returns a new view
 * model.
 */
package com.zallalio.wcea.presentation.main;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.ExternalUseCase;
import com.zallalio.wcea.domain.FilterCase;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.LicenceUseCase;
import com.zallalio.wcea.domain.WebinarsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<LicenceUseCase> licenceUseCaseProvider;

  private final Provider<FilterCase> filterCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ExternalUseCase> externalUseCaseProvider;

  /**
   * Supplies the Application, which the view model receives as its context; being
   * application-wide, it is not tied to any one activity's lifetime.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<WebinarsUsecase> webinarsUsecaseProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<LicenceUseCase> licenceUseCaseProvider, Provider<FilterCase> filterCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<WebinarsUsecase> webinarsUsecaseProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.licenceUseCaseProvider = licenceUseCaseProvider;
    this.filterCaseProvider = filterCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.externalUseCaseProvider = externalUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.webinarsUsecaseProvider = webinarsUsecaseProvider;
  }

  /**
   * Each call builds a fresh HomeViewModel and calls get() on every provider again. Whether
   * dependencies are shared between view models therefore depends only on how those providers are
   * scoped.
   */
  @Override
  public HomeViewModel get() {
    return provideInstance(homeUseCaseProvider, licenceUseCaseProvider, filterCaseProvider, authUseCaseProvider, externalUseCaseProvider, applicationContextProvider, webinarsUsecaseProvider);
  }

  /**
   * Static, so code that holds the providers can build a view model without an instance of this
   * factory.
   */
  public static HomeViewModel provideInstance(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<LicenceUseCase> licenceUseCaseProvider, Provider<FilterCase> filterCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<WebinarsUsecase> webinarsUsecaseProvider) {
    // Java evaluates the arguments left to right. If one provider throws, the providers after it
    // are never asked and no view model is made.
    return new HomeViewModel(homeUseCaseProvider.get(), licenceUseCaseProvider.get(), filterCaseProvider.get(), authUseCaseProvider.get(), externalUseCaseProvider.get(), applicationContextProvider.get(), webinarsUsecaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<LicenceUseCase> licenceUseCaseProvider, Provider<FilterCase> filterCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<WebinarsUsecase> webinarsUsecaseProvider) {
    return new HomeViewModel_Factory(homeUseCaseProvider, licenceUseCaseProvider, filterCaseProvider, authUseCaseProvider, externalUseCaseProvider, applicationContextProvider, webinarsUsecaseProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies the seven values in the constructor's order.
   */
  public static HomeViewModel newHomeViewModel(HomeUseCase homeUseCase,
      LicenceUseCase licenceUseCase, FilterCase filterCase, AuthUseCase authUseCase,
      ExternalUseCase externalUseCase, Application applicationContext,
      WebinarsUsecase webinarsUsecase) {
    return new HomeViewModel(homeUseCase, licenceUseCase, filterCase, authUseCase, externalUseCase, applicationContext, webinarsUsecase);
  }
}
