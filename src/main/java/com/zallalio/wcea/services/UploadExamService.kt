/*
 * Uploads exam results, ratings and evaluations that were saved in prefs as JSON lists. getList
 * reads and parses the three lists and, if any has entries, passes them to getLatestTokenThenCall.
 * That method signs in to Firebase again, stores a fresh ID token and then starts the three
 * submissions together. Exams go up one entry per request, and each success is removed from prefs
 * before the method recurses on the rest; ratings and evaluations each go up as a whole list in
 * one request, and their pref is blanked on a 200. DataHolder.isUploadServiceCalled works as a
 * shared busy flag, cleared by the exam chain and by the sign-in failure paths, and setAuthCase
 * must run before getList because the submit methods read both lateinit fields.
 */
package com.zallalio.wcea.services

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.EvaluationModel
import com.zallalio.wcea.data.model.EvaluationRequest
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.RatingModel
import com.zallalio.wcea.data.model.RatingRequest
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.UrlUtils
import com.zallalio.wcea.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.firebase.auth.FirebaseUser
import java.util.Locale

class UploadExamService {


    val TAG = "UploadExamService"
    /**
     * Set only through setAuthCase; reading it before then throws
     * UninitializedPropertyAccessException, as for any unset lateinit property.
     */
    lateinit var authUseCase: AuthUseCase
    lateinit var profileApiInterface: ProfileApiInterface


    /**
     * Injects the two API dependencies used by the submit methods, so it must be called before
     * getList.
     */
    fun setAuthCase(authUseCase: AuthUseCase, profileApiInterface: ProfileApiInterface) {
        this.authUseCase = authUseCase
        this.profileApiInterface = profileApiInterface
    }

    /**
     * Starts an upload run only when at least one of the three pending lists in prefs has entries;
     * otherwise it releases the busy flag.
     */
    fun getList(context: Context) {
        Log.d(TAG, "inside getList")
        val examJsonPrefs = Prefs.getExamResult(context)
        val type = object : TypeToken<ArrayList<ExamRequestModel>>() {}.type
        // A null parse result is treated the same as an empty list by the check and the elvis
        // defaults below.
        val examRequestList: ArrayList<ExamRequestModel>? = Gson().fromJson(examJsonPrefs, type)

        val ratingJsonPrefs = Prefs.getRatingResult(context)
        val type2 = object : TypeToken<ArrayList<RatingModel>>() {}.type
        val ratingRequestList: ArrayList<RatingModel>? = Gson().fromJson(ratingJsonPrefs, type2)

        val evaluationJsonPrefs = Prefs.getEvaluationResult(context)
        val type3 = object : TypeToken<ArrayList<EvaluationModel>>() {}.type
        val evaluationRequestList: ArrayList<EvaluationModel>? = Gson().fromJson(evaluationJsonPrefs, type3)

        // Example: 0 exams, 2 ratings and a null evaluation list still start the run. The null
        // list becomes an empty one, so submitExamResult clears the busy flag at once and
        // submitEvaluationResult skips, while the two ratings go up.
        if (examRequestList != null && examRequestList.size > 0 || (ratingRequestList != null && ratingRequestList.size > 0) || (evaluationRequestList != null && evaluationRequestList.size > 0)) {
            getLatestTokenThenCall(context, examRequestList ?: ArrayList(), ratingRequestList ?: ArrayList(), evaluationRequestList ?: ArrayList())
        } else {
            DataHolder.isUploadServiceCalled = false
        }
    }

    /**
     * Uploads examSubmitRequestList[0] and, on a 200, calls itself with the shortened list.
     * Entries therefore go strictly one at a time in list order, and a failure leaves that entry
     * and every later one in prefs.
     */
    fun submitExamResult(context: Context, examSubmitRequestList: ArrayList<ExamRequestModel>) {

        // Runs with the stored group_id before every request in the chain, including each
        // recursive call.
        UrlUtils.changeUrlForLmsUser(com.pixplicity.easyprefs.library.Prefs.getString("group_id", ""))

        if (examSubmitRequestList.size > 0) {

            val bundle = Bundle()
            bundle.putString("exam_request", Gson().toJson(examSubmitRequestList[0]))
            // Logs the start of each single-entry request with that entry as JSON.
            FireBaseAnalyticsHandler.logCustomEvent(
                context,
                "exam_api_after_internet_on_start",
                bundle
            )

            // Subscription and observation both use the computation scheduler, so these callbacks
            // run off the main thread.
            authUseCase.submitExam(examSubmitRequestList[0])
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())

                .subscribe({ response ->

                    if (response.code() == 200) {
                        val bundle = Bundle()
                        bundle.putString("exam_request", Gson().toJson(examSubmitRequestList[0]))
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "exam_api_after_internet_on_success",
                            bundle
                        )

                        // Drop the uploaded entry, persist the rest and continue with the next one
                        if (examSubmitRequestList.size > 0) {
                            examSubmitRequestList.removeAt(0)
                        }
                        val jsonPrefs = Gson().toJson(examSubmitRequestList)
                        // Persisting after every success means a later run resends only
                        // unconfirmed entries. Example: with 3 pending, the first succeeds and
                        // prefs now hold 2.
                        Prefs.setExamResult(context, jsonPrefs.toString())
                        if (examSubmitRequestList.size > 0) {
                            // Each call returns as soon as its request is subscribed, and the next
                            // call starts from the response callback, so the call stack does not
                            // grow with the number of entries.
                            submitExamResult(context, examSubmitRequestList)
                        } else {
                            // The list is empty here, so the pref is blanked and the busy flag
                            // released, ending the run.
                            Prefs.setExamResult(context, "")
                            DataHolder.isUploadServiceCalled = false

                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putString("exam_request", Gson().toJson(examSubmitRequestList[0]))
                        bundle.putString("error", "${response.code()} Error code")
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "exam_api_after_internet_on_failed",
                            bundle
                        )

                        // After any other status, a 500 or a 401 say, the upload stops and the
                        // remaining entries stay in prefs for a later run.
                        Utils.getLatestToken(context, false, "UploadExamService")
                        DataHolder.isUploadServiceCalled = false


                    }


                }, { error ->
                    error.printStackTrace()
                    // A transport or parsing error ends the chain the same way a non-200 status
                    // does. The current entry and all later ones stay in prefs.
                    DataHolder.isUploadServiceCalled = false
                    val msg = error.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    Utils.getLatestToken(context, false, "UploadExamService")
                    val bundle = Bundle()
                    bundle.putString("exam_request", Gson().toJson(examSubmitRequestList[0]))
                    if (error.message != null)
                        bundle.putString("error", error.message)
                    else
                        bundle.putString("error", Gson().toJson(error.printStackTrace()))

                    FireBaseAnalyticsHandler.logCustomEvent(
                        context,
                        "exam_api_after_internet_on_failed",
                        bundle
                    )


                })


        } else {
            // With no exam pending, no exam callback will clear the flag.
            DataHolder.isUploadServiceCalled = false
        }
    }


    /**
     * Sends the whole rating list in one RatingRequest; analytics records only the first entry. An
     * empty list makes no request and leaves the busy flag as it is.
     */
    fun submitRatingResult(context: Context, ratingRequestList: ArrayList<RatingModel>) {
        if (ratingRequestList.size > 0) {

            val bundle = Bundle()
            bundle.putString("rating_request", Gson().toJson(ratingRequestList[0]))
            FireBaseAnalyticsHandler.logCustomEvent(
                context,
                "rating_api_after_internet_on_start",
                bundle
            )

            val ratingRequest = RatingRequest(ratingRequestList)

            // Unlike the exam chain, the result is observed on the main thread.
            profileApiInterface.saveRating(ratingRequest, MobileAppAPIUrls.MobileAppsUrl.SAVE_RATING).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())

                .subscribe({ response ->
                    if (response.code() == 200) {

                        val bundle = Bundle()
                        bundle.putString("rating_request", Gson().toJson(ratingRequestList[0]))
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "rating_api_after_internet_on_success",
                            bundle
                        )
                        // All pending ratings went up together, so the whole pref is cleared at
                        // once.
                        Prefs.setRatingResult(context, "")

                    } else if (response.code() == 500) {
                        // Only a 500 is logged and followed by the token call. Any other non-200
                        // status does nothing, and the ratings stay in prefs for a later run.
                        val bundle = Bundle()
                        bundle.putString("rating_request", Gson().toJson(ratingRequestList[0]))
                        bundle.putString("error", "500 Error Code")
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "rating_api_after_internet_on_failed",
                            bundle
                        )
                        Utils.getLatestToken(context, false, "Dashboard")

                    }


                }, { error ->
                    error.printStackTrace()
                    val msg = error.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    Utils.getLatestToken(context, false, "Dashboard")

                    val bundle = Bundle()
                    bundle.putString("rating_request", Gson().toJson(ratingRequestList[0]))
                    if (error.message != null)
                        bundle.putString("error", error.message)
                    else
                        bundle.putString("error", Gson().toJson(error.printStackTrace()))
                    FireBaseAnalyticsHandler.logCustomEvent(
                        context,
                        "rating_api_after_internet_on_failed",
                        bundle
                    )
                })
        }
    }

    /**
     * Follows the same batched pattern as submitRatingResult, but, like the exam path, it calls
     * changeUrlForLmsUser before the request.
     */
    fun submitEvaluationResult(context: Context,  evaluationRequestList: ArrayList<EvaluationModel>) {

        if (evaluationRequestList.size > 0) {
            val evaluationRequest = EvaluationRequest(evaluationRequestList)
            UrlUtils.changeUrlForLmsUser(com.pixplicity.easyprefs.library.Prefs.getString("group_id", ""))

            val bundle = Bundle()
            bundle.putString("evaluation_request", Gson().toJson(evaluationRequestList[0]))
            FireBaseAnalyticsHandler.logCustomEvent(
                context,
                "eval_api_after_internet_on_start",
                bundle
            )

            // As with ratings, the response is observed on the main thread.
            profileApiInterface.saveEvaluateStatement(evaluationRequest, MobileAppAPIUrls.MobileAppsUrl.SAVE_EVALUATION).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
                .subscribe({ response ->

                    if (response.code() == 200) {

                        val bundle = Bundle()
                        bundle.putString(
                            "evaluation_request",
                            Gson().toJson(evaluationRequestList[0])
                        )
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "eval_api_after_internet_on_success",
                            bundle
                        )

                        // The single batched request carried every pending evaluation, so the
                        // whole list is blanked.
                        Prefs.setEvaluationResult(context, "")


                    } else if (response.code() == 500) {
                        // Only a 500 is logged here. Other non-200 statuses leave the evaluations
                        // in prefs and record no event.
                        val bundle = Bundle()
                        bundle.putString(
                            "evaluation_request",
                            Gson().toJson(evaluationRequestList[0])
                        )
                        bundle.putString("error", "500 error Code")
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "eval_api_after_internet_on_failed",
                            bundle
                        )
                        Utils.getLatestToken(context, false, "Dashboard")

                    }


                }, { error ->
                    error.printStackTrace()
                    // The failure event carries the first evaluation and the error message, when
                    // there is one.
                    val bundle = Bundle()
                    bundle.putString("evaluation_request", Gson().toJson(evaluationRequestList[0]))
                    if (error.message != null)
                        bundle.putString("error", error.message)
                    else
                        bundle.putString("error", Gson().toJson(error.printStackTrace()))
                    FireBaseAnalyticsHandler.logCustomEvent(
                        context,
                        "eval_api_after_internet_on_failed",
                        bundle
                    )
                    val msg = error.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    Utils.getLatestToken(context, false, "Dashboard")


                })
        }
    }

    /**
     * Signs in again with the stored credentials and forces a token refresh, then starts all three
     * uploads. If sign-in or the token request fails, or the credentials are null, nothing is
     * submitted and the upload-service flag is cleared, so a later run tries again.
     */
    fun getLatestTokenThenCall(
        context: Context,
        examSubmitRequestList: ArrayList<ExamRequestModel>,
        ratingRequestList: ArrayList<RatingModel>,
        evaluationRequestList: ArrayList<EvaluationModel>
    ) {

        // Both credentials come from local prefs, and a null in either ends the run before any
        // network call.
        var email = Prefs.getUserName(context)
        val password = Prefs.getPassword(context)

        // Plain user names sign in under a fixed e-mail domain
        if (email != null && !email.contains("@")) {
            // Example: a stored name "Nurse01" becomes "nurse01" plus the fixed domain. A name
            // that already holds "@" is only lower-cased, in the sign-in call below.
            email = email.lowercase(Locale.getDefault()) + "@mail.example"
        }

        if (email != null && password != null) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email.lowercase(Locale.getDefault()), password)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The ?. call below skips the token request when currentUser is null.
                        val mUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser

                        // Passing true makes Firebase fetch a new ID token rather than return a
                        // cached one.
                        mUser?.getIdToken(true)
                            ?.addOnCompleteListener {
                                if (it.isSuccessful) {
                                    val token = (it.result as? GetTokenResult)?.token
                                    // The token is saved under Extras.USER_DATA before any submit
                                    // method runs, so every upload in this run sees it.
                                    com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, token)

                                    // The three uploads start together and complete independently,
                                    // and only the exam chain clears the busy flag when it ends.
                                    // Rating and evaluation results never touch the flag.
                                    submitExamResult(context, examSubmitRequestList)
                                    submitRatingResult(context, ratingRequestList)
                                    submitEvaluationResult(
                                        context,
                                        evaluationRequestList
                                    )
                                } else {
                                    // The token fetch failed, so nothing is submitted and all
                                    // three lists stay in prefs for the next run.
                                    DataHolder.isUploadServiceCalled = false
                                }
                            }
                    } else {
                        // Sign-in failed, so the run ends the same way as a failed token fetch.
                        DataHolder.isUploadServiceCalled = false
                    }
                }


        } else {
            DataHolder.isUploadServiceCalled = false
        }
    }

}
