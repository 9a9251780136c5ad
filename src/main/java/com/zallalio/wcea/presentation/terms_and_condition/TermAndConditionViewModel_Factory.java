/*
 * Builds TermAndConditionViewModel instances in two stages: constructor arguments first, then the
 * Gson field. provideInstance reads four providers for the constructor, then passes a Gson from
 * the fifth provider to TermAndConditionViewModel_MembersInjector.injectGson, so a view model
 * returned by get() has gson set. newTermAndConditionViewModel runs only the constructor, so its
 * callers must inject Gson themselves.
 */
package com.zallalio.wcea.presentation.terms_and_condition;

import android.app.Application;

import com.google.gson.Gson;
import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermAndConditionViewModel_Factory implements Factory<TermAndConditionViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PreviewUseCase> previewUseCaseProvider;

  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  private final Provider<Application> applicationContextProvider;

  /**
   * Gson is not a constructor argument; it is assigned after construction through the members
   * injector.
   */
  private final Provider<Gson> gsonProvider;

  public TermAndConditionViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.previewUseCaseProvider = previewUseCaseProvider;
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TermAndConditionViewModel get() {
    return provideInstance(authUseCaseProvider, previewUseCaseProvider, profileApiInterfaceProvider, applicationContextProvider, gsonProvider);
  }

  public static TermAndConditionViewModel provideInstance(
      Provider<AuthUseCase> authUseCaseProvider, Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider) {
    // The constructor runs before the Gson injection below, so any use of gson inside the
    // constructor would see the field before it is assigned.
    TermAndConditionViewModel instance = new TermAndConditionViewModel(authUseCaseProvider.get(), previewUseCaseProvider.get(), profileApiInterfaceProvider.get(), applicationContextProvider.get());
    // Without this step the returned view model's gson field would keep whatever value the
    // constructor left in it.
    TermAndConditionViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static TermAndConditionViewModel_Factory create(
      Provider<AuthUseCase> authUseCaseProvider, Provider<PreviewUseCase> previewUseCaseProvider,
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<Application> applicationContextProvider, Provider<Gson> gsonProvider) {
    return new TermAndConditionViewModel_Factory(authUseCaseProvider, previewUseCaseProvider, profileApiInterfaceProvider, applicationContextProvider, gsonProvider);
  }

  /**
   * Only calls the constructor. Unlike provideInstance, it injects no Gson.
   */
  public static TermAndConditionViewModel newTermAndConditionViewModel(AuthUseCase authUseCase,
      PreviewUseCase previewUseCase, ProfileApiInterface profileApiInterface,
      Application applicationContext) {
    return new TermAndConditionViewModel(authUseCase, previewUseCase, profileApiInterface, applicationContext);
  }
}
