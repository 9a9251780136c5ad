/*
 * Wraps ApiInterface for external education records, live events, secret event codes, certificates
 * and CPD reports, and returns RxJava Singles. Most methods pass the caller's auth token together
 * with either a fixed MobileAppsUrl endpoint or a URL built by the caller. Several methods cast
 * the interface's result to the Single type they declare. No method subscribes or keeps state; the
 * only field is the injected interface.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.AddExternalEducationBody
import com.zallalio.wcea.data.model.AddExternalEducationResponse
import com.zallalio.wcea.data.model.AddLiveEventEducationData
import com.zallalio.wcea.data.model.CPDReportResponse
import com.zallalio.wcea.data.model.EventCodeCheckingBody
import com.zallalio.wcea.data.model.EventDetailsFromSecretCode
import com.zallalio.wcea.data.model.EventEvilBody
import com.zallalio.wcea.data.model.EventEvilZip
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationResponse
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.presentation.certificate_viewer.model.JPEGCertificateResponse
import com.zallalio.wcea.presentation.certificate_viewer.model.PDFCertificateResponse
import com.zallalio.wcea.utils.MobileAppAPIUrls.MobileAppsUrl

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class ExternalRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun getExternalLibraries(token: String): Single<ExternalEducationResponse> {
        return apiInterface.getAllExternEducation(
                MobileAppsUrl.EXTERN_EDUCATION,
                token
        ) as Single<ExternalEducationResponse>
    }

    fun getExternalV2Libraries(
            token: String,
            externalEducationBody: ExternalEducationBody
    ): Single<ExternalEducationV2Response> {
        val url = MobileAppsUrl.EXTERN_EDUCATION_V2
        // Prints the endpoint and the body's toString to standard output on every call, before the
        // request Single is created.
        println("URL = $url\nExternalEducationBody = $externalEducationBody")
        return apiInterface.getAllExternEducationV2(
                url = url,
                token = token,
                externalEducationBody = externalEducationBody
        )
    }

    /**
     * Unlike the other V2 queries, the caller supplies the full URL here, and the !! throws
     * NullPointerException if the interface returns null.
     */
    fun getExternalV2LibrariesForLearningPath(
            token: String,
            url: String
    ): Single<ExternalEducationV2Response> {
        return apiInterface.getAllExternEducationV2ForLearningPath(
                url,
                token
        )!!
    }

    fun validAndGetEventDetails(
            token: String,
            body: EventCodeCheckingBody
    ): Single<EventDetailsFromSecretCode> {
        // Sends the secret-code body with the token and casts the result to the event-details
        // Single the caller receives.
        return apiInterface.validateSecretCode(
                token,
                body
        ) as Single<EventDetailsFromSecretCode>
    }

    fun getEventEvilStatement(
            token: String,
            body: EventEvilBody
    ): Single<EventEvilZip> {
        return apiInterface.getEventEvilStatement(
                token,
                body
        ) as Single<EventEvilZip>
    }

    fun getExternalV2LibrariesAll(token: String): Single<ExternalEducationV2Response> {
        return apiInterface.getAllExternEducationAll(
                MobileAppsUrl.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS,
                token
        )
    }

    fun generateCertificatePDFAndJPEG(
            token: String,
            requestBodyHashMap: HashMap<String, String>
    ): Single<PDFCertificateResponse> {
        // The cast only relabels the map's value type as nullable to match the interface; the same
        // map object is sent.
        return apiInterface.generateCertificatesPDFAndJPEG(
                MobileAppsUrl.GENERATE_CERTIFICATES,
                token,
                requestBodyHashMap as HashMap<String, String?>
        ) as Single<PDFCertificateResponse>
    }

    fun generateCertificateJPEG(
            token: String,
            requestBodyHashMap: HashMap<String, String>,
            guid: String
    ): Single<JPEGCertificateResponse> {
        // The guid is appended with no separator, so for guid "abc" the URL is the constant
        // followed directly by abc; the constant must already end where the id belongs.
        val url = "${MobileAppsUrl.GENERATE_CERTIFICATES_JPEG}$guid"
        return apiInterface.generateCertificatesJPEG(
                url,
                token
        ) as Single<JPEGCertificateResponse>
    }

    fun getCPDReport(
            token: String,
            externalEducationBody: ExternalEducationBody
    ): Single<CPDReportResponse> {
        return apiInterface.getCPDReport(
                MobileAppsUrl.CPD_REPORT,
                token,
                externalEducationBody
        )
    }

    /**
     * Creates a record by posting to the same EXTERN_EDUCATION endpoint that getExternalLibraries
     * reads from.
     */
    fun createExternalEducation(
            token: String,
            addExternalEducationBody: AddExternalEducationBody
    ): Single<AddExternalEducationResponse> {
        return apiInterface.createExternEducation(
                MobileAppsUrl.EXTERN_EDUCATION,
                token,
                addExternalEducationBody
        )
    }

    fun createNewLiveEvent(
            token: String,
            addExternalEducationBody: AddLiveEventEducationData
    ): Single<AddExternalEducationResponse> {
        // Uses that same endpoint too; it differs from createExternalEducation only in the body
        // type, AddLiveEventEducationData.
        return apiInterface.createNewLiveEvent(
                MobileAppsUrl.EXTERN_EDUCATION,
                token,
                addExternalEducationBody
        )
    }

    fun addCertificate(
            token: String,

            requestBodyHashMap: HashMap<String, RequestBody>,
            parts: ArrayList<MultipartBody.Part>
    ): Single<Response<ResponseBody>> {
        // Text fields go in params as RequestBody values and files go in as ready-built
        // MultipartBody parts, so callers must build both before calling.
        return apiInterface.addCertificate(
                url = MobileAppsUrl.ADD_CERTIFICATE,
                token = token,
                params = requestBodyHashMap,
                files = parts
        )
    }

    /**
     * Both the Single and its item are nullable, so callers must null-check the result before
     * subscribing; no token is sent, only the given URL.
     */
    fun downloadCertificate(url: String): Single<ResponseBody?>? {
        return apiInterface.callDownloadCertificate(
                url
        )
    }

}
