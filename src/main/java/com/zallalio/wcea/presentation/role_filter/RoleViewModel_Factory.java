/*
 * Creates RoleViewModel from a FilterCase and the Application, with no field injection afterward.
 * get defers to provideInstance, which resolves both providers and calls the constructor, so every
 * get yields a new view model. create stores the providers for that purpose, and newRoleViewModel
 * builds one from values the caller already has.
 */
package com.zallalio.wcea.presentation.role_filter;

import android.app.Application;

import com.zallalio.wcea.domain.FilterCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleViewModel_Factory implements Factory<RoleViewModel> {
  private final Provider<FilterCase> filterCaseProvider;

  private final Provider<Application> applicationContextProvider;

  public RoleViewModel_Factory(Provider<FilterCase> filterCaseProvider,
      Provider<Application> applicationContextProvider) {
    this.filterCaseProvider = filterCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RoleViewModel get() {
    return provideInstance(filterCaseProvider, applicationContextProvider);
  }

  public static RoleViewModel provideInstance(Provider<FilterCase> filterCaseProvider,
      Provider<Application> applicationContextProvider) {
    // Constructor argument order is filter case first, then application; both providers are
    // resolved at this point rather than when the factory is created.
    return new RoleViewModel(filterCaseProvider.get(), applicationContextProvider.get());
  }

  public static RoleViewModel_Factory create(Provider<FilterCase> filterCaseProvider,
      Provider<Application> applicationContextProvider) {
    return new RoleViewModel_Factory(filterCaseProvider, applicationContextProvider);
  }

  public static RoleViewModel newRoleViewModel(FilterCase filterCase,
      Application applicationContext) {
    return new RoleViewModel(filterCase, applicationContext);
  }
}
