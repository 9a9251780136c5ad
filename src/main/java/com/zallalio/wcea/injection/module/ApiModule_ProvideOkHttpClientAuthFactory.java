/*
 * Builds an OkHttpClient for the graph from a logging interceptor and a timeout, each taken from
 * its own provider, and passes both to ApiModule.provideOkHttpClientAuth. Control runs from get
 * through provideInstance to proxyProvideOkHttpClientAuth. The static entry points let a caller
 * start either from providers or from plain values. The factory keeps no client, so every get
 * reads both providers again and calls the module method again.
 */
package com.zallalio.wcea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientAuthFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This is held as a boxed Integer but passed on as an int, so a null from this provider ends in
   * a NullPointerException during unboxing in provideInstance.
   */
  private final Provider<Integer> timeoutProvider;

  public ApiModule_ProvideOkHttpClientAuthFactory(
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
    return proxyProvideOkHttpClientAuth(
        module, httpLoggingInterceptorProvider.get(), timeoutProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientAuthFactory create(
      ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Integer> timeoutProvider) {
    return new ApiModule_ProvideOkHttpClientAuthFactory(module, httpLoggingInterceptorProvider, timeoutProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClientAuth(
      ApiModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      int timeout) {
    // If the module returns null, this throws NullPointerException with the quoted message instead
    // of passing the null on.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientAuth(httpLoggingInterceptor, timeout), "Cannot return null from a non-@Nullable @Provides method");
  }
}
