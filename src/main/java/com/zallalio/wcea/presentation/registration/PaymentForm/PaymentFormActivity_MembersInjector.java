/*
 * Sets the activity's view-model factory field from a Dagger provider. create wraps the provider,
 * and injectMembers pulls one factory from it and hands it to the static setter. That setter
 * writes the field directly, so the field must be reachable from this package.
 */
package com.zallalio.wcea.presentation.registration.PaymentForm;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFormActivity_MembersInjector implements MembersInjector<PaymentFormActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public PaymentFormActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentFormActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new PaymentFormActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentFormActivity instance) {
    // The provider is asked again on each injectMembers call, so injecting twice reassigns the
    // field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentFormActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
