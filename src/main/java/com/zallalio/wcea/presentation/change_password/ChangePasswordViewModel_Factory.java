/*
 * Supplies ChangePasswordViewModel instances for Dagger through a no-argument constructor.
 */
package com.zallalio.wcea.presentation.change_password;

import dagger.internal.Factory;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Holds no providers, so every create() call can share this one factory.
   */
  private static final ChangePasswordViewModel_Factory INSTANCE = new ChangePasswordViewModel_Factory();

  /**
   * Each get() builds a new view model, and nothing is cached here.
   */
  @Override
  public ChangePasswordViewModel get() {
    return provideInstance();
  }

  public static ChangePasswordViewModel provideInstance() {
    return new ChangePasswordViewModel();
  }

  public static ChangePasswordViewModel_Factory create() {
    return INSTANCE;
  }

  public static ChangePasswordViewModel newChangePasswordViewModel() {
    return new ChangePasswordViewModel();
  }
}
