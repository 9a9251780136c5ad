/*
 * Fills the viewModelFactory field of a PostToTimeLineActivity: injectMembers pulls a
 * DaggerViewModelFactory from the held provider and hands it to the static injectViewModelFactory,
 * which assigns the field directly, so that field must not be private.
 */
package com.zallalio.wcea.presentation.social_group;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostToTimeLineActivity_MembersInjector implements MembersInjector<PostToTimeLineActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public PostToTimeLineActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostToTimeLineActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new PostToTimeLineActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostToTimeLineActivity instance) {
    // get runs on every injection, so sharing one factory across activities depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostToTimeLineActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
