/*
 * Injects AddExternalEducationActivity's only field, viewModelFactory. create and the constructor
 * only store the provider. Nothing is resolved until injectMembers, which takes one value per call
 * and assigns it through injectViewModelFactory.
 */
package com.zallalio.wcea.presentation.externanal_education.addeducation;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExternalEducationActivity_MembersInjector implements MembersInjector<AddExternalEducationActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public AddExternalEducationActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddExternalEducationActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new AddExternalEducationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddExternalEducationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; calling it again replaces the
   * earlier factory.
   */
  public static void injectViewModelFactory(AddExternalEducationActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
