/*
 * Injects four dependencies into a DashBoardActivity: a network-change receiver, the view-model
 * factory, a WorkManager and the API interface. The constructor stores one provider per field, and
 * create() is a static wrapper over it. injectMembers resolves every provider and passes each
 * value to a static setter that assigns the matching package-visible field. Because the setters
 * are static and take values, not providers, a caller can also set a single field directly.
 */
package com.zallalio.wcea.presentation.dashboard;

import androidx.work.WorkManager;

import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Keep the argument order in line with create() and the injection order below. The four
   * providers have different type arguments, so swapping two of them fails to compile.
   */
  public DashBoardActivity_MembersInjector(Provider<NetworkChangeReceiver> mNetworkReceiverProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<DashBoardActivity> create(
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new DashBoardActivity_MembersInjector(mNetworkReceiverProvider, viewModelFactoryProvider, workManagerProvider, apiInterfaceProvider);
  }

  /**
   * Resolves providers in field order: receiver, factory, WorkManager, then API interface. If one
   * provider throws, injection stops there, and the fields after it are left untouched.
   */
  @Override
  public void injectMembers(DashBoardActivity instance) {
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectMNetworkReceiver(DashBoardActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }

  public static void injectViewModelFactory(DashBoardActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkManager(DashBoardActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectApiInterface(DashBoardActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
