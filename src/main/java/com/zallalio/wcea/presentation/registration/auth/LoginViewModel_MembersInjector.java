/*
 * Assigns LoginViewModel's three field-injected dependencies: a Gson instance, the AppdataBase and
 * the ScormDb. LoginViewModel_Factory calls the static setters right after constructing the view
 * model. injectMembers resolves this class's own providers and applies the same setters in the
 * same order.
 */
package com.zallalio.wcea.presentation.registration.auth;

import com.google.gson.Gson;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.db.ScormDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppdataBase> appDatabaseProvider;

  private final Provider<ScormDb> scomDatabaseProvider;

  public LoginViewModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider) {
    this.gsonProvider = gsonProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.scomDatabaseProvider = scomDatabaseProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Gson> gsonProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider) {
    return new LoginViewModel_MembersInjector(gsonProvider, appDatabaseProvider, scomDatabaseProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Each provider is resolved at call time, and no assignment reads another, so the order
    // carries no dependency.
    injectGson(instance, gsonProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectScomDatabase(instance, scomDatabaseProvider.get());
  }

  public static void injectGson(LoginViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppDatabase(LoginViewModel instance, AppdataBase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  /**
   * The field is written directly, so scomDatabase must be visible to this package.
   */
  public static void injectScomDatabase(LoginViewModel instance, ScormDb scomDatabase) {
    instance.scomDatabase = scomDatabase;
  }
}
