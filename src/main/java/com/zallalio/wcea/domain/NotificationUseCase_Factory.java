/*
 * Dagger factory that builds NotificationUseCase from a NotificationDao provider stored in
 * notificatioDaoProvider. get reads that provider each time and returns a new use case.
 * newNotificationUseCase accepts a DAO directly, and create wraps a provider.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.dao.NotificationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUseCase_Factory implements Factory<NotificationUseCase> {
  private final Provider<NotificationDao> notificatioDaoProvider;

  public NotificationUseCase_Factory(Provider<NotificationDao> notificatioDaoProvider) {
    this.notificatioDaoProvider = notificatioDaoProvider;
  }

  @Override
  public NotificationUseCase get() {
    return provideInstance(notificatioDaoProvider);
  }

  public static NotificationUseCase provideInstance(
      Provider<NotificationDao> notificatioDaoProvider) {
    // The DAO comes from the provider at call time, so each returned use case holds whatever the
    // provider gives then.
    return new NotificationUseCase(notificatioDaoProvider.get());
  }

  public static NotificationUseCase_Factory create(
      Provider<NotificationDao> notificatioDaoProvider) {
    return new NotificationUseCase_Factory(notificatioDaoProvider);
  }

  public static NotificationUseCase newNotificationUseCase(NotificationDao notificatioDao) {
    return new NotificationUseCase(notificatioDao);
  }
}
