/*
 * Writes the API client into a BarCodeScannerActivity: injectMembers reads the stored provider
 * once per call and passes the value to a static setter, which callers can also use directly with
 * a ready value.
 */
package com.zallalio.wcea.presentation.profile;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarCodeScannerActivity_MembersInjector implements MembersInjector<BarCodeScannerActivity> {
  private final Provider<ApiInterface> mApiInterfaceProvider;

  public BarCodeScannerActivity_MembersInjector(Provider<ApiInterface> mApiInterfaceProvider) {
    this.mApiInterfaceProvider = mApiInterfaceProvider;
  }

  public static MembersInjector<BarCodeScannerActivity> create(
      Provider<ApiInterface> mApiInterfaceProvider) {
    return new BarCodeScannerActivity_MembersInjector(mApiInterfaceProvider);
  }

  @Override
  public void injectMembers(BarCodeScannerActivity instance) {
    // The provider is asked again on every injection, so the activity gets whatever instance it
    // returns at that moment.
    injectMApiInterface(instance, mApiInterfaceProvider.get());
  }

  public static void injectMApiInterface(BarCodeScannerActivity instance,
      ApiInterface mApiInterface) {
    instance.mApiInterface = mApiInterface;
  }
}
