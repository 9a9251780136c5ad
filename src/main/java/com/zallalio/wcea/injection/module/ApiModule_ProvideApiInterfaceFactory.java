/*
 * Builds the ApiInterface for Dagger from an ApiModule and a Retrofit provider. Each get call asks
 * the provider for a Retrofit, hands it to the module's provideApiInterface and rejects a null
 * result. The static create and proxy methods let the same steps run without going through a
 * factory instance.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.data.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiInterface provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched here, on every call, rather than when the factory is constructed.
    return proxyProvideApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiInterface proxyProvideApiInterface(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
