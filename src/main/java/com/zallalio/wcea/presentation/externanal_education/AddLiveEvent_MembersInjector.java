/*
 * Sets two fields on AddLiveEvent, viewModelFactory and workManager. injectMembers resolves each
 * provider once per call and assigns the values through the static helpers, the factory first and
 * then the work manager. The helpers write the fields directly, so the fields must be visible from
 * this package.
 */
package com.zallalio.wcea.presentation.externanal_education;

import androidx.work.WorkManager;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLiveEvent_MembersInjector implements MembersInjector<AddLiveEvent> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public AddLiveEvent_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<AddLiveEvent> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new AddLiveEvent_MembersInjector(viewModelFactoryProvider, workManagerProvider);
  }

  /**
   * A provider that throws on get() stops injection partway; if the work manager provider throws,
   * viewModelFactory is already set while workManager is not.
   */
  @Override
  public void injectMembers(AddLiveEvent instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectViewModelFactory(AddLiveEvent instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkManager(AddLiveEvent instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
