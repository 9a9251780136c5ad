/*
 * Injects ExamView's viewModelFactory. Each injectMembers call takes one value from the provider
 * and writes it straight into the field.
 */
package com.zallalio.wcea.presentation.exams;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamView_MembersInjector implements MembersInjector<ExamView> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ExamView_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExamView> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ExamView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExamView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a second call simply
   * overwrites it.
   */
  public static void injectViewModelFactory(ExamView instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
