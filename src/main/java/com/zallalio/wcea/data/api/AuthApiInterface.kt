package com.zallalio.wcea.data.api

import com.zallalio.wcea.data.model.LoginApiResponse
import com.zallalio.wcea.data.model.LoginPayload
import com.zallalio.wcea.data.model.MauticOneSignalResponse
import com.zallalio.wcea.data.model.UserDataForMautic

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/*
 * An interface which holds the api methods for login, pushing user data to mautic and forget password
 */
interface AuthApiInterface {

    //api method for doing the login operations
    @POST("/p/firebase/authenticate/v2/token")
    fun validate(@Body loginPayload: LoginPayload?): Single<LoginApiResponse>

    //api method for pushing user profile data to mautic
    @POST
    fun pushUserDataToMautic(
        @Body userDataForMautic: UserDataForMautic?, @Url url: String?
    ): Single<MauticOneSignalResponse>?

    //api method for forget password
    @POST
    fun forgetPassword(@Url url: String): Single<Response<ResponseBody>>


}
