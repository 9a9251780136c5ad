/*
 * Forwards a social-connect user registration, given a url and a string map, to SplashRepository
 * and returns its Single unchanged.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.SocialConnectRegisterResponse
import com.zallalio.wcea.data.repository.SplashRepository
import io.reactivex.Single
import javax.inject.Inject

class SplashUseCase @Inject constructor(val splashRepository: SplashRepository) {

    fun registerSocialConnectUser(url: String,map: Map<String,String>): Single<SocialConnectRegisterResponse> {
        return splashRepository.registerSocialConnectUser(url, map)
    }

}
