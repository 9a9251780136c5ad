/*
 * Dagger factory for HomeUseCase, which needs a HomeRepository and three DAOs: courses, downloads
 * and exams. Each get reads all four providers, in the constructor's parameter order, and builds a
 * fresh HomeUseCase. create stores the providers in a new factory, and newHomeUseCase builds the
 * object straight from values already resolved.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.dao.DownloadDataDao;
import com.zallalio.wcea.dao.ExamDao;
import com.zallalio.wcea.data.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoursesDao> coursesDaoProvider;

  private final Provider<DownloadDataDao> downloadDataDaoProvider;

  private final Provider<ExamDao> examDaoProvider;

  /**
   * The four providers are kept as given, and none is read until get or provideInstance is called.
   */
  public HomeUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoursesDao> coursesDaoProvider, Provider<DownloadDataDao> downloadDataDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.coursesDaoProvider = coursesDaoProvider;
    this.downloadDataDaoProvider = downloadDataDaoProvider;
    this.examDaoProvider = examDaoProvider;
  }

  @Override
  public HomeUseCase get() {
    return provideInstance(homeRepositoryProvider, coursesDaoProvider, downloadDataDaoProvider, examDaoProvider);
  }

  public static HomeUseCase provideInstance(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoursesDao> coursesDaoProvider, Provider<DownloadDataDao> downloadDataDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    // Argument order must match the HomeUseCase constructor: repository first, then the courses,
    // download and exam DAOs. Each provider is asked once per call.
    return new HomeUseCase(homeRepositoryProvider.get(), coursesDaoProvider.get(), downloadDataDaoProvider.get(), examDaoProvider.get());
  }

  public static HomeUseCase_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoursesDao> coursesDaoProvider, Provider<DownloadDataDao> downloadDataDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    return new HomeUseCase_Factory(homeRepositoryProvider, coursesDaoProvider, downloadDataDaoProvider, examDaoProvider);
  }

  public static HomeUseCase newHomeUseCase(HomeRepository homeRepository, CoursesDao coursesDao,
      DownloadDataDao downloadDataDao, ExamDao examDao) {
    // Same construction as provideInstance, but the caller supplies resolved instances, so no
    // provider lookup happens.
    return new HomeUseCase(homeRepository, coursesDao, downloadDataDao, examDao);
  }
}
