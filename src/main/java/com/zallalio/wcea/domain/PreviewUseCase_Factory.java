/*
 * Dagger factory for PreviewUseCase, which takes a CoursesDao and an ExamDao. get reads both
 * providers, courses first and then exams, and constructs a new PreviewUseCase each time. create
 * stores the two providers, and newPreviewUseCase builds one from DAOs already resolved.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.dao.ExamDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewUseCase_Factory implements Factory<PreviewUseCase> {
  private final Provider<CoursesDao> coursesDaoProvider;

  private final Provider<ExamDao> examDaoProvider;

  public PreviewUseCase_Factory(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    this.coursesDaoProvider = coursesDaoProvider;
    this.examDaoProvider = examDaoProvider;
  }

  @Override
  public PreviewUseCase get() {
    return provideInstance(coursesDaoProvider, examDaoProvider);
  }

  public static PreviewUseCase provideInstance(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    // The order of arguments follows the PreviewUseCase constructor. Swapping the providers would
    // not compile, because their types differ.
    return new PreviewUseCase(coursesDaoProvider.get(), examDaoProvider.get());
  }

  public static PreviewUseCase_Factory create(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    return new PreviewUseCase_Factory(coursesDaoProvider, examDaoProvider);
  }

  /**
   * Builds directly from the given DAOs, with no provider lookup.
   */
  public static PreviewUseCase newPreviewUseCase(CoursesDao coursesDao, ExamDao examDao) {
    return new PreviewUseCase(coursesDao, examDao);
  }
}
