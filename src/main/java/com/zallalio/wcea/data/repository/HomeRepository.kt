/*
 * A thin layer between the home screens and ApiInterface. Each method forwards its arguments to
 * one ApiInterface call and returns that Single unchanged, with no caching, threading or error
 * handling, so subscribers choose their own schedulers. The methods that take a URL expect the
 * caller to have built the full request address, and the token goes first wherever one is needed.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.DataModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModelForMultiple
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.MultiCourseDownloadResponse
import com.zallalio.wcea.data.model.SocialConnectLoginResponse
import com.zallalio.wcea.data.model.TestEncryptCourseResluttModel
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class HomeRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    /**
     * A null query is sent as an empty string, so getCoursesList(1, null) and getCoursesList(1,
     * "") make the same request.
     */
    fun getCoursesList(page: Int, query: String?): Single<CourseResultModel> {
        return apiInterface.getCoursesList(page, query ?: "")
    }

    fun getCoursesListBasedOnUrl(url: String): Single<CourseResultModel> {
        return apiInterface.getCoursesBasedOnFilter(url) as Single<CourseResultModel>
    }

    fun getWebinarsListBasedOnUrl(url: String): Single<WebinarsResponse> {
        return apiInterface.getWebinarsBasedOnFilter(url)
    }

    fun getCoursesListBasedOnBundle(url: String): Single<CourseResultModel> {
        return apiInterface.getCoursesBasedOnBundles(url)
    }

    fun getEncryptCourses(
            token: String,
            encryptCourseRequestModel: EncryptCourseRequestModel
    ): Single<EncryptCourseResultModel> {
        return apiInterface.getCourseEncrypt(token, encryptCourseRequestModel)
    }

    /**
     * The multiple and multiple-new variants differ in body and return type. The new one takes a
     * DataModel and returns a nullable Single that holds a nullable response.
     */
    fun getEncryptCoursesMultiple(
            token: String,
            encryptCourseRequestModel: EncryptCourseRequestModelForMultiple
    ): Single<MultiCourseDownloadResponse> {
        return apiInterface.getCourseEncryptMultiple(token, encryptCourseRequestModel)
    }

    fun getEncryptCoursesMultipleNew(
            token: String,
            encryptCourseRequestModel: DataModel
    ): Single<MultiCourseDownloadResponse?>? {
        return apiInterface.getCourseEncryptMultipleNew(token, encryptCourseRequestModel) as Single<MultiCourseDownloadResponse?>
    }

    fun getTestEncrypt(): Single<TestEncryptCourseResluttModel> {
        return apiInterface.getTestEncrypt()
    }

    /**
     * Returns the raw ResponseBody without parsing it, so reading and closing the body is left to
     * the subscriber.
     */
    fun downloadCourse(url: String): Single<ResponseBody> {
        return apiInterface.downloadCourseExam(url)
    }

    fun getCourseBasedOnId(url: String): Single<CourseDetailResponse> {
        return apiInterface.getCoursesBasedOnCourseId(url)
    }

    fun getCourseBasedOnIds(url: String): Single<CourseResultModel> {
        return apiInterface.getCoursesBasedOnCourseIds(url)
    }

    fun getSocialGroupDetail(url: String): Single<SocialGroupDetailResponse> {
        return apiInterface.socialGroupDetailAPI(url) as Single<SocialGroupDetailResponse>
    }

    /**
     * The map is cast to the key type that ApiInterface declares, and its entries pass through
     * unchanged.
     */
    fun loginSocialConnectUser(url: String, map: Map<String, String>): Single<SocialConnectLoginResponse> {
        return apiInterface.addLoginToSocial(url, map as Map<String?, String>) as Single<SocialConnectLoginResponse>
    }
}
