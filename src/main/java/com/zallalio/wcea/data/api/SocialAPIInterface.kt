/*
 * Retrofit contract with one POST to user_add; because that path has no leading slash, it resolves
 * beneath the base URL's path.
 */
package com.zallalio.wcea.data.api

import com.zallalio.wcea.data.model.AddUserBody
import com.zallalio.wcea.data.model.UserAddResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface SocialAPIInterface {


    //method for doing social connect validate call.
    @POST("user_add")
    fun validate(@Body addUser: AddUserBody?): Single<UserAddResponse>
}
