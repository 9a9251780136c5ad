/*
 * Builds PaymentFormViewModel instances through its constructor, from an AuthUseCase and an
 * Application. get delegates to provideInstance, which resolves both providers at call time.
 * create keeps the providers for later calls to get, while newPaymentFormViewModel skips providers
 * and takes values the caller already has. Nothing is injected into fields after construction.
 */
package com.zallalio.wcea.presentation.registration.PaymentForm;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFormViewModel_Factory implements Factory<PaymentFormViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<Application> applicationsProvider;

  public PaymentFormViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationsProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.applicationsProvider = applicationsProvider;
  }

  @Override
  public PaymentFormViewModel get() {
    // Each get resolves the providers anew and calls the constructor, so every call yields a new
    // view model.
    return provideInstance(authUseCaseProvider, applicationsProvider);
  }

  public static PaymentFormViewModel provideInstance(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationsProvider) {
    // Argument order follows the constructor: use case first, then application.
    return new PaymentFormViewModel(authUseCaseProvider.get(), applicationsProvider.get());
  }

  public static PaymentFormViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationsProvider) {
    return new PaymentFormViewModel_Factory(authUseCaseProvider, applicationsProvider);
  }

  public static PaymentFormViewModel newPaymentFormViewModel(AuthUseCase authUseCase,
      Application applications) {
    return new PaymentFormViewModel(authUseCase, applications);
  }
}
