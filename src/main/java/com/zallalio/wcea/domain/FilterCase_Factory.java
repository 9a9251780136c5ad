/*
 * Dagger factory that turns a FilterRepository provider into FilterCase objects. Each get builds a
 * new FilterCase around whatever the provider returns at that moment. newFilterCase does the same
 * from a repository passed in directly.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.FilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCase_Factory implements Factory<FilterCase> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  public FilterCase_Factory(Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterCase get() {
    return provideInstance(filterRepositoryProvider);
  }

  public static FilterCase provideInstance(
      Provider<FilterRepository> filterRepositoryProvider) {
    // This is the only place the provider is read. The factory holds no other state.
    return new FilterCase(filterRepositoryProvider.get());
  }

  public static FilterCase_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FilterCase_Factory(filterRepositoryProvider);
  }

  public static FilterCase newFilterCase(FilterRepository filterRepository) {
    return new FilterCase(filterRepository);
  }
}
