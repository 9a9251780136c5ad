/*
 * Sets two fields of an existing WalletActivity: its view-model factory and its
 * NetworkChangeReceiver. injectMembers takes one value from each stored provider, the factory
 * first, and hands each value to a static inject method that writes the field directly. Those
 * methods can also be called alone with values already in hand.
 */
package com.zallalio.wcea.presentation.wallet;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public WalletActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new WalletActivity_MembersInjector(viewModelFactoryProvider, mNetworkReceiverProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each injection asks the provider again, so whether activities share one receiver depends on
    // how that provider is scoped.
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(WalletActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMNetworkReceiver(WalletActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
