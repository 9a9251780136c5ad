/*
 * Builds the AuthApiInterface for Dagger in the same way: each get pulls a Retrofit from the
 * stored provider and passes it, with the ApiModule, to provideAuthApiInterface. Construction only
 * stores the two references, and nothing is created until get runs.
 */
package com.zallalio.wcea.injection.module;

import com.zallalio.wcea.data.api.AuthApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiInterfaceFactory implements Factory<AuthApiInterface> {
  private final ApiModule module;

  /**
   * Kept as a provider, so a Retrofit is looked up once for each get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthApiInterface provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiInterfaceFactory(module, retrofitProvider);
  }

  public static AuthApiInterface proxyProvideAuthApiInterface(ApiModule instance,
      Retrofit retrofit) {
    // A null from provideAuthApiInterface makes checkNotNull throw a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAuthApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
