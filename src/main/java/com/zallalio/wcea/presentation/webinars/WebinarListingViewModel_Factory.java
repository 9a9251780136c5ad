/*
 * Builds WebinarListingViewModel instances for Dagger from seven providers: the home, licence,
 * filter, auth and external use cases, the Application, and the webinars use case. The constructor
 * keeps the providers. get hands off to provideInstance, which takes one value from each provider
 * and passes them to the view model constructor in that fixed order. create wraps providers
 * without querying them, and newWebinarListingViewModel builds straight from values the caller
 * already holds.
 */
package com.zallalio.wcea.presentation.webinars;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.ExternalUseCase;
import com.zallalio.wcea.domain.FilterCase;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.LicenceUseCase;
import com.zallalio.wcea.domain.WebinarsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarListingViewModel_Factory implements Factory<WebinarListingViewModel> {
  /**
   * There is one provider per constructor argument, each kept as given and queried only when a
   * view model is built.
   */
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<LicenceUseCase> licenceUseCaseProvider;

  private final Provider<FilterCase> filterCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ExternalUseCase> externalUseCaseProvider;

  /**
   * The Application given here reaches the view model as its context argument.
   */
  private final Provider<Application> applicationContextProvider;

  private final Provider<WebinarsUsecase> webinarsUsecaseProvider;

  public WebinarListingViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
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
   * Every call queries all seven providers again and returns a new view model, so sharing is left
   * to the surrounding scope.
   */
  @Override
  public WebinarListingViewModel get() {
    return provideInstance(homeUseCaseProvider, licenceUseCaseProvider, filterCaseProvider, authUseCaseProvider, externalUseCaseProvider, applicationContextProvider, webinarsUsecaseProvider);
  }

  /**
   * Arguments go in the order home, licence, filter, auth, external, application, webinars; all
   * seven types differ, so a mismatched order fails to compile instead of swapping values.
   */
  public static WebinarListingViewModel provideInstance(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<LicenceUseCase> licenceUseCaseProvider, Provider<FilterCase> filterCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<WebinarsUsecase> webinarsUsecaseProvider) {
    // Providers are queried left to right as the argument list is evaluated, so the home use case
    // is fetched first and the webinars use case last.
    return new WebinarListingViewModel(homeUseCaseProvider.get(), licenceUseCaseProvider.get(), filterCaseProvider.get(), authUseCaseProvider.get(), externalUseCaseProvider.get(), applicationContextProvider.get(), webinarsUsecaseProvider.get());
  }

  /**
   * Only stores the seven providers; none is queried until get or provideInstance runs.
   */
  public static WebinarListingViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<LicenceUseCase> licenceUseCaseProvider, Provider<FilterCase> filterCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider, Provider<ExternalUseCase> externalUseCaseProvider,
      Provider<Application> applicationContextProvider,
      Provider<WebinarsUsecase> webinarsUsecaseProvider) {
    return new WebinarListingViewModel_Factory(homeUseCaseProvider, licenceUseCaseProvider, filterCaseProvider, authUseCaseProvider, externalUseCaseProvider, applicationContextProvider, webinarsUsecaseProvider);
  }

  /**
   * For callers that already hold all seven values; no provider lookup happens.
   */
  public static WebinarListingViewModel newWebinarListingViewModel(HomeUseCase homeUseCase,
      LicenceUseCase licenceUseCase, FilterCase filterCase, AuthUseCase authUseCase,
      ExternalUseCase externalUseCase, Application applicationContext,
      WebinarsUsecase webinarsUsecase) {
    return new WebinarListingViewModel(homeUseCase, licenceUseCase, filterCase, authUseCase, externalUseCase, applicationContext, webinarsUsecase);
  }
}
