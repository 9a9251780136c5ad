/*
 * Builds CertificateViewModel instances for dependency injection from a single ExternalUseCase
 * provider. get() delegates to provideInstance(), which asks the provider for a use case on every
 * call. newCertificateViewModel() builds the view model from an already available use case without
 * going through a provider.
 */
package com.zallalio.wcea.presentation.certificate_viewer;

import com.zallalio.wcea.domain.ExternalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateViewModel_Factory implements Factory<CertificateViewModel> {
  private final Provider<ExternalUseCase> externalUseCaseProvider;

  public CertificateViewModel_Factory(Provider<ExternalUseCase> externalUseCaseProvider) {
    this.externalUseCaseProvider = externalUseCaseProvider;
  }

  @Override
  public CertificateViewModel get() {
    return provideInstance(externalUseCaseProvider);
  }

  /**
   * The provider is queried per call, so each view model gets whatever instance the provider's
   * scoping yields.
   */
  public static CertificateViewModel provideInstance(
      Provider<ExternalUseCase> externalUseCaseProvider) {
    return new CertificateViewModel(externalUseCaseProvider.get());
  }

  public static CertificateViewModel_Factory create(
      Provider<ExternalUseCase> externalUseCaseProvider) {
    return new CertificateViewModel_Factory(externalUseCaseProvider);
  }

  public static CertificateViewModel newCertificateViewModel(ExternalUseCase externalUseCase) {
    return new CertificateViewModel(externalUseCase);
  }
}
