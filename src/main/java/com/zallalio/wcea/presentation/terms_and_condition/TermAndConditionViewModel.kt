/*
 * Backs the terms-and-conditions and exam-submission screens with an Android ViewModel. Each call
 * runs on RxJava's io scheduler, is observed on the main thread, and reports its outcome by
 * posting a NetworkResponse to one of several MutableLiveData fields. Accepting terms flows from
 * acceptTerms into setFirst on success. On a first 401 it goes into refreshToken instead, which
 * signs in again with Firebase and calls acceptTerms once more; the termsRetried flag shared by
 * these three methods limits this to one retry. Exam submissions that fail in
 * getLatestTokenAndSubmitResult are appended to a JSON list kept in Prefs, and subscriptions added
 * to the CompositeDisposable are released in onCleared.
 */
package com.zallalio.wcea.presentation.terms_and_condition

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.IsFirstLoginRequestModel
import com.zallalio.wcea.data.model.ProfileBody
import com.zallalio.wcea.data.model.UserDataForMautic
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.PreviewUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.onesignal.OneSignal
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * Built by injection; the Application passed in serves as the context for string resources,
 * analytics and prefs wherever a method takes no Context of its own.
 */
class TermAndConditionViewModel @Inject constructor(
    val authUseCase: AuthUseCase,
    var previewUseCase: PreviewUseCase,
    val profileApiInterface: ProfileApiInterface,
    val applicationContext: Application
) : AndroidViewModel(applicationContext) {

    /**
     * Filled by field injection after construction; as a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    /**
     * Moves from NOT_REQUESTED to IN_PROGRESS, then to SUCCESS or ERROR; during a 401 retry it is
     * set to IN_PROGRESS a second time by the repeated acceptTerms call.
     */
    val acceptResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * Shared by submitExamResult and getLatestTokenAndSubmitResult, so observers see whichever
     * submission posted last.
     */
    val examResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * Only setFirst posts here, and it posts SUCCESS or ERROR with no IN_PROGRESS step.
     */
    val isFirstResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Receives SUCCESS from pushUserDataToMautic; nothing is posted when that call fails.
     */
    val mauticResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * On SUCCESS it carries the profile object, after the profile has already been cached in
     * EasyPrefs.
     */
    val profileResponse =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Holds the subscriptions that call addTo(disposable), so onCleared can stop their callbacks
     * from posting after the ViewModel is gone.
     */
    private val disposable = CompositeDisposable()
    /**
     * True only while a retry triggered by a 401 is in flight; every terminal outcome of
     * acceptTerms resets it to false.
     */
    private var termsRetried = false

    fun acceptTerms() {
        // postValue lets this run from any thread; the value is delivered to observers on the main
        // thread.
        acceptResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        // subscribeOn puts the request on the io scheduler, and observeOn moves both callbacks to
        // the main thread.
        authUseCase.acceptTerms()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Only a 200 counts as success; any other code, including other 2xx codes,
                    // takes the else branch.
                    if (it.code() == 200) {
                        val successStr =
                            applicationContext.resources.getString(R.string.success_str)
                        FireBaseAnalyticsHandler.logCustomEvent(applicationContext,"terms_accepted_success",Bundle())
                        // Reset so that a later acceptTerms call gets its own single retry.
                        termsRetried = false
                        acceptResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.SUCCESS,
                                it.body()
                            )
                        )
                        // The first-login flags are sent only after the terms were accepted with a
                        // 200.
                        setFirst()
                    } else {
                        // The first 401 triggers a token refresh instead of an error, and the live
                        // data stays IN_PROGRESS meanwhile.
                        if (it != null && it.code() == 401 && !termsRetried)
                        {
                            termsRetried = true
                            FireBaseAnalyticsHandler.logCustomEvent(applicationContext,"terms_accepted_failed",Bundle())
                            // refreshToken calls acceptTerms again once a new token is stored, or
                            // posts an error if any step fails.
                            refreshToken()
                        }
                        else
                        {
                            // Reached for non-401 codes, and for a second 401: with termsRetried
                            // already true, the repeated call ends here and clears the flag.
                            termsRetried = false
                            FireBaseAnalyticsHandler.logCustomEvent(applicationContext,"terms_accepted_failed",Bundle())
                            val errorMessage = applicationContext.resources.getString(R.string.some_error_occurred_str)
                            acceptResponseLiveData.postValue(
                                NetworkResponse(
                                    STATUS.ERROR,
                                    ErrprResponse(0, errorMessage)
                                )
                            )
                        }
                    }
                },
                {
                    // A thrown error, as opposed to an HTTP error code, never triggers the
                    // refresh-and-retry path.
                    it.printStackTrace()
                    termsRetried = false
                    val errorMessage = applicationContext.resources.getString(R.string.some_error_occurred_str)
                    acceptResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, errorMessage)
                        )
                    )
                }
            ).addTo(disposable)
    }

    // Signs in again with the stored credentials, stores a fresh id token and retries accepting the terms
    private fun refreshToken() {
        // Both credentials are dereferenced with !!, so a missing stored user name or password
        // throws instead of posting an error.
        var email = Prefs.getUserName(applicationContext)
        val pwd = Prefs.getPassword(applicationContext)
        if (!email!!.contains("@")) {
            // A user name without "@" is lowercased and given a fixed domain suffix, for example
            // "AB12" becomes "ab12" followed by that suffix; names that already contain "@" are
            // only lowercased on the next line.
            email = email.lowercase(Locale.getDefault()) + "@mail.example"
        }
        // The sign-in result arrives asynchronously through the completion listener; this method
        // returns before it fires.
        FirebaseAuth.getInstance()
            .signInWithEmailAndPassword(
                email!!.lowercase(Locale.getDefault()), pwd!!
            )
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = FirebaseAuth.getInstance().currentUser
                    if (user != null) {
                        // Passing true forces Firebase to issue a fresh ID token instead of
                        // returning a cached one.
                        user.getIdToken(true)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    Log.d(
                                        "RefreshTokenWorker",
                                        "success"
                                    )
                                    val idToken = task.result?.token
                                    // The new token is stored under Extras.USER_DATA before the
                                    // retry, and termsRetried is still true during that retry.
                                    EasyPrefs.putString(Extras.USER_DATA, idToken)
                                    acceptTerms();
                                } else {
                                    Log.d("RefreshTokenWorker", "fail")
                                    // A failure at any of the three async steps (sign-in, missing
                                    // current user, token fetch) ends in the same generic error.
                                    postAcceptTermsError()
                                }
                            }

                    } else {
                        postAcceptTermsError()
                    }
                } else {
                    postAcceptTermsError()
                }
            }
    }

    /**
     * Clears the retry flag and posts the generic error message, so the terms flow can start fresh
     * next time.
     */
    private fun postAcceptTermsError() {
        termsRetried = false
        acceptResponseLiveData.postValue(
            NetworkResponse(
                STATUS.ERROR,
                ErrprResponse(0, applicationContext.resources.getString(R.string.some_error_occurred_str))
            )
        )
    }

    /**
     * Posts whatever the use case emits as the SUCCESS payload without checking a status code;
     * only a thrown error produces ERROR.
     */
    fun submitExamResult(examSubmitRequest: ExamRequestModel) {
        examResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        authUseCase.submitExam(examSubmitRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    val successStr =
                        applicationContext.resources.getString(R.string.success_str)
                    examResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            it
                        )
                    )
                },
                {
                    it.printStackTrace()
                    // Uses the throwable's own message when there is one, otherwise the localized
                    // generic error string.
                    var errorMessage = it.message
                    if (it.message == null)
                        errorMessage = applicationContext.resources.getString(R.string.some_error_occurred_str)
                    examResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, errorMessage!!)
                        )
                    )
                }
            ).addTo(disposable)
    }
    /**
     * Runs the update without exposing any result; an error is only printed.
     */
    fun updateMaxAttempt(id: String, maxAttempt:Int) {
        previewUseCase.updateMaxAttempt(id, maxAttempt)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            }) {
                it.printStackTrace()
            }
    }


    /**
     * Sends the same submission as submitExamResult, but treats any non-200 status as a failure
     * and keeps failed requests in Prefs, so they can be sent again later.
     */
    fun getLatestTokenAndSubmitResult(context: Context,examSubmitRequest: ExamRequestModel) {
        examResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        authUseCase.submitExam(examSubmitRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Only a 200 posts SUCCESS, with the whole response object as payload.
                    if (it.code() == 200) {
                        FireBaseAnalyticsHandler.logCustomEvent(context,"exam_submitted_successfully",Bundle())
                        val successStr =
                            applicationContext.resources.getString(R.string.success_str)
                        examResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.SUCCESS,
                                it
                            )
                        )
                    } else {
                        // Keep the failed submission locally so it can be sent again later
                        val data = Prefs.getExamResult(context)
                        // The stored value is parsed as a JSON array of ExamRequestModel; a null
                        // parse result falls through to the new-list branch below.
                        var items: ArrayList<ExamRequestModel>? = Gson().fromJson(data,object :
                            TypeToken<ArrayList<ExamRequestModel>>() {}.type)
                        // If two requests are already stored, the list grows to three; an empty or
                        // null list is replaced with a new list holding only this request.
                        if(items?.size?:0 > 0)
                        {
                            items!!.add(examSubmitRequest)
                        }
                        else
                        {
                            items = ArrayList()
                            items.add(examSubmitRequest)
                        }
                        val json = Gson().toJson(items);
                        // The whole list is written back, replacing the previous JSON in Prefs.
                        Prefs.setExamResult(context,json)
                        // The error text is the fixed "Server error" whatever the status code was.
                        examResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, "Server error")
                            )
                        )
                        val bundle = Bundle()
                        bundle.putString("exam_request",Gson().toJson(examSubmitRequest))
                        // The status code is logged as text, so a 500 is stored as "500".
                        bundle.putString("error",it.code().toString() )
                        FireBaseAnalyticsHandler.logCustomEvent(context,"exam_submit_failed",bundle )
                    }
                },
                {
                    it.printStackTrace()
                    // A thrown error queues the request the same way; the elvis fallback starts an
                    // empty list when nothing parses.
                    val stored: ArrayList<ExamRequestModel> = Gson().fromJson(Prefs.getExamResult(context), object :
                        TypeToken<ArrayList<ExamRequestModel>>() {}.type) ?: ArrayList()
                    stored.add(examSubmitRequest)
                    Prefs.setExamResult(context, Gson().toJson(stored))
                    val bundle = Bundle()
                    bundle.putString("exam_request",Gson().toJson(examSubmitRequest))
                    // If the throwable has no message, the full stack trace is logged instead, so
                    // the event is never sent without an error value.
                    if (it.message!= null)
                    {
                        bundle.putString("error",it.message )
                    }
                    else
                    {
                        bundle.putString("error",Log.getStackTraceString(it) )
                    }
                    FireBaseAnalyticsHandler.logCustomEvent(context,"exam_submit_failed",bundle )
                    var errorMessage = it.message
                    if (it.message == null)
                        errorMessage = applicationContext.resources.getString(R.string.some_error_occurred_str)
                    examResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, errorMessage!!)
                        )
                    )
                }
            ).addTo(disposable)
    }

    /**
     * Sends both first-login flags set to true.
     */
    fun setFirst() {
        val isFirst = IsFirstLoginRequestModel()
        isFirst.setWcea_is_first_login(true)
        isFirst.setWcea_has_download_app(true)
        authUseCase.isFirstLogin(isFirst)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Log.d("isFirstLogin", "Success")

                    // Any status other than 200 becomes an ERROR carrying the error_str resource,
                    // not the server's own message.
                    if (it.code() == 200) {
                        isFirstResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, applicationContext.resources.getString(R.string.success_str)))
                    } else {
                        isFirstResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, applicationContext.resources.getString(R.string.error_str))
                            )
                        )
                    }
                },
                {
                    // A thrown error posts the more general some_error_occurred_str message.
                    it.printStackTrace()
                    Log.d("isFirstLogin", "Fail")

                    var errorMessage =
                        applicationContext.resources.getString(R.string.some_error_occurred_str)
                    isFirstResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, errorMessage)
                        )
                    )
                }
            ).addTo(disposable)
    }

    /**
     * Dispose runs first so that no pending callback posts to LiveData during or after clearing.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Requires OneSignal to already have a push subscription id; a null id throws at the !!.
     */
    fun setUoneSignalMauticConnection(learnerId: String) {
        val userTags = ArrayList<String>()
        userTags.add(learnerId.toString())

        val userDataForMautic =
            UserDataForMautic(learnerId.toString(), OneSignal.User.pushSubscription.id!!, true)
        pushUserDataToMautic(
            userDataForMautic,
            "https://engagement.learning.example/notification/appcallback"
        )

    }

    /**
     * Sends the data to the URL passed in.
     */
    private fun pushUserDataToMautic(userDataForMautic: UserDataForMautic, url: String) {

        authUseCase.pushUserDataToMautic(userDataForMautic, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Log.d("Mautic", "succescc")
                    // An empty error handler means failures post nothing, so observers keep the
                    // earlier value.
                    mauticResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
                },
                {
                }

            ).addTo(disposable)
    }

    /**
     * Fetches the profile, puts the first council's premium packages in order, caches the result,
     * and reports it through profileResponse.
     */
    fun getProfile() {
        var countryCodePrefs = EasyPrefs.getString("country_code", "")
        // Coerces a null stored value to an empty string, so the request always carries a non-null
        // country code.
        countryCodePrefs = countryCodePrefs ?: ""
        val profileBody = ProfileBody(Utils.getProfilePassword(applicationContext))
        profileBody.countryCode = countryCodePrefs
        profileApiInterface.getProfile(profileBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Assumes at least one council; the packages are sorted ascending by
                    // packageOrder, so orders 3, 1, 2 become 1, 2, 3.
                    val premiumPackage=it.councils.get(0).premiumPackage.sortedBy { premiumPackage -> premiumPackage.packageOrder }
                    it.councils.get(0).premiumPackage=ArrayList(premiumPackage)
                    // The reordered profile is cached as JSON, and the refreshed flag is set
                    // before observers are notified.
                    EasyPrefs.putString("profile_object", Gson().toJson(it))
                    EasyPrefs.putBoolean("is_data_refreshed", true)
                    if (it.email != null)
                        // The stored email is overwritten only when the response contains one.
                        Prefs.setEmail(applicationContext, it.email)
                    profileResponse.postValue(NetworkResponse(STATUS.SUCCESS, it))
                },
                {
                    it.printStackTrace()
                    // A failed fetch posts ERROR with an empty message, and the cached profile is
                    // left unchanged.
                    profileResponse.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "")
                        )
                    )
                }
            )

    }

    /**
     * Updates the attempt count through previewUseCase without reporting success or failure.
     */
    fun updateExam(id: String, noOfattempt: Int) {
        previewUseCase.updateeExam(id, noOfattempt)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            }) {
                it.printStackTrace()
            }
    }

    /**
     * Updates the pass status; success only prints to stdout and an error is only printed, with no
     * LiveData update.
     */
    fun updateStatusExam(id: String, isExamPassed: String) {
        previewUseCase.updateStatusExam(id, isExamPassed)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                System.out.println("g")
            }) {
                it.printStackTrace()
            }
    }


}
