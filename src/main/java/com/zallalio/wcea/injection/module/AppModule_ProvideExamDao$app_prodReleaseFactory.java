/*
 * Supplies ExamDao by fetching an AppdataBase from its provider and asking
 * AppModule.provideExamDao$app_prodRelease for the DAO. Like the sibling DAO factories, it keeps
 * only the module and provider and runs get, then provideInstance, then the proxy method.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.dao.ExamDao;
import com.zallalio.wcea.db.AppdataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExamDao$app_prodReleaseFactory implements Factory<ExamDao> {
  private final AppModule module;

  private final Provider<AppdataBase> appdataBaseProvider;

  public AppModule_ProvideExamDao$app_prodReleaseFactory(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    this.module = module;
    this.appdataBaseProvider = appdataBaseProvider;
  }

  @Override
  public ExamDao get() {
    return provideInstance(module, appdataBaseProvider);
  }

  public static ExamDao provideInstance(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    // The database comes from the provider on every call, so this factory itself adds no sharing.
    return proxyProvideExamDao$app_prodRelease(module, appdataBaseProvider.get());
  }

  public static AppModule_ProvideExamDao$app_prodReleaseFactory create(
      AppModule module, Provider<AppdataBase> appdataBaseProvider) {
    return new AppModule_ProvideExamDao$app_prodReleaseFactory(module, appdataBaseProvider);
  }

  public static ExamDao proxyProvideExamDao$app_prodRelease(AppModule instance,
      AppdataBase appdataBase) {
    // A null ExamDao from the module triggers a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideExamDao$app_prodRelease(appdataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
