/*
 * Creates LicenceModelView instances for Dagger from a LicenceUseCase provider. get() resolves the
 * provider on each call and passes its value to the constructor. create wraps a provider, and
 * newLicenceModelView builds from a use case already resolved.
 */
package com.zallalio.wcea.presentation.licence;

import com.zallalio.wcea.domain.LicenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenceModelView_Factory implements Factory<LicenceModelView> {
  private final Provider<LicenceUseCase> licenceUseCaseProvider;

  public LicenceModelView_Factory(Provider<LicenceUseCase> licenceUseCaseProvider) {
    this.licenceUseCaseProvider = licenceUseCaseProvider;
  }

  @Override
  public LicenceModelView get() {
    return provideInstance(licenceUseCaseProvider);
  }

  public static LicenceModelView provideInstance(Provider<LicenceUseCase> licenceUseCaseProvider) {
    // A new LicenceModelView is built on every call, and nothing here caches it.
    return new LicenceModelView(licenceUseCaseProvider.get());
  }

  public static LicenceModelView_Factory create(Provider<LicenceUseCase> licenceUseCaseProvider) {
    return new LicenceModelView_Factory(licenceUseCaseProvider);
  }

  public static LicenceModelView newLicenceModelView(LicenceUseCase licenceUseCase) {
    return new LicenceModelView(licenceUseCase);
  }
}
