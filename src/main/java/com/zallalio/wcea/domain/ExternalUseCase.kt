/*
 * Domain wrapper over ExternalRepository for externally recorded education, live events,
 * certificates and CPD reports. Each method hands its arguments straight to one repository call
 * and returns the resulting Single, adding no caching, mapping or threading. Most calls take the
 * auth token as an explicit argument, so the caller must supply a current one. downloadCertificate
 * takes only a URL.
 */
package com.zallalio.wcea.domain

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
import com.zallalio.wcea.data.repository.ExternalRepository
import com.zallalio.wcea.presentation.certificate_viewer.model.JPEGCertificateResponse
import com.zallalio.wcea.presentation.certificate_viewer.model.PDFCertificateResponse

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class ExternalUseCase @Inject constructor(val externalRepository: ExternalRepository) {
    fun getAllExternalEducations(token:String):Single<ExternalEducationResponse> {
        return externalRepository.getExternalLibraries(token)
    }
    /**
     * The V2 variants all return ExternalEducationV2Response. This one sends the filter body, the
     * learning-path variant sends a prebuilt URL, and the All variant sends no filter at all.
     */
    fun getAllExternalV2Educations(token:String,externalEducationBody: ExternalEducationBody):Single<ExternalEducationV2Response> {
        return externalRepository.getExternalV2Libraries(token,externalEducationBody)
    }
    fun getAllExternalV2EducationsForLearningPath(token:String,url:String):Single<ExternalEducationV2Response> {
        return externalRepository.getExternalV2LibrariesForLearningPath(token,url)
    }
    /**
     * Sends the code-checking body and returns the event details the repository resolves for it.
     */
    fun validAndGetEventDetails(token: String, body: EventCodeCheckingBody): Single<EventDetailsFromSecretCode> {
       return externalRepository.validAndGetEventDetails(token,body);
    }
    fun getEventEvilStatement(token: String, body: EventEvilBody): Single<EventEvilZip> {
       return externalRepository.getEventEvilStatement(token,body);
    }

    fun getAllExternalV2EducationsAll(token: String): Single<ExternalEducationV2Response> {
        return externalRepository.getExternalV2LibrariesAll(token);
    }


    /**
     * The string map is passed to the repository as it is, so its keys and values are whatever the
     * caller builds.
     */
    fun generateCertificatePDFAndJPEG(token: String, requestBodyHashMap: HashMap<String, String>): Single<PDFCertificateResponse> {
        return externalRepository.generateCertificatePDFAndJPEG(token,requestBodyHashMap);
    }

    /**
     * Takes the same string map plus a guid, and returns the JPEG-only response type.
     */
    fun generateCertificateJPEG(token: String, requestBodyHashMap: HashMap<String, String>,guid: String): Single<JPEGCertificateResponse> {
        return externalRepository.generateCertificateJPEG(token,requestBodyHashMap,guid);
    }

    fun getCPDReport(token: String,externalEducationBody: ExternalEducationBody): Single<CPDReportResponse> {
        return externalRepository.getCPDReport(token,externalEducationBody);
    }

    fun createNewLibraries(token: String, addExternalEducationBody: AddExternalEducationBody): Single<AddExternalEducationResponse> {
        return externalRepository.createExternalEducation(token,addExternalEducationBody);
    }

    /**
     * Uses AddExternalEducationResponse as its result type, the same as createNewLibraries.
     */
    fun createNewLiveEvent(token: String, addExternalEducationBody: AddLiveEventEducationData): Single<AddExternalEducationResponse> {
        return externalRepository.createNewLiveEvent(token,addExternalEducationBody);
    }

    fun addCertificate(token: String, requestBodyHashMap: HashMap<String, RequestBody>, parts: ArrayList<MultipartBody.Part?>): Single<Response<ResponseBody?>?>? {
        // The cast to a list with non-null elements is unchecked at runtime because of type
        // erasure. The same list, null entries included, reaches the repository, and the result is
        // likewise cast to the declared Single type.
        return externalRepository.addCertificate(token,requestBodyHashMap,parts as ArrayList<MultipartBody.Part>) as Single<Response<ResponseBody?>?>;
    }

    fun downloadCertificate(url: String): Single<ResponseBody?>?  {
        return externalRepository.downloadCertificate(url);
    }
}
