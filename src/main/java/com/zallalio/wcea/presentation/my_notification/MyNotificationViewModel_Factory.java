/*
 * Builds MyNotificationViewModel instances from a NotificationUseCase supplied through a Provider.
 * get() hands off to provideInstance, which requests a use case on every call, so each get()
 * returns a new view model. newMyNotificationViewModel skips the provider when the caller already
 * holds a use case.
 */
package com.zallalio.wcea.presentation.my_notification;

import com.zallalio.wcea.domain.NotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNotificationViewModel_Factory
    implements Factory<MyNotificationViewModel>
{
    private final Provider<NotificationUseCase> notificationUseCaseProvider;
    
    public MyNotificationViewModel_Factory(final Provider<NotificationUseCase> notificationUseCaseProvider) {
        this.notificationUseCaseProvider = notificationUseCaseProvider;
    }
    
    @Override
    public MyNotificationViewModel get() {
        return provideInstance(this.notificationUseCaseProvider);
    }
    
    public static MyNotificationViewModel provideInstance(final Provider<NotificationUseCase> provider) {
        return new MyNotificationViewModel(provider.get());
    }
    
    /**
     * create only wraps the provider; no use case is fetched until get() runs.
     */
    public static MyNotificationViewModel_Factory create(final Provider<NotificationUseCase> provider) {
        return new MyNotificationViewModel_Factory(provider);
    }
    
    public static MyNotificationViewModel newMyNotificationViewModel(final NotificationUseCase notificationUseCase) {
        return new MyNotificationViewModel(notificationUseCase);
    }
}
