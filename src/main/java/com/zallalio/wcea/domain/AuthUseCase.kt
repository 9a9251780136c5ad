/*
 * Thin domain layer over AuthRepository for login, credential recovery, profile, terms, exam
 * submission, usage counts and marketing sync. Each method forwards to one repository call and
 * returns its RxJava Single unchanged, so threading, subscription and error handling stay with the
 * caller. Methods typed Response leave the HTTP status check to the caller, while the others hand
 * over only the parsed body.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.AcceptResponse
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.IsFirstLoginRequestModel
import com.zallalio.wcea.data.model.LoginApiResponse
import com.zallalio.wcea.data.model.LoginPayload
import com.zallalio.wcea.data.model.MauticOneSignalResponse
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.UserDataForMautic
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse
import com.zallalio.wcea.data.repository.AuthRepository
import com.zallalio.wcea.utils.MobileAppAPIUrls

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class AuthUseCase @Inject constructor(val authRepository: AuthRepository) {
    /**
     * Packs the raw username and password into a LoginPayload, with no trimming or validation
     * here.
     */
    fun validate(username:String,password:String): Single<LoginApiResponse> {
        return authRepository.validate(LoginPayload(username, password))
    }
    fun forgetPassword(url: String): Single<Response<ResponseBody>> {
        return authRepository.forgetPassword(url)
    }
    fun forgetUserName(url: String): Single<Response<ResponseBody>> {
        return authRepository.forgetUserName(url)
    }
    fun getProfile(): Single<ProfileResponse> {
        return authRepository.getProfile()
    }
    fun getCouncilCategories(url:String): Single<ResponseBody> {
        return authRepository.getCouncilCategories(url)
    }
    fun acceptTerms(): Single<Response<AcceptResponse>> {
        return authRepository.acceptTerms()
    }
    fun submitExam(examSubmitRequest: ExamRequestModel) : Single<Response<ResponseBody>>  {
        // Unlike the calls that take a URL, this one fixes the endpoint to the EXAM_SUBMIT
        // constant, so callers pass only the request model.
        return authRepository.submitExam(examSubmitRequest,MobileAppAPIUrls.MobileAppsUrl.EXAM_SUBMIT)
    }

    fun getUsersDataCount(url: String): Single<Response<UserDataCountResponse>> {
        return authRepository.getUsersCountData(url)
    }

    fun isFirstLogin(isFirstLoginRequestModel: IsFirstLoginRequestModel) : Single<Response<ResponseBody>>{
        return authRepository.isFirstLogin(isFirstLoginRequestModel)
    }

    /**
     * The target URL comes from the caller, so the same method serves whatever endpoint is passed
     * in.
     */
    fun pushUserDataToMautic(userDataForMautic: UserDataForMautic,url:String) : Single<MauticOneSignalResponse> {
        return  authRepository.pushUserDataToMautic(userDataForMautic,url)
    }
}
