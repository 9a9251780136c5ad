package com.zallalio.wcea.data.api

import com.zallalio.wcea.data.model.AcceptResponse
import com.zallalio.wcea.data.model.EvaluationRequest
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.IsFirstLoginRequestModel
import com.zallalio.wcea.data.model.ProfileBody
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.RatingRequest
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/*
 * An interface which holds the api methods for profile operations
 */
interface ProfileApiInterface {

    //api method which fetches the profile data of the user
    @POST("/api/v2/me")
    @Headers("X-Mobile-App: device")
    fun getProfile(@Body profileBody: ProfileBody): Single<ProfileResponse>


    /**
     * Raw body; the caller parses it and must close it to release the connection.
     */
    @GET
    fun getCouncilCategories(
        @Url url: String
    ): Single<ResponseBody>


    /**
     * Error status codes are delivered as values, not errors, and body() is null for them.
     */
    @GET
    fun getUsersDataCount(
        @Url url: String
    ): Single<Response<UserDataCountResponse>>


    //API method for saving rating
    @PUT
    fun saveRating(@Body ratingRequest: RatingRequest?, @Url url: String?): Single<Response<ResponseBody>>


    //api method for updating the user's data after the first login
    @PUT("api/v2/me/all")
    fun isFirstLogin(@Body isFirstLoginRequestModel: IsFirstLoginRequestModel): Single<Response<ResponseBody>>


    // API for submitting the exam
    @PUT
    fun submitExam(@Body examSubmitRequest: ExamRequestModel?, @Url url: String): Single<Response<ResponseBody>>


    // API for saving the evaluation statement
    @PUT
    fun saveEvaluateStatement(
        @Body evaluationRequest: EvaluationRequest?, @Url url: String
    ): Single<Response<ResponseBody>>


    // API for accepting the council terms
    @PUT("/api/v1/councils/accept/terms?source=mobile")
    fun acceptTerms(): Single<Response<AcceptResponse?>?>?


}
