/*
 * Builds the Retrofit client for PremiumPackageAPI lazily on the first access to instance and then
 * reuses it. Gson converts request and response bodies, and Kotlin's default lazy is synchronized,
 * so the client is built once.
 */
package com.zallalio.wcea.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PremiumRetrofit {

    val instance: PremiumPackageAPI by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://service.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(PremiumPackageAPI::class.java)
    }
}
