/*
 * Builds WalletViewModel instances from a wallet use case and a home use case. get() forwards to
 * provideInstance, which takes one value from each provider and calls the constructor, so every
 * get() yields a new view model. newWalletViewModel does the same with values the caller supplies.
 */
package com.zallalio.wcea.presentation.wallet;

import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.WalletUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletUseCase> walletUseCaseProvider;

  private final Provider<HomeUseCase> homeUseCaseProvider;

  public WalletViewModel_Factory(Provider<WalletUseCase> walletUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider) {
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
  }

  @Override
  public WalletViewModel get() {
    return provideInstance(walletUseCaseProvider, homeUseCaseProvider);
  }

  public static WalletViewModel provideInstance(Provider<WalletUseCase> walletUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider) {
    return new WalletViewModel(walletUseCaseProvider.get(), homeUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is fetched until get() runs.
   */
  public static WalletViewModel_Factory create(Provider<WalletUseCase> walletUseCaseProvider,
      Provider<HomeUseCase> homeUseCaseProvider) {
    return new WalletViewModel_Factory(walletUseCaseProvider, homeUseCaseProvider);
  }

  public static WalletViewModel newWalletViewModel(WalletUseCase walletUseCase,
      HomeUseCase homeUseCase) {
    return new WalletViewModel(walletUseCase, homeUseCase);
  }
}
