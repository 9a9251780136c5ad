/*
 * Hands a CourseCompletedActivity its API interface and courses DAO, which the activity reads
 * through package-visible fields. Providers captured at construction are resolved inside
 * injectMembers, the API interface first and then the DAO. Each static inject method writes one
 * field and can be called on its own with a ready value.
 */
package com.zallalio.wcea.presentation.course_completion;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.data.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCompletedActivity_MembersInjector implements MembersInjector<CourseCompletedActivity> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<CoursesDao> coursesDaoProvider;

  public CourseCompletedActivity_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoursesDao> coursesDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.coursesDaoProvider = coursesDaoProvider;
  }

  public static MembersInjector<CourseCompletedActivity> create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<CoursesDao> coursesDaoProvider) {
    return new CourseCompletedActivity_MembersInjector(apiInterfaceProvider, coursesDaoProvider);
  }

  /**
   * Calling this again overwrites both fields with freshly resolved values.
   */
  @Override
  public void injectMembers(CourseCompletedActivity instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectCoursesDao(instance, coursesDaoProvider.get());
  }

  public static void injectApiInterface(CourseCompletedActivity instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectCoursesDao(CourseCompletedActivity instance, CoursesDao coursesDao) {
    instance.coursesDao = coursesDao;
  }
}
