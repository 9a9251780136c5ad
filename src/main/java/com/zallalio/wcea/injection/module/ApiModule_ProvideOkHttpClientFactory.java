/*
 * Produces the second OkHttpClient binding the same way as the auth variant, but through
 * ApiModule.provideOkHttpClient. An interceptor and a timeout come from providers and go to the
 * module method. get delegates to provideInstance, which reads both providers and calls
 * proxyProvideOkHttpClient, and create is the usual way to build the factory. The factory stores
 * only the module and the two providers, so each get repeats the whole chain.
 */
package com.zallalio.wcea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Integer> timeoutProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> timeoutProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider, timeoutProvider);
  }

  public static OkHttpClient provideInstance(
      ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> timeoutProvider) {
    // Both providers are read at call time, interceptor first. A null timeout fails here while
    // unboxing to int, before the module is ever called.
    return proxyProvideOkHttpClient(
        module, httpLoggingInterceptorProvider.get(), timeoutProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> timeoutProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, timeoutProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      int timeout) {
    // A null from the module throws NullPointerException here rather than reaching whoever
    // injected the client.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(httpLoggingInterceptor, timeout), "Cannot return null from a non-@Nullable @Provides method");
  }
}
