/*
 * Supplies ScormPlayerForLearningPathActivity with its DaggerViewModelFactory. injectMembers
 * fetches one from the provider and assigns it to the activity's viewModelFactory field, which
 * must be visible from this package. create is the static entry point that wraps the provider.
 */
package com.zallalio.wcea.presentation.learning_path;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScormPlayerForLearningPathActivity_MembersInjector implements MembersInjector<ScormPlayerForLearningPathActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ScormPlayerForLearningPathActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScormPlayerForLearningPathActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ScormPlayerForLearningPathActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScormPlayerForLearningPathActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScormPlayerForLearningPathActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    // Direct field assignment: the factory is available only after injection has run.
    instance.viewModelFactory = viewModelFactory;
  }
}
