/*
 * Supplies a ProfileActivity with six dependencies: a view-model factory, a network receiver, two
 * databases, a profile view model and an API client. The providers are kept from construction, and
 * injectMembers pulls one value from each and writes it straight into the matching activity field
 * through a static setter. The setters are public and static, so a caller holding a ready value
 * can set a single field without any provider.
 */
package com.zallalio.wcea.presentation.profile;

import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.db.ScormDb;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The six provider fields are final and set once in the constructor, and they are read only when
   * injectMembers runs.
   */
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  private final Provider<NetworkChangeReceiver> mNetworkReceiverProvider;

  private final Provider<AppdataBase> appDatabaseProvider;

  private final Provider<ScormDb> scomDatabaseProvider;

  private final Provider<ProfileViewModel> profileViewModelProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProfileActivity_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider,
      Provider<ProfileViewModel> profileViewModelProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mNetworkReceiverProvider = mNetworkReceiverProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.scomDatabaseProvider = scomDatabaseProvider;
    this.profileViewModelProvider = profileViewModelProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Same as calling the constructor, with the six providers passed through unchanged in the same
   * order.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkChangeReceiver> mNetworkReceiverProvider,
      Provider<AppdataBase> appDatabaseProvider, Provider<ScormDb> scomDatabaseProvider,
      Provider<ProfileViewModel> profileViewModelProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileActivity_MembersInjector(viewModelFactoryProvider, mNetworkReceiverProvider, appDatabaseProvider, scomDatabaseProvider, profileViewModelProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Fields are filled in this fixed order with one provider lookup each; if a provider throws,
    // the fields set before it stay assigned and the later ones are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMNetworkReceiver(instance, mNetworkReceiverProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectScomDatabase(instance, scomDatabaseProvider.get());
    // The view model comes from its own provider, separate from the factory set above, so the
    // activity ends up holding both.
    injectProfileViewModel(instance, profileViewModelProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectViewModelFactory(ProfileActivity instance,
      DaggerViewModelFactory viewModelFactory) {
    // Direct assignment needs the activity field to be visible from this package, so making it
    // private would break this setter.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMNetworkReceiver(ProfileActivity instance,
      NetworkChangeReceiver mNetworkReceiver) {
    instance.mNetworkReceiver = mNetworkReceiver;
  }

  public static void injectAppDatabase(ProfileActivity instance, AppdataBase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectScomDatabase(ProfileActivity instance, ScormDb scomDatabase) {
    instance.scomDatabase = scomDatabase;
  }

  public static void injectProfileViewModel(ProfileActivity instance,
      ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }

  public static void injectApiInterface(ProfileActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
