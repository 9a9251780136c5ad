/*
 * Fills the injectable field of an existing CertificateViewer instead of constructing one.
 * injectMembers() takes one DaggerViewModelFactory from the provider and assigns it to
 * instance.viewModelFactory. The static injectViewModelFactory() performs the same assignment with
 * a caller-supplied value.
 */
package com.zallalio.wcea.presentation.certificate_viewer;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateViewer_MembersInjector implements MembersInjector<CertificateViewer> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public CertificateViewer_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CertificateViewer> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new CertificateViewer_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CertificateViewer instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CertificateViewer instance,
      DaggerViewModelFactory viewModelFactory) {
    // This is a plain field write, so the field must stay non-private. It has to run before
    // initializeViews passes the factory to ViewModelProviders.
    instance.viewModelFactory = viewModelFactory;
  }
}
