/*
 * Fills the four injected members of WebinarNewListingActivity from providers: the view-model
 * factory, the download handler, Gson and the network receiver. injectMembers asks each provider
 * for a value at the moment of injection, in that order, and writes it straight into the field
 * through the static inject methods. Those methods can also be called one at a time. gson and
 * mNetworkReceiver are fields the activity inherits, because the class itself declares only
 * viewModelFactory and downloadHandler.
 */
package com.zallalio.wcea.presentation.main;

import com.google.gson.Gson;
import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebinarNewListingActivity_MembersInjector implements MembersInjector<WebinarNewListingActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public WebinarNewListingActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<Gson> gsonProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  /**
   * The factory holds on to the providers, not to values, so nothing is built until injectMembers
   * runs.
   */
  public static MembersInjector<WebinarNewListingActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<Gson> gsonProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new WebinarNewListingActivity_MembersInjector(viewModelFactoryProvider, downloadHandlerProvider, gsonProvider, mNetworkReceiverProvider);
  }

  @Override
  public void injectMembers(WebinarNewListingActivity instance) {
    // Each field gets its own get() call at injection time. Whether that yields a new or a shared
    // object depends on how each provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(WebinarNewListingActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    // A direct field write, which works because the Kotlin lateinit property is public.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDownloadHandler(WebinarNewListingActivity instance,
      DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectGson(WebinarNewListingActivity instance, Gson gson) {
    // gson is later used by the activity to read and write the filter map JSON in getAppendUrl,
    // onActivityResult and applyFilterMap.
    instance.gson = gson;
  }

  public static void injectMNetworkReceiver(WebinarNewListingActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    // The receiver is handed over here and nowhere else in WebinarNewListingActivity.
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
