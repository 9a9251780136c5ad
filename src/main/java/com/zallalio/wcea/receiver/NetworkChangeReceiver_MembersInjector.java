/*
 * Fills the two injectable fields of a NetworkChangeReceiver that already exists. injectMembers
 * asks each provider for a value once per call and passes it to a static setter.
 * NetworkChangeReceiver_Factory calls the same setters directly. The setters write the receiver's
 * fields with no checks, so a provider that returns null leaves that field null.
 */
package com.zallalio.wcea.receiver;

import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.domain.AuthUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
    this.authUseCaseProvider = authUseCaseProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<ProfileApiInterface> profileApiInterfaceProvider,
      Provider<AuthUseCase> authUseCaseProvider) {
    return new NetworkChangeReceiver_MembersInjector(profileApiInterfaceProvider, authUseCaseProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // ProfileApiInterface is set before AuthUseCase. If the second provider throws, the first
    // field is already written.
    injectProfileApiInterface(instance, profileApiInterfaceProvider.get());
    injectAuthUseCase(instance, authUseCaseProvider.get());
  }

  public static void injectProfileApiInterface(NetworkChangeReceiver instance,
      ProfileApiInterface profileApiInterface) {
    instance.profileApiInterface = profileApiInterface;
  }

  public static void injectAuthUseCase(NetworkChangeReceiver instance, AuthUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }
}
