/*
 * Fills the view-model factory, Gson and network-receiver fields of a ChangePasswordActivity
 * through Dagger's MembersInjector contract. The three providers are kept from construction.
 * injectMembers pulls one value from each provider and hands it to a static setter that writes the
 * matching field, so those fields must be reachable from this package. Because the static setters
 * take values rather than providers, a caller can also assign a single field directly.
 */
package com.zallalio.wcea.presentation.change_password;

import com.google.gson.Gson;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public ChangePasswordActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<Gson> gsonProvider, Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider, Provider<Gson> gsonProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelFactoryProvider, gsonProvider, mNetworkReceiverProvider);
  }

  /**
   * Resolves each provider at call time, in the order factory, Gson, receiver. Each provider's
   * binding decides whether the activity gets a shared object or a fresh one.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(ChangePasswordActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMNetworkReceiver(ChangePasswordActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
