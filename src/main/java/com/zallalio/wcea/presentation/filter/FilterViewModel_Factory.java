/*
 * Builds a FilterViewModel from a FilterCase and a LicenceUseCase. get delegates to
 * provideInstance, which asks each Provider for a value on every call. Each get therefore makes a
 * new view model from whatever the providers return at that moment. newFilterViewModel skips the
 * providers when the caller already has both objects.
 */
package com.zallalio.wcea.presentation.filter;

import com.zallalio.wcea.domain.FilterCase;
import com.zallalio.wcea.domain.LicenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterCase> filterCaseProvider;

  private final Provider<LicenceUseCase> licenceUseCaseProvider;

  public FilterViewModel_Factory(
      Provider<FilterCase> filterCaseProvider, Provider<LicenceUseCase> licenceUseCaseProvider) {
    this.filterCaseProvider = filterCaseProvider;
    this.licenceUseCaseProvider = licenceUseCaseProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideInstance(filterCaseProvider, licenceUseCaseProvider);
  }

  public static FilterViewModel provideInstance(
      Provider<FilterCase> filterCaseProvider, Provider<LicenceUseCase> licenceUseCaseProvider) {
    // The filter case is fetched before the licence use case, in the same order as the
    // constructor's arguments.
    return new FilterViewModel(filterCaseProvider.get(), licenceUseCaseProvider.get());
  }

  /**
   * create only wraps the providers; nothing is fetched until get is called.
   */
  public static FilterViewModel_Factory create(
      Provider<FilterCase> filterCaseProvider, Provider<LicenceUseCase> licenceUseCaseProvider) {
    return new FilterViewModel_Factory(filterCaseProvider, licenceUseCaseProvider);
  }

  public static FilterViewModel newFilterViewModel(
      FilterCase filterCase, LicenceUseCase licenceUseCase) {
    return new FilterViewModel(filterCase, licenceUseCase);
  }
}
