/*
 * Relays webinar requests to WebinarsRepository, passing the token and url through and returning
 * the repository's Single unchanged. No state is kept besides the injected repository.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.webinar.NumberOfRegistrantsResponse
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse
import com.zallalio.wcea.data.repository.WebinarsRepository
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class WebinarsUsecase @Inject constructor(val webinarsRepository: WebinarsRepository) {

    /**
     * Unlike the other methods, this takes no token and returns the parsed WebinarsResponse
     * without a retrofit Response wrapper, so the HTTP status is not visible to the caller.
     */
    fun getAllWebinarsList(url: String): Single<WebinarsResponse> {
        return webinarsRepository.getAllWebinars(url)
    }

    fun registerToWebinar(
        token: String,
        url: String
    ): Single<Response<ResponseBody>> {
        return webinarsRepository.registerUser(token, url)
    }

    /**
     * The result is parsed as NumberOfRegistrantsResponse inside a Response.
     */
    fun getWebinar(
        token: String,
        url: String
    ): Single<Response<NumberOfRegistrantsResponse>> {
        return webinarsRepository.getWebinar(token, url)
    }

    fun getActiveWebinars(
        token: String,
        url: String
    ): Single<Response<RegisteredWebinarsResponse>> {
        return webinarsRepository.getActiveWebinar(token, url)
    }

    fun getWebinarExamData(
        token: String,
        url: String
    ): Single<Response<WebinarExamResponse>> {
        return webinarsRepository.getWebinarExamResponse(token, url)
    }
}
