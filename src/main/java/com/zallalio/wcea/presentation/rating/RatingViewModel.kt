/*
 * Submits ratings and evaluation statements to the profile API, updates an exam's status, and
 * loads external education entries, with each result published through its own LiveData. Every
 * request subscribes on the IO scheduler and delivers callbacks on the main thread. All
 * subscriptions are held in one CompositeDisposable, which onCleared disposes. Both submit methods
 * follow the same path: log a start analytics event, check DataHolder connectivity, post
 * IN_PROGRESS, then post SUCCESS on status 200 or ERROR with a message otherwise.
 */
package com.zallalio.wcea.presentation.rating

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.EvaluationRequest
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.RatingRequest
import com.zallalio.wcea.domain.ExternalUseCase
import com.zallalio.wcea.domain.PreviewUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.MobileAppAPIUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RatingViewModel @Inject constructor(
    private val profileApiInterface: ProfileApiInterface,
    var previewUseCase: PreviewUseCase,
    val applicationContext: Application,
    val externalUseCase: ExternalUseCase
) :
    AndroidViewModel(applicationContext) {


    /**
     * Starts at NOT_REQUESTED so observers can tell that no rating has been sent yet. Each
     * saveRating call moves it to IN_PROGRESS and then to SUCCESS or ERROR, or straight to ERROR
     * when offline.
     */
    val ratingResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Holds an empty string until updateStatusExam succeeds, then "complete". A failed update
     * leaves it unchanged, so observers only ever see the success.
     */
    val updateResponse: MutableLiveData<String> = MutableLiveData("")

    val evaluationResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * Collects the subscriptions from all four request methods, so that onCleared can stop
     * callbacks that would otherwise write to LiveData after the view model is gone.
     */
    private val disposable = CompositeDisposable()
    val externalV2MutableLiveData: MutableLiveData<ExternalEducationV2Response> =
        MutableLiveData()
    /**
     * Set true when getAllEducations starts, and set false on both its success and error paths.
     */
    val progressShow: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fetches external education entries for the given body and publishes the response after
     * post-processing each item; the context parameter is not used here.
     */
    fun getAllEducations(token: String, context: Context, externalEducationBody: ExternalEducationBody) {
        progressShow.value = true

        // subscribeOn runs the request on IO and observeOn moves callbacks to the main thread,
        // which the direct .value assignments below require.
        externalUseCase.getAllExternalV2Educations(token, externalEducationBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->

                // Expand the comma-separated topology level 3 into a list
                it.payload?.forEach {
                    if (it.topology_level_3 != null) {
                        // Example: "a,b,c" becomes ["a", "b", "c"]. Spaces are kept, so "a, b"
                        // gives ["a", " b"]. An empty string gives a one-element list holding "".
                        it.topologyLevel3 = ArrayList(it.topology_level_3.split(","))
                    } else {
                        it.topologyLevel3 = ArrayList()
                    }
                }


                progressShow.value = false
                // Published only after every item's topologyLevel3 is filled, so observers never
                // see an unexpanded list.
                externalV2MutableLiveData.value = it

            }, {
                // On failure only the spinner is hidden. externalV2MutableLiveData keeps its
                // previous value, or stays unset.
                progressShow.value = false
            }).addTo(disposable)
    }

    /**
     * Posts the rating and reports progress and outcome through ratingResponseLiveData, logging
     * analytics events at start, success and failure.
     */
    fun saveRating(request: RatingRequest) {
        FireBaseAnalyticsHandler.logCustomEvent(
            applicationContext,
            "rating_submit_start", Bundle()
        )
        // When offline, no request is made and an ERROR carrying the localized connection message
        // is posted immediately.
        if (DataHolder.getIsInternetConnected()) {
            ratingResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
            // This local name shadows the class field, which is why it is added below through
            // this.disposable.
            val disposable = profileApiInterface.saveRating(request, MobileAppAPIUrls.MobileAppsUrl.SAVE_RATING)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only exactly 200 counts as success. Any other code, such as 201 or 204,
                    // takes the error branch with the generic error string.
                    if (it.code() == 200) {
                        FireBaseAnalyticsHandler.logCustomEvent(
                            applicationContext,
                            "rating_submitted_successfully", Bundle()
                        )
                        val string = applicationContext.resources.getString(R.string.success_str)
                        ratingResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, string))
                    } else {
                        val bundle = Bundle()
                        // The failure event carries the serialized request and the numeric status
                        // code, for example "error" = "500".
                        bundle.putString("rating_request", Gson().toJson(request))
                        bundle.putString("error", it.code().toString())
                        FireBaseAnalyticsHandler.logCustomEvent(
                            applicationContext,
                            "rating_submit_failed", bundle
                        )
                        val string = applicationContext.resources.getString(R.string.error_str)
                        ratingResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, string)
                            )
                        )
                    }
                }, {
                    it.printStackTrace()
                    val bundle = Bundle()
                    bundle.putString("rating_request", Gson().toJson(it.message))
                    FireBaseAnalyticsHandler.logCustomEvent(
                        applicationContext,
                        "rating_submit_failed", bundle
                    )
                    // For thrown errors the message is the throwable's toString, meaning its class
                    // name plus its message, rather than a localized string.
                    ratingResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, it.toString())
                        )
                    )

                })

            // Refers to the CompositeDisposable field, not the local subscription of the same
            // name.
            disposable.addTo(this.disposable)
        } else {
            val string =
                applicationContext.resources.getString(R.string.please_check_internet_connection)
            ratingResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, string)))
        }

    }

    /**
     * Same flow as saveRating, but it posts to evaluationResponseLiveData and logs evaluation_*
     * events.
     */
    fun saveEvaluateStatement(request: EvaluationRequest) {
        FireBaseAnalyticsHandler.logCustomEvent(
            applicationContext,
            "evaluation_submit_start", Bundle()
        )
        if (DataHolder.getIsInternetConnected()) {
            evaluationResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
            // This local again shadows the field, so it is added below through this.disposable.
            val disposable =
                profileApiInterface.saveEvaluateStatement(request, MobileAppAPIUrls.MobileAppsUrl.SAVE_EVALUATION)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe({
                        // As with ratings, any status other than 200 is reported as an error with
                        // the generic string.
                        if (it.code() == 200) {
                            FireBaseAnalyticsHandler.logCustomEvent(
                                applicationContext,
                                "evaluation_submitted_successfully", Bundle()
                            )
                            val string = applicationContext.resources.getString(R.string.success_str)
                            evaluationResponseLiveData.postValue(
                                NetworkResponse(STATUS.SUCCESS, string)
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("evaluation_request", Gson().toJson(request))
                            bundle.putString("error", it.code().toString())
                            FireBaseAnalyticsHandler.logCustomEvent(
                                applicationContext,
                                "evaluation_submit_failed", bundle
                            )
                            val string = applicationContext.resources.getString(R.string.error_str)
                            evaluationResponseLiveData.postValue(
                                NetworkResponse(
                                    STATUS.ERROR,
                                    ErrprResponse(0, string)
                                )
                            )
                        }
                    }, { it1 ->
                        it1.printStackTrace()
                        val bundle = Bundle()
                        bundle.putString("evaluation_request", Gson().toJson(request))
                        // The failure event's "error" entry uses the throwable's message when one
                        // exists.
                        if (it1.message != null) {
                            bundle.putString("error", it1.message)
                        } else {
                            bundle.putString("error", Gson().toJson(it1.printStackTrace()))

                        }
                        FireBaseAnalyticsHandler.logCustomEvent(
                            applicationContext,
                            "evaluation_submit_failed", bundle
                        )
                        // Observers receive the throwable's toString, while analytics receives the
                        // request JSON and the error text.
                        evaluationResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, it1.toString())
                            )
                        )

                    })

            disposable.addTo(this.disposable)
        } else {
            val string =
                applicationContext.resources.getString(R.string.please_check_internet_connection)
            evaluationResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(0, string)
                )
            )
        }

    }


    /**
     * Forwards the id and pass flag to previewUseCase and signals completion through
     * updateResponse. Errors are only printed, so the caller gets no failure signal.
     */
    fun updateStatusExam(id: String, isExamPassed: String){
        previewUseCase.updateStatusExam(id, isExamPassed)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Runs on the main thread because of observeOn, so setting .value directly is
                // allowed.
                updateResponse.value = "complete"
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }


    /**
     * Disposes every pending request before the base cleanup, so no callback fires after the view
     * model is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
