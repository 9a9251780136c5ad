/*
 * Dagger factory for LiveEventUseCase, backed by a single LiveEventRepository provider. Each get
 * reads the provider and builds a new LiveEventUseCase with that repository. The static create and
 * newLiveEventUseCase let callers build the factory or the use case without an instance.
 */
package com.zallalio.wcea.domain;

import com.zallalio.wcea.data.repository.LiveEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEventUseCase_Factory implements Factory<LiveEventUseCase> {
  private final Provider<LiveEventRepository> liveEventRepositoryProvider;

  public LiveEventUseCase_Factory(Provider<LiveEventRepository> liveEventRepositoryProvider) {
    this.liveEventRepositoryProvider = liveEventRepositoryProvider;
  }

  @Override
  public LiveEventUseCase get() {
    return provideInstance(liveEventRepositoryProvider);
  }

  public static LiveEventUseCase provideInstance(
      Provider<LiveEventRepository> liveEventRepositoryProvider) {
    // This is the sole dependency lookup. Calling get twice reads the provider twice.
    return new LiveEventUseCase(liveEventRepositoryProvider.get());
  }

  public static LiveEventUseCase_Factory create(
      Provider<LiveEventRepository> liveEventRepositoryProvider) {
    return new LiveEventUseCase_Factory(liveEventRepositoryProvider);
  }

  public static LiveEventUseCase newLiveEventUseCase(LiveEventRepository liveEventRepository) {
    return new LiveEventUseCase(liveEventRepository);
  }
}
