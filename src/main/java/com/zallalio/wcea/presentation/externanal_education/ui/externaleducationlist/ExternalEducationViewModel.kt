/*
 * Fetches external education lists, a CPD report and certificate files through ExternalUseCase,
 * and publishes each result to its own LiveData field for the screen to observe. Every request
 * sets progressShow to true, subscribes on the io scheduler and delivers on the main thread, then
 * clears the flag and posts either the response or an error. The three list and report calls share
 * one error mapping: an HttpException with code 404 becomes the not-found string, and anything
 * else becomes the server-error string. All subscriptions go into one CompositeDisposable, which
 * onCleared disposes.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.CPDReportResponse
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationResponse
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.domain.ExternalUseCase
import com.zallalio.wcea.presentation.certificate_viewer.model.JPEGCertificateResponse
import com.zallalio.wcea.presentation.certificate_viewer.model.PDFCertificateResponse
import com.zallalio.wcea.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ExternalEducationViewModel @Inject constructor(
    val externalUseCase: ExternalUseCase
) : ViewModel() {
    /**
     * Collects every subscription so onCleared can cancel requests still in flight; once disposed,
     * RxJava disposes any subscription added afterwards straight away.
     */
    private val disposable = CompositeDisposable()


    val externalMutableLiveData = MutableLiveData<ExternalEducationResponse>()
    val externalV2MutableLiveData = MutableLiveData<ExternalEducationV2Response>()
    val externalV2MutableLiveDataLearningPath = MutableLiveData<ExternalEducationV2Response>()
    /**
     * One flag shared by all five requests, so overlapping calls each set and clear the same
     * value.
     */
    val progressShow = MutableLiveData<Boolean>()
    /**
     * Carries localized user-facing text from string resources, never the raw exception message.
     */
    val error = MutableLiveData<String>()
    val cpdReportResponse = MutableLiveData<CPDReportResponse>()
    /**
     * JvmField exposes these as plain public fields to Java callers, with no getter.
     */
    @JvmField
    val pdfCertificateLiveData = MutableLiveData<PDFCertificateResponse>()
    @JvmField
    val jpegCertificateLiveData = MutableLiveData<JPEGCertificateResponse>()


    /**
     * Results go to externalV2MutableLiveData, and the comma-separated topology_level_3 of each
     * payload item is expanded first.
     */
    fun getAllEducations(token:String,context: Context,externalEducationBody: ExternalEducationBody) {
        progressShow.value = true
        externalUseCase.getAllExternalV2Educations(token,externalEducationBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                response.payload?.forEach{ externalEducationPayload->
                    externalEducationPayload.topology_level_3?.let {
                        // Splits the raw string on commas, so "A,B" becomes ["A", "B"]; an empty
                        // string yields a one-element list holding "".
                        externalEducationPayload.topologyLevel3 = it.split(",").toMutableList() as java.util.ArrayList<String>?
                    }?: run{
                        // A null topology_level_3 gives an empty list, so observers never read a
                        // null topologyLevel3.
                        externalEducationPayload.topologyLevel3 = arrayListOf()
                    }
                }
                // The flag is cleared before the response is posted, and only after every payload
                // item has been rewritten.
                progressShow.value = false
                externalV2MutableLiveData.value = response
            }, { error: Throwable? ->
                if (error != null && error is HttpException) {
                    // Only code 404 gets the not-found message; any other HTTP status, such as
                    // 500, falls through to the server-error message.
                    when (error.code()) {
                        404 -> this.error.value = context.getString(R.string.not_found_str)
                        else -> this.error.value = context.getString(R.string.server_error_str)
                    }
                } else {
                    // Any failure that is not an HttpException is reported with the generic
                    // server-error message.
                    this.error.value = context.getString(R.string.server_error_str)
                }
                error?.let {
                    // The crash log is sent only when the throwable has a localized message, so
                    // the !! below cannot throw.
                    if (it.localizedMessage != null) {
                        Utils.sendCrashLogFirebase(
                            context,
                            "unidentified_exception",
                            it.localizedMessage!!
                        )
                    }
                }
                // Runs last, after the error text is set and the log is sent.
                this.progressShow.value = false
            })
            .addTo(disposable)
    }

    /**
     * Loads from a caller-supplied url rather than a request body and posts to a separate
     * LiveData, so the main list is not overwritten.
     */
    fun getAllEducationsBasedOnLearningPath(token:String,context: Context,url:String) {
        progressShow.value = true
        externalUseCase.getAllExternalV2EducationsForLearningPath(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                progressShow.value = false
                // Same topology expansion as getAllEducations, but here progress was already
                // cleared before the loop runs.
                response.payload?.forEach{ externalEducationPayload->
                    externalEducationPayload.topology_level_3?.let {
                        externalEducationPayload.topologyLevel3 = it.split(",").toMutableList() as java.util.ArrayList<String>?
                    }?: run{
                        externalEducationPayload.topologyLevel3 = arrayListOf()
                    }
                }
                // Observers of the learning-path list receive the already-split topologyLevel3
                // values.
                externalV2MutableLiveDataLearningPath.value = response

            }, { error: Throwable? ->
                if (error != null && error is HttpException) {
                    when (error.code()) {
                        404 -> this.error.value = context.getString(R.string.not_found_str)
                        else -> this.error.value = context.getString(R.string.server_error_str)
                    }
                } else {
                    this.error.value = context.getString(R.string.server_error_str)
                }
                error?.let {
                    if (it.localizedMessage != null) {
                        Utils.sendCrashLogFirebase(
                            context,
                            "unidentified_exception",
                            it.localizedMessage!!
                        )
                    }
                }
                this.progressShow.value = false
            })
            .addTo(disposable)
    }

    /**
     * Requests the CPD report with the same body type as the education list and applies no
     * post-processing before posting it.
     */
    fun getUserCPDReport(token:String,context: Context,externalEducationBody: ExternalEducationBody)  {
        progressShow.value = true
        externalUseCase
            .getCPDReport(token,externalEducationBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                 progressShow.value = false
                    // The response is posted as received from the use case.
                    cpdReportResponse.value = response

            }, { error: Throwable? ->
                if (error != null && error is HttpException) {
                    when (error.code()) {
                        404 -> this.error.value = context.getString(R.string.not_found_str)
                        else -> this.error.value = context.getString(R.string.server_error_str)
                    }
                } else {
                    this.error.value = context.getString(R.string.server_error_str)
                }
                error?.let {
                    if (it.localizedMessage != null) {
                        Utils.sendCrashLogFirebase(
                            context,
                            "unidentified_exception",
                            it.localizedMessage!!
                        )
                    }
                }
                this.progressShow.value = false
            })
            .addTo(disposable)
    }

       /**
        * The result goes only to pdfCertificateLiveData, even though both formats are named. On
        * failure the only effect is that the progress flag is cleared: no error text and no crash
        * log.
        */
       fun generateCertificatePDFAndJPEG(token:String,requestBodyHashMap: HashMap<String, String>) {
        progressShow.value = true
        externalUseCase.generateCertificatePDFAndJPEG(token,requestBodyHashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                progressShow.value = false
                pdfCertificateLiveData.value = response

            }, { error: Throwable? ->
                progressShow.value = false
            })
            .addTo(disposable)
    }

    /**
     * Passes guid through to the use case and posts the result to jpegCertificateLiveData.
     * Failures are handled as in the PDF call, by clearing progress only.
     */
    fun generateCertificateJPEG(token:String,requestBodyHashMap: HashMap<String, String>,guid:String) {
        progressShow.value = true
        externalUseCase.generateCertificateJPEG(token,requestBodyHashMap,guid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                progressShow.value = false
                jpegCertificateLiveData.value = response

            }, { error: Throwable? ->
                progressShow.value = false
            })
            .addTo(disposable)
    }

    /**
     * Disposing first stops callbacks from writing to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
