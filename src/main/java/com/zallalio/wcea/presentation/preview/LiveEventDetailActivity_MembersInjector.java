/*
 * Fills four injected fields of a LiveEventDetailActivity: the view-model factory, a
 * DownloadHandler, a WorkManager and a NetworkChangeReceiver. Each field has its own Provider,
 * kept from construction. injectMembers pulls from the providers in that fixed order and hands
 * each value to a static setter. The same setters can also be called alone to assign a known value
 * without a Provider. Nothing is fetched from any provider until injectMembers runs.
 */
package com.zallalio.wcea.presentation.preview;

import androidx.work.WorkManager;

import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEventDetailActivity_MembersInjector implements MembersInjector<LiveEventDetailActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  public LiveEventDetailActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.workManagerProvider = workManagerProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  public static MembersInjector<LiveEventDetailActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider, Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new LiveEventDetailActivity_MembersInjector(viewModelFactoryProvider, downloadHandlerProvider, workManagerProvider, mNetworkReceiverProvider);
  }

  /**
   * The activity must already exist when this runs, and it should not rely on any of the four
   * fields until this returns.
   */
  @Override
  public void injectMembers(LiveEventDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    // The receiver is assigned last. If an earlier provider throws, this field and any unset ones
    // before it are left as they were.
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(LiveEventDetailActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDownloadHandler(LiveEventDetailActivity instance,
      DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  /**
   * Stores the WorkManager as given; this class never checks or changes it.
   */
  public static void injectWorkManager(LiveEventDetailActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectMNetworkReceiver(LiveEventDetailActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
