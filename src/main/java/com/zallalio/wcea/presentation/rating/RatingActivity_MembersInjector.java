/*
 * Writes three dependencies into a RatingActivity: an API client, a view-model factory and a
 * courses DAO. The providers are kept from construction, and injectMembers reads each one once per
 * call and passes the value to a public static setter that assigns the activity field directly.
 */
package com.zallalio.wcea.presentation.rating;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<CoursesDao> coursesDaoProvider;

  public RatingActivity_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<CoursesDao> coursesDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.coursesDaoProvider = coursesDaoProvider;
  }

  public static MembersInjector<RatingActivity> create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<CoursesDao> coursesDaoProvider) {
    return new RatingActivity_MembersInjector(apiInterfaceProvider, viewModelFactoryProvider, coursesDaoProvider);
  }

  @Override
  public void injectMembers(RatingActivity instance) {
    // The order is API client, then factory, then DAO; a provider that throws leaves the fields
    // after it unset.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCoursesDao(instance, coursesDaoProvider.get());
  }

  public static void injectApiInterface(RatingActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectViewModelFactory(RatingActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCoursesDao(RatingActivity instance, CoursesDao coursesDao) {
    // The DAO is stored exactly as the provider returned it, and this class neither opens nor
    // closes anything on it.
    instance.coursesDao = coursesDao;
  }
}
