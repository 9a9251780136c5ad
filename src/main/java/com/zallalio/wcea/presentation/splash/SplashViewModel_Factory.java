/*
 * Builds SplashViewModel instances from three providers: a splash use case, an auth use case and
 * the Application. get() forwards to provideInstance, which takes one value from each provider in
 * constructor order and calls the constructor. create wraps the providers into a reusable factory,
 * and newSplashViewModel skips providers for callers that already hold the three values.
 */
package com.zallalio.wcea.presentation.splash;

import android.app.Application;

import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.SplashUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<Application> applicationContextProvider;

  public SplashViewModel_Factory(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SplashViewModel get() {
    // A fresh SplashViewModel is built on every call, because this factory keeps no cached
    // instance.
    return provideInstance(splashUseCaseProvider, authUseCaseProvider, applicationContextProvider);
  }

  public static SplashViewModel provideInstance(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    // The providers are read in argument order (splash, then auth, then application), and each
    // read may itself create an object.
    return new SplashViewModel(splashUseCaseProvider.get(), authUseCaseProvider.get(), applicationContextProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider) {
    return new SplashViewModel_Factory(splashUseCaseProvider, authUseCaseProvider, applicationContextProvider);
  }

  public static SplashViewModel newSplashViewModel(SplashUseCase splashUseCase,
      AuthUseCase authUseCase, Application applicationContext) {
    return new SplashViewModel(splashUseCase, authUseCase, applicationContext);
  }
}
