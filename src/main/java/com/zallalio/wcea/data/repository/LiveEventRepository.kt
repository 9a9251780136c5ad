/*
 * Forwards live-event calls to ApiInterface, each with a token and a URL built by the caller.
 * Every method returns a Single of a Retrofit Response, not the bare body. Subscribers can
 * therefore read the HTTP status, and an error status arrives as a value rather than as a failure
 * of the Single.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.live_events.LiveEventCompleteStatus
import com.zallalio.wcea.data.model.live_events.LiveEventReadyForAssessmentResponse
import com.zallalio.wcea.data.model.live_events.RegistrationPayload

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class LiveEventRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun checkForRegisteration(token: String, url: String): Single<Response<RegistrationPayload>> {
        return apiInterface.checkForLiveEventRegisteration(token, url) as Single<Response<RegistrationPayload>>
    }

    /**
     * liveEventStatus and liveEventUserAttendence both yield a LiveEventCompleteStatus, but
     * through different ApiInterface calls.
     */
    fun liveEventStatus(token: String, url: String): Single<Response<LiveEventCompleteStatus>> {
        return apiInterface.checkForLiveEventStatus(token, url) as Single<Response<LiveEventCompleteStatus>>
    }

    fun liveEventUserAttendence(token: String, url: String): Single<Response<LiveEventCompleteStatus>> {
        return apiInterface.checkForLiveEventUserAttendence(token, url) as Single<Response<LiveEventCompleteStatus>>
    }

    fun liveEventUserReadyForAssessment(
            token: String,
            url: String
    ): Single<Response<LiveEventReadyForAssessmentResponse>> {
        return apiInterface.checkForLiveEventReadyForAssessment(token, url) as Single<Response<LiveEventReadyForAssessmentResponse>>
    }

    fun registerUser(token: String, url: String): Single<Response<ResponseBody>> {
        return apiInterface.registerUserToLiveEvent(token, url) as Single<Response<ResponseBody>>
    }

    fun completeLievEvent(token: String, url: String): Single<Response<ResponseBody>> {
        // The !! throws NullPointerException at call time if ApiInterface returns null instead of
        // a Single.
        return apiInterface.completeLiveEvent(token, url)!!
    }
}
