/*
 * Builds ForgetPasswordViewModel instances for dependency injection. get() asks both providers for
 * an AuthUseCase and an Application on every call and passes them to the constructor. create()
 * wraps the two providers in a factory, while newForgetPasswordViewModel() takes ready-made
 * dependencies and skips the providers entirely.
 */
package com.zallalio.wcea.presentation.ForgetPassword;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<Application> applicationContextProvider;

  public ForgetPasswordViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return provideInstance(authUseCaseProvider, applicationContextProvider);
  }

  /**
   * Used by get(). Each call asks both providers again, so whether instances are shared depends on
   * how those providers are scoped.
   */
  public static ForgetPasswordViewModel provideInstance(
      Provider<AuthUseCase> authUseCaseProvider, Provider<Application> applicationContextProvider) {
    return new ForgetPasswordViewModel(authUseCaseProvider.get(), applicationContextProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<AuthUseCase> authUseCaseProvider, Provider<Application> applicationContextProvider) {
    return new ForgetPasswordViewModel_Factory(authUseCaseProvider, applicationContextProvider);
  }

  public static ForgetPasswordViewModel newForgetPasswordViewModel(AuthUseCase authUseCase,
      Application applicationContext) {
    return new ForgetPasswordViewModel(authUseCase, applicationContext);
  }
}
