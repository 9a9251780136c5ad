/*
 * Builds LoginViewModel in two stages. The constructor takes an AuthUseCase and the Application,
 * then Gson and two database handles are written into fields through
 * LoginViewModel_MembersInjector's static setters. get and provideInstance perform both stages,
 * while newLoginViewModel runs only the constructor. create stores the five providers, which are
 * resolved only when get runs.
 */
package com.zallalio.wcea.presentation.registration.auth;

import android.app.Application;

import com.google.gson.Gson;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.db.ScormDb;
import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<Application> applicationContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppdataBase> appDatabaseProvider;

  private final Provider<ScormDb> scomDatabaseProvider;

  public LoginViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.gsonProvider = gsonProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.scomDatabaseProvider = scomDatabaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // The stored providers pass through unchanged; resolution happens inside provideInstance on
    // every get.
    return provideInstance(authUseCaseProvider, applicationContextProvider, gsonProvider, appDatabaseProvider, scomDatabaseProvider);
  }

  public static LoginViewModel provideInstance(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider) {
    // The constructor runs first, so gson and the two databases are not yet set while it executes
    // and become available only after it returns.
    LoginViewModel instance = new LoginViewModel(authUseCaseProvider.get(), applicationContextProvider.get());
    LoginViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LoginViewModel_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    // All three fields are assigned before the instance is returned, so callers of provideInstance
    // receive a fully populated view model.
    LoginViewModel_MembersInjector.injectScomDatabase(instance, scomDatabaseProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider) {
    return new LoginViewModel_Factory(authUseCaseProvider, applicationContextProvider, gsonProvider, appDatabaseProvider, scomDatabaseProvider);
  }

  /**
   * Unlike provideInstance, this does not set gson, appDatabase or scomDatabase; a caller using it
   * must assign them, for example through the MembersInjector setters.
   */
  public static LoginViewModel newLoginViewModel(AuthUseCase authUseCase,
      Application applicationContext) {
    return new LoginViewModel(authUseCase, applicationContext);
  }
}
