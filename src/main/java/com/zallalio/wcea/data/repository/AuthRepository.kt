/*
 * Exposes login, password and username recovery, profile, terms, exam and first-login calls as
 * RxJava Singles by forwarding to authApiInterface or profileApiInterface. Most methods hand their
 * arguments straight to one interface call and return its Single as it is. getProfile first builds
 * a ProfileBody from a password helper and a stored country code. The injected context is read
 * only by getProfile.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.common.ApplicationClass
import com.zallalio.wcea.data.api.AuthApiInterface
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.AcceptResponse
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.IsFirstLoginRequestModel
import com.zallalio.wcea.data.model.LoginApiResponse
import com.zallalio.wcea.data.model.LoginPayload
import com.zallalio.wcea.data.model.MauticOneSignalResponse
import com.zallalio.wcea.data.model.ProfileBody
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.UserDataForMautic
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse
import com.zallalio.wcea.utils.MobileAppAPIUrls.MobileAppsUrl
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class AuthRepository @Inject constructor(
    val authApiInterface: AuthApiInterface,
    val profileApiInterface: ProfileApiInterface,
    val context: ApplicationClass
) {

    fun validate(loginPayload: LoginPayload): Single<LoginApiResponse> {
        return authApiInterface.validate(loginPayload)
    }

    fun forgetPassword(url: String): Single<Response<ResponseBody>> {
        // The caller's string becomes the whole query after the '?', so it must already be encoded
        // name=value pairs joined with '&'.
        return authApiInterface.forgetPassword("https://app.learning.example/p/v1/forgotPassword?$url")
    }

    fun forgetUserName(url: String): Single<Response<ResponseBody>> {
        // This goes through the same forgetPassword interface call, and only the endpoint path
        // differs, so both methods share one response type.
        return authApiInterface.forgetPassword("https://app.learning.example/p/v1/forgotUser?$url")
    }


    fun getProfile(): Single<ProfileResponse> {
        // Prefs may return null, so the elvis falls back to an empty string when no country code
        // is stored.
        val countryCode = Prefs.getString("country_code", "") ?: ""
        return profileApiInterface.getProfile(
            ProfileBody(
                Utils.getProfilePassword(context)
            ).apply {
                // The country code is set after construction because ProfileBody is built from the
                // password alone.
                this.countryCode = countryCode
            }
        )
    }

    fun getCouncilCategories(url: String): Single<ResponseBody> {
        return profileApiInterface.getCouncilCategories(url)
    }

    fun acceptTerms(): Single<Response<AcceptResponse>> {
        return profileApiInterface.acceptTerms() as Single<Response<AcceptResponse>>
    }


    fun submitExam(
        examSubmitRequest: ExamRequestModel,
        url: String
    ): Single<Response<ResponseBody>> {
        return profileApiInterface.submitExam(
            examSubmitRequest,
            MobileAppsUrl.EXAM_SUBMIT
        )
    }

    fun getUsersCountData(url: String): Single<Response<UserDataCountResponse>> {
        return profileApiInterface.getUsersDataCount(
            url = url
        )
    }

    fun isFirstLogin(isFirstLoginRequestModel: IsFirstLoginRequestModel): Single<Response<ResponseBody>> {
        return profileApiInterface.isFirstLogin(
            isFirstLoginRequestModel
        )
    }

    fun pushUserDataToMautic(
        userDataForMautic: UserDataForMautic,
        url: String
    ):Single<MauticOneSignalResponse>{
        // The !! turns a null return from the interface into a NullPointerException here, instead
        // of handing callers a null Single.
        return authApiInterface.pushUserDataToMautic(userDataForMautic, url)!!
    }
}
