/*
 * Fills the four injected fields of a PreviewActivity, in this order: the view-model factory, a
 * DownloadHandler, a WorkManager and a NetworkChangeReceiver. The providers are captured at
 * construction but not called until injectMembers. injectMembers then takes one value from each
 * provider and routes it through the matching static setter. Those setters also work on their own
 * when the caller already holds the value.
 */
package com.zallalio.wcea.presentation.preview;

import androidx.work.WorkManager;

import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public PreviewActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.workManagerProvider = workManagerProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new PreviewActivity_MembersInjector(viewModelFactoryProvider, downloadHandlerProvider, workManagerProvider, mNetworkReceiverProvider);
  }

  /**
   * Each call requests new values from all four providers, so injecting the same activity twice
   * may replace its fields with different objects unless the providers are scoped.
   */
  @Override
  public void injectMembers(PreviewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    // The network receiver is set after the other three, so a failure in an earlier provider stops
    // it from being assigned.
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(PreviewActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDownloadHandler(PreviewActivity instance,
      DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectWorkManager(PreviewActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * The doubled M in the method name comes from the field name mNetworkReceiver; renaming the
   * field changes this setter's name too.
   */
  public static void injectMNetworkReceiver(PreviewActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
