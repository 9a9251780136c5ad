/*
 * Fills LearningPathDetailActivity's workManager and learningPathDetailViewModel fields from
 * Dagger providers. injectMembers asks each provider for a value when injection runs and assigns
 * it straight to the field, so both fields must be visible from this package and set before the
 * activity uses them. The static inject methods let a component set one field without building
 * this class.
 */
package com.zallalio.wcea.presentation.learning_path;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningPathDetailActivity_MembersInjector implements MembersInjector<LearningPathDetailActivity> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<LearningPathDetailViewModel> learningPathDetailViewModelProvider;

  public LearningPathDetailActivity_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<LearningPathDetailViewModel> learningPathDetailViewModelProvider) {
    this.workManagerProvider = workManagerProvider;
    this.learningPathDetailViewModelProvider = learningPathDetailViewModelProvider;
  }

  public static MembersInjector<LearningPathDetailActivity> create(
      Provider<WorkManager> workManagerProvider,
      Provider<LearningPathDetailViewModel> learningPathDetailViewModelProvider) {
    return new LearningPathDetailActivity_MembersInjector(workManagerProvider, learningPathDetailViewModelProvider);
  }

  @Override
  public void injectMembers(LearningPathDetailActivity instance) {
    // The work manager is injected before the view model. Each get may return a new or a shared
    // instance, depending on how the provider is scoped.
    injectWorkManager(instance, workManagerProvider.get());
    injectLearningPathDetailViewModel(instance, learningPathDetailViewModelProvider.get());
  }

  public static void injectWorkManager(LearningPathDetailActivity instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectLearningPathDetailViewModel(LearningPathDetailActivity instance,
      LearningPathDetailViewModel learningPathDetailViewModel) {
    instance.learningPathDetailViewModel = learningPathDetailViewModel;
  }
}
