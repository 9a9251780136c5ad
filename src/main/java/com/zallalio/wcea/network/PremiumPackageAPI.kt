/*
 * Retrofit interface with one POST to /api/v2/me. It sends a ProfileBody with the caller's
 * X-Authorization token and returns ProfileResponse.
 */
package com.zallalio.wcea.network

import com.zallalio.wcea.data.model.ProfileBody
import com.zallalio.wcea.data.model.ProfileResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PremiumPackageAPI {

    @Headers(
        "X-Mobile-App: device"
    )
    /**
     * The leading slash resolves the path from the host root, so any path segment in the base URL
     * is dropped.
     */
    @POST("/api/v2/me")
    fun getProfile(
        @Header("X-Authorization") token: String,
        @Body profileBody: ProfileBody
    ): Call<ProfileResponse>
}
