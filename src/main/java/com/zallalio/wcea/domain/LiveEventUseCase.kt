/*
 * Wraps the live-event calls of LiveEventRepository for domain-layer callers. Each method passes
 * its token and url straight through and returns the repository's Single unchanged, wrapped in a
 * retrofit Response so callers can read the HTTP status as well as the body. No state is kept
 * besides the injected repository, so the calls may be made in any order.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.live_events.LiveEventCompleteStatus
import com.zallalio.wcea.data.model.live_events.LiveEventReadyForAssessmentResponse
import com.zallalio.wcea.data.model.live_events.RegistrationPayload
import com.zallalio.wcea.data.repository.LiveEventRepository
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class LiveEventUseCase @Inject constructor(val liveEventRepository: LiveEventRepository) {

    fun checkForUserRegistration(
        token: String,
        url: String
    ): Single<Response<RegistrationPayload>> {
        return liveEventRepository.checkForRegisteration(token, url)
    }

    fun checkForLiveEventCompleteStatus(
        token: String,
        url: String
    ): Single<Response<LiveEventCompleteStatus>> {
        return liveEventRepository.liveEventStatus(token, url)
    }

    /**
     * Yields the same LiveEventCompleteStatus type as checkForLiveEventCompleteStatus, so callers
     * tell the two results apart only by which method they called.
     */
    fun checkForLiveEventUserAttendence(
        token: String,
        url: String
    ): Single<Response<LiveEventCompleteStatus>> {
        return liveEventRepository.liveEventUserAttendence(token, url)
    }

    fun checkForLiveReadyForAssessment(
        token: String,
        url: String
    ): Single<Response<LiveEventReadyForAssessmentResponse>> {
        return liveEventRepository.liveEventUserReadyForAssessment(token, url)
    }

    /**
     * Returns an unparsed ResponseBody inside Response, so the caller judges success from the HTTP
     * status rather than from a model.
     */
    fun registerToLiveEvent(
        token: String,
        url: String
    ): Single<Response<ResponseBody>> {
        return liveEventRepository.registerUser(token, url)
    }

    fun completeLiveEvent(
        token: String,
        url: String
    ): Single<Response<ResponseBody>> {
        return liveEventRepository.completeLievEvent(token, url)
    }
}
