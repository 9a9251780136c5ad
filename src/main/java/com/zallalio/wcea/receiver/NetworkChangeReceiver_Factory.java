/*
 * Builds NetworkChangeReceiver objects for Dagger from two providers. Each get() creates a new
 * receiver with the no-argument constructor, then sets its ProfileApiInterface and AuthUseCase
 * fields through the static setters of NetworkChangeReceiver_MembersInjector. Because the
 * providers are asked for a value on every call, whether receivers share a dependency depends only
 * on how that provider is bound.
 */
package com.zallalio.wcea.receiver;

import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.domain.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkChangeReceiver_Factory implements Factory<NetworkChangeReceiver> {
  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  public NetworkChangeReceiver_Factory(Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    return provideInstance(profileApiInterfaceProvider, authUseCaseProvider);
  }

  public static NetworkChangeReceiver provideInstance(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    // The fields are set after construction, so the receiver's constructor cannot use either
    // dependency.
    NetworkChangeReceiver instance = new NetworkChangeReceiver();
    NetworkChangeReceiver_MembersInjector.injectProfileApiInterface(instance, profileApiInterfaceProvider.get());
    NetworkChangeReceiver_MembersInjector.injectAuthUseCase(instance, authUseCaseProvider.get());
    return instance;
  }

  public static NetworkChangeReceiver_Factory create(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    return new NetworkChangeReceiver_Factory(profileApiInterfaceProvider, authUseCaseProvider);
  }

  /**
   * Leaves both injected fields unset.
   */
  public static NetworkChangeReceiver newNetworkChangeReceiver() {
    return new NetworkChangeReceiver();
  }
}
