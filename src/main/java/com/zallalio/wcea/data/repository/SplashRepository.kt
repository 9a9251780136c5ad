/*
 * Registers a user with the social network at a URL built by the caller. It passes the field map
 * to ApiInterface.addUser and returns that Single unchanged.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.SocialConnectRegisterResponse

import io.reactivex.Single

import javax.inject.Inject

class SplashRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun registerSocialConnectUser(url: String, map: Map<String, String>): Single<SocialConnectRegisterResponse> {
        return apiInterface.addUser(url, map as Map<String?, String>) as Single<SocialConnectRegisterResponse>
    }
}
