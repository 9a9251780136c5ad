/*
 * Fills the gson field of an existing TermAndConditionViewModel. injectMembers takes a Gson from
 * the stored provider and delegates to injectGson, the same static setter that
 * TermAndConditionViewModel_Factory.provideInstance calls after construction.
 */
package com.zallalio.wcea.presentation.terms_and_condition;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermAndConditionViewModel_MembersInjector implements MembersInjector<TermAndConditionViewModel> {
  private final Provider<Gson> gsonProvider;

  public TermAndConditionViewModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TermAndConditionViewModel> create(Provider<Gson> gsonProvider) {
    return new TermAndConditionViewModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(TermAndConditionViewModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(TermAndConditionViewModel instance, Gson gson) {
    // This is a plain field write, so a second call overwrites the first value.
    instance.gson = gson;
  }
}
