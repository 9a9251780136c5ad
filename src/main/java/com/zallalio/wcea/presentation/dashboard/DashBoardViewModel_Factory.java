/*
 * Creates DashBoardViewModel instances for Dagger from seven dependencies: home, notification,
 * auth, external and webinar use cases, a profile API interface and the Application. The factory
 * keeps one provider per dependency, and get() forwards all seven to the static provideInstance,
 * which resolves each one and passes the results to the view-model constructor.
 * newDashBoardViewModel builds the same object from values already in hand, and create() wraps the
 * providers in a new factory. All three paths end in the same seven-argument constructor, so its
 * argument order is the contract every path must keep.
 */
package com.zallalio.wcea.presentation.dashboard;

import android.app.Application;

import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.ExternalUseCase;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.NotificationUseCase;
import com.zallalio.wcea.domain.WebinarsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
    private final Provider<HomeUseCase> homeUseCaseProvider;

    private final Provider<NotificationUseCase> notificationUseCaseProvider;

    private final Provider<AuthUseCase> authUseCaseProvider;

    private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

    private final Provider<ExternalUseCase> externalUseCaseProvider;

    private final Provider<WebinarsUsecase> webinarsUsecaseProvider;

    /**
     * Supplies the Application that the view model receives as its last constructor argument.
     */
    private final Provider<Application> applicationsProvider;

    public DashBoardViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
                                      Provider<NotificationUseCase> notificationUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
                                      Provider<ProfileApiInterface> profileApiInterfaceProvider, Provider<ExternalUseCase> externalUseCaseProvider,
                                      Provider<WebinarsUsecase> webinarsUsecaseProvider,
                                      Provider<Application> applicationsProvider) {
        this.homeUseCaseProvider = homeUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.profileApiInterfaceProvider = profileApiInterfaceProvider;
        this.externalUseCaseProvider = externalUseCaseProvider;
        this.webinarsUsecaseProvider = webinarsUsecaseProvider;
        this.applicationsProvider = applicationsProvider;
    }

    /**
     * Each call builds a fresh view model. Whether its dependencies are shared with other view
     * models depends on how each provider is bound.
     */
    @Override
    public DashBoardViewModel get() {
        return provideInstance(homeUseCaseProvider, notificationUseCaseProvider, authUseCaseProvider, profileApiInterfaceProvider, externalUseCaseProvider, webinarsUsecaseProvider, applicationsProvider);
    }

    /**
     * Providers are resolved left to right in argument order. If one throws, none of the later
     * providers is asked and no view model is made.
     */
    public static DashBoardViewModel provideInstance(Provider<HomeUseCase> homeUseCaseProvider,
                                                     Provider<NotificationUseCase> notificationUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
                                                     Provider<ProfileApiInterface> profileApiInterfaceProvider, Provider<ExternalUseCase> externalUseCaseProvider,
                                                     Provider<WebinarsUsecase> webinarsUsecaseProvider,
                                                     Provider<Application> applicationsProvider) {
        // Argument order must match the view-model constructor: home, notification, auth, profile
        // API, external, webinars, application. The profile API interface sits between the auth
        // and external use cases, not with the other APIs.
        return new DashBoardViewModel(homeUseCaseProvider.get(), notificationUseCaseProvider.get(), authUseCaseProvider.get(), profileApiInterfaceProvider.get(), externalUseCaseProvider.get(), webinarsUsecaseProvider.get(), applicationsProvider.get());
    }

    public static DashBoardViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
                                                    Provider<NotificationUseCase> notificationUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
                                                    Provider<ProfileApiInterface> profileApiInterfaceProvider, Provider<ExternalUseCase> externalUseCaseProvider,
                                                    Provider<WebinarsUsecase> webinarsUsecaseProvider,
                                                    Provider<Application> applicationsProvider) {
        return new DashBoardViewModel_Factory(homeUseCaseProvider, notificationUseCaseProvider, authUseCaseProvider, profileApiInterfaceProvider, externalUseCaseProvider, webinarsUsecaseProvider, applicationsProvider);
    }

    /**
     * Skips providers entirely, for a caller that already holds every dependency. Nothing here
     * checks the arguments for null.
     */
    public static DashBoardViewModel newDashBoardViewModel(HomeUseCase homeUseCase,
                                                           NotificationUseCase notificationUseCase, AuthUseCase authUseCase,
                                                           ProfileApiInterface profileApiInterface, ExternalUseCase externalUseCase,
                                                           WebinarsUsecase webinarsUsecase, Application applications) {
        return new DashBoardViewModel(homeUseCase, notificationUseCase, authUseCase, profileApiInterface, externalUseCase, webinarsUsecase, applications);
    }
}
