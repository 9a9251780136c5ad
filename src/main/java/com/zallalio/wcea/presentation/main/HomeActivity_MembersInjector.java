/*
 * Fills the five dependency fields of a HomeActivity from Dagger providers. The constructor,
 * reached through create, keeps one provider per field. injectMembers then asks each provider for
 * a value and passes it to the matching static inject method, which assigns the field directly.
 * Those static methods can also be called on their own to set a single field, so the fields must
 * be reachable from this package.
 */
package com.zallalio.wcea.presentation.main;

import com.google.gson.Gson;
import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public HomeActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  /**
   * Static entry point that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new HomeActivity_MembersInjector(viewModelFactoryProvider, downloadHandlerProvider, apiInterfaceProvider, gsonProvider, mNetworkReceiverProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order factory, download handler, API, Gson,
   * receiver. An unscoped provider therefore yields a new object for each activity injected, and a
   * provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(HomeActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDownloadHandler(HomeActivity instance, DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectApiInterface(HomeActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectGson(HomeActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Gson and the receiver end up in the lateinit properties that ListingActivity declares, and
   * reading those before this injection has run throws.
   */
  public static void injectMNetworkReceiver(HomeActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
