/*
 * Wraps ApiModule.provideRetrofitAuth so the graph can obtain a Retrofit built on an OkHttpClient
 * from the given provider. Which client arrives is decided by the provider passed to create or the
 * constructor; this class only forwards it. get, provideInstance and proxyProvideRetrofitAuth form
 * one straight chain with nothing cached.
 */
package com.zallalio.wcea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitAuthFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitAuthFactory(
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
    // The client is requested on every call, so whether one client is shared depends on that
    // provider alone.
    return proxyProvideRetrofitAuth(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitAuthFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitAuthFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitAuth(
      ApiModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideRetrofitAuth(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
