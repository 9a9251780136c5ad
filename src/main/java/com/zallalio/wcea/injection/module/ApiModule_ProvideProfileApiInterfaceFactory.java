/*
 * Supplies ProfileApiInterface by taking a Retrofit from its provider and handing it to
 * ApiModule.provideProfileApiInterface. get runs through provideInstance to
 * proxyProvideProfileApiInterface, and the module and provider are the only state held.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.data.api.ProfileApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProfileApiInterfaceFactory implements Factory<ProfileApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProfileApiInterfaceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileApiInterface provideInstance(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched here rather than in the constructor, so creating the factory does not
    // yet resolve the Retrofit binding.
    return proxyProvideProfileApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideProfileApiInterfaceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProfileApiInterfaceFactory(module, retrofitProvider);
  }

  public static ProfileApiInterface proxyProvideProfileApiInterface(
      ApiModule instance, Retrofit retrofit) {
    // When the module hands back null, this throws NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(
        instance.provideProfileApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
