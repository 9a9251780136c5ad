/*
 * Builds CouncilViewModel instances for Dagger, each wired to an AuthUseCase. The factory stores
 * only the provider. get() delegates to provideInstance, which asks the provider for a use case at
 * that moment, while newCouncilViewModel takes one that is already built.
 */
package com.zallalio.wcea.presentation.council;

import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouncilViewModel_Factory implements Factory<CouncilViewModel> {
    private final Provider<AuthUseCase> authUseCaseProvider;

    public CouncilViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider) {
        this.authUseCaseProvider = authUseCaseProvider;
    }

    /**
     * Creates a new view model on every call.
     */
    @Override
    public CouncilViewModel get() {
        return provideInstance(authUseCaseProvider);
    }

    public static CouncilViewModel provideInstance(Provider<AuthUseCase> authUseCaseProvider) {
        return new CouncilViewModel(authUseCaseProvider.get());
    }

    public static CouncilViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider) {
        return new CouncilViewModel_Factory(authUseCaseProvider);
    }

    public static CouncilViewModel newCouncilViewModel(AuthUseCase authUseCase) {
        return new CouncilViewModel(authUseCase);
    }
}
