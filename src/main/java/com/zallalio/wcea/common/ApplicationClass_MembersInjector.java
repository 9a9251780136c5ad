/*
 * Dagger members injector for ApplicationClass that holds six providers and fills six fields of an
 * already-built instance. The constructor and create only store the providers. injectMembers takes
 * one value from each provider and hands it to a matching static inject method, which assigns it
 * straight to the field. Because the fields are written directly, they must stay visible to this
 * package on ApplicationClass. The static inject methods can also be called on their own to set a
 * single field without touching the others.
 */
package com.zallalio.wcea.common;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.work.WorkManager;

import com.zallalio.wcea.dao.NotificationDao;
import com.zallalio.wcea.receiver.DownloadCompleteReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplicationClass_MembersInjector implements MembersInjector<ApplicationClass> {
  /**
   * One provider per injected field. Each is read through get() on every injectMembers call, so
   * whether repeated injections share an instance depends on how the provider is scoped.
   */
  private final Provider<NotificationDao> notificatioDaoProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DownloadCompleteReceiver> downloadCompleteProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ApplicationClass_MembersInjector(
      Provider<NotificationDao> notificatioDaoProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DownloadCompleteReceiver> downloadCompleteProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    this.notificatioDaoProvider = notificatioDaoProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.downloadCompleteProvider = downloadCompleteProvider;
    this.workManagerProvider = workManagerProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  /**
   * Factory with the same argument order as the constructor; callers must keep that order because
   * several parameters share generic types that the compiler cannot tell apart.
   */
  public static MembersInjector<ApplicationClass> create(
      Provider<NotificationDao> notificatioDaoProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DownloadCompleteReceiver> downloadCompleteProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new ApplicationClass_MembersInjector(notificatioDaoProvider, activityInjectorProvider, downloadCompleteProvider, workManagerProvider, broadcastReceiverInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(ApplicationClass instance) {
    injectNotificatioDao(instance, notificatioDaoProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectDownloadComplete(instance, downloadCompleteProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as is.
   */
  public static void injectNotificatioDao(ApplicationClass instance,
      NotificationDao notificatioDao) {
    instance.notificatioDao = notificatioDao;
  }

  public static void injectActivityInjector(ApplicationClass instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectDownloadComplete(ApplicationClass instance,
      DownloadCompleteReceiver downloadComplete) {
    instance.downloadComplete = downloadComplete;
  }

  public static void injectWorkManager(ApplicationClass instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectBroadcastReceiverInjector(ApplicationClass instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectDispatchingServiceInjector(ApplicationClass instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }
}
