/*
 * Forwards webinar calls to ApiInterface. getAllWebinars needs only a URL and returns the parsed
 * list. The other methods also take a token and return a Retrofit Response, so callers can check
 * the HTTP status before reading the body.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.webinar.NumberOfRegistrantsResponse
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class WebinarsRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun getAllWebinars(url: String): Single<WebinarsResponse> {
        return apiInterface.getWebinarList(url)
    }

    /**
     * The body stays a raw ResponseBody, so success is judged from the Response status, not from
     * parsed fields.
     */
    fun registerUser(token: String, url: String): Single<Response<ResponseBody>> {
        return apiInterface.registerUserToWebinar(token, url) as Single<Response<ResponseBody>>
    }

    fun getWebinar(token: String, url: String): Single<Response<NumberOfRegistrantsResponse>> {
        return apiInterface.getWebinar(token, url) as Single<Response<NumberOfRegistrantsResponse>>
    }

    fun getActiveWebinar(token: String, url: String): Single<Response<RegisteredWebinarsResponse>> {
        return apiInterface.getActiveWebinars(token, url) as Single<Response<RegisteredWebinarsResponse>>
    }

    fun getWebinarExamResponse(token: String, url: String): Single<Response<WebinarExamResponse>> {
        return apiInterface.getWebinarExamResponse(token, url) as Single<Response<WebinarExamResponse>>
    }
}
