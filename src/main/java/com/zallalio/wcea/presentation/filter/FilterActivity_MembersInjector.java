/*
 * Fills the viewModelFactory field of a FilterActivity that already exists. injectMembers takes
 * one DaggerViewModelFactory from the held Provider and hands it to the static setter, which
 * writes it straight into the activity's field.
 */
package com.zallalio.wcea.presentation.filter;

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public FilterActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new FilterActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a component that already holds a factory can assign it without building an
   * injector; the field must be reachable from this package.
   */
  public static void injectViewModelFactory(
      FilterActivity instance, DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
