/*
 * Supplies ExternalEducationActivity with its viewModelFactory. The provider stays unresolved
 * until injectMembers, which pulls one DaggerViewModelFactory and passes it to the static setter.
 */
package com.zallalio.wcea.presentation.externanal_education.addeducation;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalEducationActivity_MembersInjector implements MembersInjector<ExternalEducationActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ExternalEducationActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExternalEducationActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ExternalEducationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExternalEducationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the activity must declare it non-private; the static form also
   * lets a caller inject a factory it already holds.
   */
  public static void injectViewModelFactory(ExternalEducationActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
