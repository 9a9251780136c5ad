/*
 * Declares the Retrofit endpoints for courses, exams, external education, certificates, learning
 * paths, live events, webinars and social groups. Every method returns an RxJava Single except
 * one, which returns a plain Call. Most methods take their full target through @Url, which
 * replaces the base URL; a few use fixed absolute URLs on other hosts, or root-relative paths
 * resolved against the base URL's host. Methods returning Single<Response<T>> deliver any HTTP
 * status as a success, while those returning the bare body type signal non-2xx statuses as errors.
 */
package com.zallalio.wcea.data.api

import com.zallalio.wcea.data.model.AddExternalEducationBody
import com.zallalio.wcea.data.model.AddExternalEducationResponse
import com.zallalio.wcea.data.model.AddLiveEventEducationData
import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.CPDReportResponse
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.DataModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModelForMultiple
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.EventCodeCheckingBody
import com.zallalio.wcea.data.model.EventDetailsFromSecretCode
import com.zallalio.wcea.data.model.EventEvilBody
import com.zallalio.wcea.data.model.EventEvilZip
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationResponse
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.FilterAPIResponse
import com.zallalio.wcea.data.model.LearningPathResponse
import com.zallalio.wcea.data.model.MultiCourseDownloadResponse
import com.zallalio.wcea.data.model.SocialConnectLoginResponse
import com.zallalio.wcea.data.model.SocialConnectRegisterResponse
import com.zallalio.wcea.data.model.TestEncryptCourseResluttModel
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.group_join.GroupJoinResponse
import com.zallalio.wcea.data.model.live_events.LiveEventCompleteStatus
import com.zallalio.wcea.data.model.live_events.LiveEventReadyForAssessmentResponse
import com.zallalio.wcea.data.model.live_events.RegistrationPayload
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.data.model.usersmodules.UsersModulesDetailResponse
import com.zallalio.wcea.data.model.webinar.NumberOfRegistrantsResponse
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse
import com.zallalio.wcea.data.model.write_to_timeline.WriteToTimelineResponse
import com.zallalio.wcea.presentation.certificate_viewer.model.JPEGCertificateResponse
import com.zallalio.wcea.presentation.certificate_viewer.model.PDFCertificateResponse

import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation of each method at runtime from its annotations.
 * Authenticated calls send the token in X-Authorization, except the course-encryption endpoints
 * and getEventEvilStatement, which use Authorization.
 */
interface ApiInterface {

    @Headers("Content-Type: application/json")
    @PUT
    fun createExternEducation(
        @Url url: String,
        @Header("X-Authorization") token: String,
        @Body addExternalEducationBody: AddExternalEducationBody?
    ): Single<AddExternalEducationResponse>


    /**
     * Same PUT shape as createExternEducation but with a live-event payload, and it decodes into
     * the same AddExternalEducationResponse type.
     */
    @Headers("Content-Type: application/json")
    @PUT
    fun createNewLiveEvent(
        @Url url: String,
        @Header("X-Authorization") token: String,
        @Body addExternalEducationBody: AddLiveEventEducationData?
    ): Single<AddExternalEducationResponse>


    @Headers("Content-Type: application/json")
    @POST
    fun getAllExternEducation(
        @Url url: String,
        @Header("X-Authorization") token: String?
    ): Single<ExternalEducationResponse?>?

    @GET
    @Headers("Content-Type: application/json")
    fun getAllExternEducationV2ForLearningPath(
        @Url url: String?,
        @Header("X-Authorization") token: String?
    ): Single<ExternalEducationV2Response>?

    @Headers("Content-Type: application/json")
    @POST
    fun getAllExternEducationV2(
        @Url url: String?,
        @Header("X-Authorization") token: String?, @Body externalEducationBody: ExternalEducationBody?
    ): Single<ExternalEducationV2Response>


    /**
     * Returns the same ExternalEducationV2Response as the POST variant but by GET with no body, so
     * the URL and token alone decide what comes back.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getAllExternEducationAll(
        @Url url: String?,
        @Header("X-Authorization") token: String?
    ): Single<ExternalEducationV2Response>

    /**
     * Posts the same ExternalEducationBody that getAllExternEducationV2 uses, but decodes the
     * reply as a CPDReportResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getCPDReport(
        @Url url: String,
        @Header("X-Authorization") token: String,
        @Body externalEducationBody: ExternalEducationBody?
    ): Single<CPDReportResponse>

    /**
     * The absolute URL in the annotation bypasses the configured base URL. Because this method
     * returns a Call rather than a Single, it runs only when the caller invokes execute or
     * enqueue, and a non-2xx reply arrives as a Response with an error body instead of as an
     * exception.
     */
    @Headers("Content-Type: application/json")
    @POST("https://course-api.example/Prod/modcourse")
    fun getCourseEncrypLearningPath(
        @Header("Authorization") token: String,
        @Body encryptCourseRequestModel: EncryptCourseRequestModel
    ): Call<EncryptCourseResultModel?>

    /**
     * Posts to the same endpoint as getCourseEncrypLearningPath, but wrapped in a Single; the
     * request is sent only on subscription and fails with an error on a non-2xx status.
     */
    @Headers("Content-Type: application/json")
    @POST("https://course-api.example/Prod/modcourse")
    fun getCourseEncrypt(
        @Header("Authorization") token: String,
        @Body encryptCourseRequestModel: EncryptCourseRequestModel
    ): Single<EncryptCourseResultModel>


    /**
     * Posts to a second fixed endpoint; getCourseEncryptMultipleNew hits the same URL with a
     * DataModel body, and both decode a MultiCourseDownloadResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("https://course-api.example/Prod/modlession")
    fun getCourseEncryptMultiple(
        @Header("Authorization") token: String,
        @Body encryptCourseRequestModel: EncryptCourseRequestModelForMultiple
    ): Single<MultiCourseDownloadResponse>

    @Headers("Content-Type: application/json")
    @POST("https://course-api.example/Prod/modlession")
    fun getCourseEncryptMultipleNew(
        @Header("Authorization") token: String,
        @Body encryptCourseRequestModel: DataModel
    ): Single<MultiCourseDownloadResponse>

    /**
     * Takes no parameters, so the POST carries an empty body and no Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("https://encryption-api.example/Prod/encryptiontest")
    fun getTestEncrypt(): Single<TestEncryptCourseResluttModel>

    @GET
    @Headers("Content-Type: application/json")
    @Streaming
    fun downloadCourseExam(@Url url: String): Single<ResponseBody>

    /**
     * The leading slash resolves the path against the base URL's host root, dropping any path
     * segments of the base URL.
     */
    @GET("/contentapi/bundles")
    fun getBundles(): Single<List<BundleResponse>>

    /**
     * This GET and the ones after it take a fully built URL, so paging, ids and filters are
     * whatever the caller encoded into it; only the decoded model type differs between them.
     */
    @GET
    fun getCoursesBasedOnBundles(@Url url: String): Single<CourseResultModel>

    @GET
    fun getCoursesBasedOnCourseId(@Url url: String): Single<CourseDetailResponse>

    @GET
    fun getCoursesBasedOnCourseIds(@Url url: String): Single<CourseResultModel>

    @GET
    fun getCoursesBasedOnFilter(@Url url: String?): Single<CourseResultModel?>?

    @GET
    fun getWebinarsBasedOnFilter(@Url url: String?): Single<WebinarsResponse>

    @GET
    fun getCoursesBasedOnFilterScreen(@Url url: String?): Single<FilterAPIResponse?>?

    @GET
    fun getCoursesBasedOnCourseIdForAds(@Url url: String?): Single<CourseResultModel>?

    @GET("/courses?ajax=true")
    fun getCoursesList(@Query("page") page: Int, @Query("query") query: String): Single<CourseResultModel>

    @GET("/courses?ajax=true")
    fun getCoursesListForProfiler(
        @Query("mobile") isTrue: Boolean
    ): Single<FilterAPIResponse>

    /**
     * Adds the country value under the literal key country[] after the mobile flag, on the same
     * /courses?ajax=true path.
     */
    @GET("/courses?ajax=true")
    fun getCoursesListForFilter(
        @Query("mobile") isTrue: Boolean, @Query("country[]") country: String
    ): Single<FilterAPIResponse?>?

    @POST("https://evaluation-api.example/prod/getmyliveeventeval")
    fun getEventEvilStatement(
        @Header("Authorization") token: String,
        @Body body: EventEvilBody
    ): Single<EventEvilZip?>?


    @GET
    fun executeBarCodeUrl(@Url url: String): Single<Response<ResponseBody>>?

    @Multipart
    @POST
    fun addCertificate(
        @Url url: String, @Header("X-Authorization") token: String, @PartMap params: HashMap<String, RequestBody>,
        @Part files: MutableList<MultipartBody.Part>
    ): Single<Response<ResponseBody>>

    /**
     * Multipart POST: each map key names a form part holding its RequestBody, and filePart is
     * added as one more part; no auth header is attached.
     */
    @Multipart
    @POST
    fun createPost(
        @Url url: String,
        @PartMap map: HashMap<String, RequestBody>,
        @Part filePart: MultipartBody.Part
    ): Single<WriteToTimelineResponse>?

    @GET
    @Headers("Content-Type: application/json")
    fun callDownloadCertificate(@Url url: String): Single<ResponseBody?>?

    @Headers("Content-Type: application/json")
    @POST
    fun groupJoin(@Url url: String?, @QueryMap map: Map<String?, String?>?): Single<GroupJoinResponse?>

    /**
     * GETs with a JSON Content-Type header even though the request has no body to describe.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun socialGroupDetailAPI(@Url url: String): Single<SocialGroupDetailResponse?>?

    @Headers("Content-Type: application/json")
    @POST
    fun addUser(@Url url: String?, @QueryMap map: Map<String?, String>?): Single<SocialConnectRegisterResponse?>

    /**
     * As with groupJoin and addUser, every map entry becomes a URL query parameter; Retrofit
     * rejects a null map, a null key or a null value when the call is built.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun addLoginToSocial(@Url url: String?, @QueryMap map: Map<String?, String>?): Single<SocialConnectLoginResponse?>

    /**
     * Form-encodes each map entry as a field in the POST body; Retrofit rejects any entry whose
     * value is null, so each value must be set before the call.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    fun generateCertificatesPDFAndJPEG(
        @Url url: String,
        @Header("X-Authorization") token: String,
        @FieldMap params: HashMap<String, String?>
    ): Single<PDFCertificateResponse?>?

    @GET
    @Headers("Content-Type: application/json")
    fun generateCertificatesJPEG(
        @Url url: String,
        @Header("X-Authorization") token: String
    ): Single<JPEGCertificateResponse?>?

    @GET
    fun getActiveWebinars(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<RegisteredWebinarsResponse?>>?


    @GET
    fun checkForLiveEventReadyForAssessment(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<LiveEventReadyForAssessmentResponse?>>?

    @GET
    fun checkForLiveEventUserAttendence(
        @Header("X-Authorization") token: String,
        @Url url: String?
    ): Single<Response<LiveEventCompleteStatus?>>?

    @PUT
    fun completeLiveEvent(@Header("X-Authorization") token: String?, @Url url: String?): Single<Response<ResponseBody>>?

    @GET
    fun checkForLiveEventStatus(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<LiveEventCompleteStatus?>?>?


    @GET
    fun checkForLiveEventRegisteration(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<RegistrationPayload?>>?


    @GET
    fun getLearningPathFromID(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<LearningPathResponse?>?>?


    @GET
    fun getLearningPathModuleDetails(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<UsersModulesDetailResponse?>>

    /**
     * PUT with no parameters besides URL and token, so an empty body is sent, and the result is
     * judged from the Response status because ResponseBody carries no parsed model.
     */
    @PUT
    fun setLearningPathComplete(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<ResponseBody>>?


    @GET
    fun getWebinarList(
        @Url url: String?
    ): Single<WebinarsResponse>


    /**
     * Unlike getWebinarList, which sends no token and fails on non-2xx statuses, this wraps the
     * reply in Response, so the caller inspects a 4xx or 5xx status instead of receiving an error.
     */
    @GET
    fun getWebinar(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<NumberOfRegistrantsResponse?>>


    /**
     * The request carries only the URL and the optional X-Authorization header, with an empty POST
     * body.
     */
    @POST
    fun registerUserToWebinar(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<ResponseBody?>>


    /**
     * Identical in shape to registerUserToWebinar: an empty-body POST whose result is read from
     * the Response status.
     */
    @POST
    fun registerUserToLiveEvent(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<ResponseBody?>>


    @GET
    fun getWebinarExamResponse(
        @Header("X-Authorization") token: String?,
        @Url url: String?
    ): Single<Response<WebinarExamResponse?>>

    /**
     * A fixed absolute URL on another host, yet it sends the token in X-Authorization rather than
     * Authorization, and the JSON body is required.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/mobileApp/validateSecretCode")
    fun validateSecretCode(
        @Header("X-Authorization") token: String?,
        @Body body: EventCodeCheckingBody
    ): Single<EventDetailsFromSecretCode?>?

}
