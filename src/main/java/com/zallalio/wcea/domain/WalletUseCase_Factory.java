/*
 * Dagger factory for WalletUseCase, which depends on a CoursesDao and an ExamDao. Each get reads
 * both providers, courses before exams, and constructs a fresh WalletUseCase. create keeps the
 * providers in a new factory, and newWalletUseCase skips providers when both DAOs are already
 * resolved.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.dao.ExamDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletUseCase_Factory implements Factory<WalletUseCase> {
  private final Provider<CoursesDao> coursesDaoProvider;

  private final Provider<ExamDao> examDaoProvider;

  public WalletUseCase_Factory(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    this.coursesDaoProvider = coursesDaoProvider;
    this.examDaoProvider = examDaoProvider;
  }

  @Override
  public WalletUseCase get() {
    return provideInstance(coursesDaoProvider, examDaoProvider);
  }

  public static WalletUseCase provideInstance(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    // Both DAOs are fetched on every call, in constructor order. Nothing is held between calls.
    return new WalletUseCase(coursesDaoProvider.get(), examDaoProvider.get());
  }

  public static WalletUseCase_Factory create(Provider<CoursesDao> coursesDaoProvider,
      Provider<ExamDao> examDaoProvider) {
    return new WalletUseCase_Factory(coursesDaoProvider, examDaoProvider);
  }

  /**
   * Direct construction from DAOs the caller already holds.
   */
  public static WalletUseCase newWalletUseCase(CoursesDao coursesDao, ExamDao examDao) {
    return new WalletUseCase(coursesDao, examDao);
  }
}
