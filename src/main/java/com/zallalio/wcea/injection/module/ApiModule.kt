/*
 * Builds the networking graph. A 240-second timeout feeds two OkHttp clients: the plain one, and
 * "auth_client" with SupportInterceptor added. These clients back three Retrofit instances, each
 * of which creates one API interface. ApiInterface uses the plain client against BASE_URL,
 * AuthApiInterface uses the plain client against BASE_URL_AUTH, and ProfileApiInterface uses
 * auth_client against BASE_URL_AUTH. All of these are singletons, so every injectee shares the
 * same clients and connection pools.
 */
package com.zallalio.wcea.injection.module

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.api.AuthApiInterface
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.network.SupportInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule
{

    companion object
    {
        private const val BASE_URL = "https://courses.learning.example"
        private const val BASE_URL_AUTH="https://app.learning.example"
        // 4 * 60 = 240, read as seconds by both client providers for their connect and read
        // timeouts.
        private val NETWORK_CONNECTION_TIMEOUT =
            4 * 60
    }

    @Provides
    @Named("networkTimeoutInSeconds")
    @Singleton
    fun getNetworkTimeoutInSeconds(): Int
    {

        return NETWORK_CONNECTION_TIMEOUT
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @Named("networkTimeoutInSeconds") networkTimeOutInSeconds: Int
    ): OkHttpClient
    {

        val builder = OkHttpClient.Builder()

        // Only the connect and read timeouts are set; the write timeout keeps OkHttp's default.
        builder.connectTimeout(
            networkTimeOutInSeconds.toLong(),
            TimeUnit.SECONDS
        )
        builder.readTimeout(
            networkTimeOutInSeconds.toLong(),
            TimeUnit.SECONDS
        )

        return builder.build()
    }


    @Provides
    @Singleton
    @Named("auth_client")
    fun provideOkHttpClientAuth(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @Named("networkTimeoutInSeconds") networkTimeOutInSeconds: Int
    ): OkHttpClient
    {

        val builder = OkHttpClient.Builder()

        // Added only to this client, so of the three APIs only ProfileApiInterface requests pass
        // through SupportInterceptor.
        builder.addInterceptor(SupportInterceptor())

        builder.connectTimeout(
            networkTimeOutInSeconds.toLong(),
            TimeUnit.SECONDS
        )
        builder.readTimeout(
            networkTimeOutInSeconds.toLong(),
            TimeUnit.SECONDS
        )

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor
    {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit
    {
        // The base URLs are bare hosts, which Retrofit accepts. A base URL with a path would have
        // to end in a slash, or the builder throws.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Named("RetrofitNoAuth")
    @Singleton
    fun provideRetrofitNoAuth(okHttpClient: OkHttpClient): Retrofit
    {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL_AUTH)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }


    // RetrofitAuth and RetrofitNoAuth share a base URL and differ only in which client they hold.
    @Provides
    @Named("RetrofitAuth")
    @Singleton
    fun provideRetrofitAuth(@Named("auth_client") okHttpClient: OkHttpClient): Retrofit
    {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL_AUTH)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }




    @Provides
    @Singleton
    fun provideApiInterface(retrofit: Retrofit): ApiInterface
    {
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileApiInterface(@Named("RetrofitAuth") retrofit: Retrofit): ProfileApiInterface
    {
        return retrofit.create(ProfileApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApiInterface(@Named("RetrofitNoAuth") retrofit: Retrofit):AuthApiInterface{
        return retrofit.create(AuthApiInterface::class.java)
    }
}
