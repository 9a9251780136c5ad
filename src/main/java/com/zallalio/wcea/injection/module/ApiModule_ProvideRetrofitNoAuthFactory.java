/*
 * Wraps ApiModule.provideRetrofitNoAuth to give the graph a Retrofit built on whatever
 * OkHttpClient the stored provider yields. The class has the same shape as the auth variant and
 * differs only in the module method it calls, so the pairing of client and Retrofit is set where
 * the provider is passed in.
 */
package com.zallalio.wcea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitNoAuthFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitNoAuthFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // Each call asks the provider for a client afresh; no client or Retrofit is kept between
    // calls.
    return proxyProvideRetrofitNoAuth(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitNoAuthFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitNoAuthFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitNoAuth(ApiModule instance,
      OkHttpClient okHttpClient) {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRetrofitNoAuth(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
