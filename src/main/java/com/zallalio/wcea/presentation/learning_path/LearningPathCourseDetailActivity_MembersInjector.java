/*
 * Sets four fields of a LearningPathCourseDetailActivity that already exists: the view model
 * factory, the download handler, the WorkManager and the network change receiver. injectMembers
 * asks each Provider for one value and passes it to the matching static setter, in that order.
 * Each static setter writes its argument straight into the activity field, so a component can also
 * call them one at a time with values it already holds.
 */
package com.zallalio.wcea.presentation.learning_path;

import androidx.work.WorkManager;

import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningPathCourseDetailActivity_MembersInjector implements MembersInjector<LearningPathCourseDetailActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  /**
   * The providers are only stored here; they are first asked for values when injectMembers runs,
   * and every run asks them again.
   */
  public LearningPathCourseDetailActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.workManagerProvider = workManagerProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
  }

  public static MembersInjector<LearningPathCourseDetailActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider) {
    return new LearningPathCourseDetailActivity_MembersInjector(viewModelFactoryProvider, downloadHandlerProvider, workManagerProvider, mNetworkReceiverProvider);
  }

  @Override
  public void injectMembers(LearningPathCourseDetailActivity instance) {
    // Each get happens just before its assignment, so if a provider throws, the fields after it
    // stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
  }

  public static void injectViewModelFactory(LearningPathCourseDetailActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDownloadHandler(LearningPathCourseDetailActivity instance,
      DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectWorkManager(LearningPathCourseDetailActivity instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectMNetworkReceiver(LearningPathCourseDetailActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    // The field must be reachable from this package for this direct assignment to compile.
    instance.mNetworkReceiver = mNetworkReceiver;
  }
}
