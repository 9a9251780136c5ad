/*
 * Dagger factory that builds LearningPathDetailViewModel from an ApiInterface, a HomeUseCase and a
 * PreviewUseCase. get() pulls a value from each provider on every call and passes them to the view
 * model constructor in that order, so each call builds a new view model. create wraps the three
 * providers, and newLearningPathDetailViewModel builds one from ready instances without providers.
 */
package com.zallalio.wcea.presentation.learning_path;

import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPathDetailViewModel_Factory implements Factory<LearningPathDetailViewModel> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<PreviewUseCase> previewUseCaseProvider;

  public LearningPathDetailViewModel_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.previewUseCaseProvider = previewUseCaseProvider;
  }

  @Override
  public LearningPathDetailViewModel get() {
    return provideInstance(apiInterfaceProvider, homeUseCaseProvider, previewUseCaseProvider);
  }

  public static LearningPathDetailViewModel provideInstance(
      Provider<ApiInterface> apiInterfaceProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    // Arguments are passed positionally and must stay in the constructor's order: api, home use
    // case, preview use case.
    return new LearningPathDetailViewModel(apiInterfaceProvider.get(), homeUseCaseProvider.get(), previewUseCaseProvider.get());
  }

  public static LearningPathDetailViewModel_Factory create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<PreviewUseCase> previewUseCaseProvider) {
    return new LearningPathDetailViewModel_Factory(apiInterfaceProvider, homeUseCaseProvider, previewUseCaseProvider);
  }

  public static LearningPathDetailViewModel newLearningPathDetailViewModel(
      ApiInterface apiInterface, HomeUseCase homeUseCase, PreviewUseCase previewUseCase) {
    return new LearningPathDetailViewModel(apiInterface, homeUseCase, previewUseCase);
  }
}
