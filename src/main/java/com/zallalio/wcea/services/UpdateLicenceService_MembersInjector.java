/*
 * Sets the single injectable field of an UpdateLicenceService that has already been created. Each
 * injectMembers call takes a new value from the ProfileApiInterface provider.
 */
package com.zallalio.wcea.services;

import com.zallalio.wcea.data.api.ProfileApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLicenceService_MembersInjector implements MembersInjector<UpdateLicenceService> {
  private final Provider<ProfileApiInterface> profileApiInterfaceProvider;

  public UpdateLicenceService_MembersInjector(Provider<ProfileApiInterface> profileApiInterfaceProvider) {
    this.profileApiInterfaceProvider = profileApiInterfaceProvider;
  }

  public static MembersInjector<UpdateLicenceService> create(
      Provider<ProfileApiInterface> profileApiInterfaceProvider) {
    return new UpdateLicenceService_MembersInjector(profileApiInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdateLicenceService instance) {
    injectProfileApiInterface(instance, profileApiInterfaceProvider.get());
  }

  /**
   * Writes the field directly. Calling it on an instance that was already injected replaces the
   * earlier value.
   */
  public static void injectProfileApiInterface(UpdateLicenceService instance,
      ProfileApiInterface profileApiInterface) {
    instance.profileApiInterface = profileApiInterface;
  }
}
