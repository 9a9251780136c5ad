/*
 * Backs the dashboard screen. Each public method starts one Rx request through a use case or the
 * profile API, runs it on a background scheduler and observes it on the main thread. The outcome
 * is published into one of the LiveData fields below for the UI to observe. Several course loaders
 * add device and version query parameters to the URL and then call the shared bundle-filter
 * endpoint. A second group sends locally saved exam, rating and evaluation results, after
 * getLatestTokenThenCall refreshes the Firebase ID token, and one CompositeDisposable collects
 * every subscription until onCleared disposes it.
 */
package com.zallalio.wcea.presentation.dashboard

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EvaluationModel
import com.zallalio.wcea.data.model.EvaluationRequest
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.RatingModel
import com.zallalio.wcea.data.model.RatingRequest
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.ExternalUseCase
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.NotificationUseCase
import com.zallalio.wcea.domain.WebinarsUsecase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Dependencies are injected through the constructor. applications is the AndroidViewModel
 * application and is also the source of the package manager and string resources used below.
 */
class DashBoardViewModel @Inject constructor(
    var homeUseCase: HomeUseCase,
    val notificationUseCase: NotificationUseCase,
    val authUseCase: AuthUseCase,
    val profileApiInterface: ProfileApiInterface,
    var externalUseCase: ExternalUseCase,
    val webinarsUsecase: WebinarsUsecase,
    val applications: Application,
) : AndroidViewModel(applications) {
    /**
     * Holds every subscription made in this class. Disposing it in onCleared cancels requests
     * still in flight, so their callbacks no longer write to LiveData after the ViewModel is
     * cleared.
     */
    private val disposable = CompositeDisposable()
    /**
     * Written by getCoursesList, getCoursesListBasedOnUrl and getCoursesListBasedOnBundles.
     * Whichever of these responses arrives last sets the list the observer sees.
     */
    val coursesList = MutableLiveData<List<Course>>()
    val recommendedCoursesList = MutableLiveData<List<Course>>()
    val articlesList = MutableLiveData<List<Course>>()
    val liveEventsList = MutableLiveData<List<Course>>()
    val learningPathList = MutableLiveData<List<Course>>()
    val savedCoursesList = MutableLiveData<List<Course>>()
    val notificationList = MutableLiveData<List<NotificationData>>()
    /**
     * Starts at NOT_REQUESTED so an observer can tell that no recommended-course request has run
     * yet. Only getRecCoursesListBasedOnBundles moves it to SUCCESS or ERROR.
     */
    val courseResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Last page number from the most recent course-list response, used for paging. It is written
     * together with coursesList.
     */
    val total = MutableLiveData<Int>()
    /**
     * Written on failure by the course-list loaders, getRecCoursesListBasedOnBundles and
     * getAllEducations. Article failures go to articleError instead, so observers of this field
     * are not notified of them.
     */
    val error = MutableLiveData<Throwable>()
    val articleError = MutableLiveData<Throwable>()
    val profileResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Filled only when getProfile runs with needProfileData = true. In that mode
     * profileResponseLiveData is left at IN_PROGRESS.
     */
    val profileLiveData = MutableLiveData<ProfileResponse>()
    /**
     * Shared by several loaders. Each sets it to true before subscribing and to false in both of
     * its callbacks, so the last callback to run decides the value.
     */
    var progressShow = MutableLiveData<Boolean>()
    /**
     * Written only by getAllEducations.
     */
    val externalV2MutableLiveData = MutableLiveData<ExternalEducationV2Response>()
    /**
     * Written only by getExternalLibraries, after every payload item has its topologyLevel3 list
     * filled.
     */
    val externalEducationData = MutableLiveData<ExternalEducationV2Response>()
    /**
     * These state holders start at NOT_REQUESTED. They are written with postValue, which also
     * works from the main thread where the callbacks run.
     */
    val webinarResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val allRegisteredResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val usersDataCountLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val webinarExamResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val acceptResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * The callbacks can use setValue because results are observed on the main thread. LiveData's
     * setValue throws when it is called from a background thread.
     */
    fun getCoursesList(country: String, page: Int, query: String?) {
        homeUseCase.getCoursesList(
            page,
            query
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // total is set before coursesList, so an observer reacting to the new list already
                // sees the matching page count.
                total.setValue(it.data.coursesP.last_page)
                coursesList.setValue(it.data.coursesP.data)
            }, {
                it.printStackTrace()
                error.setValue(it)

            }).addTo(disposable)
    }

    /**
     * Same flow as getCoursesList, except that the caller supplies the full filter URL and it is
     * passed to the use case unchanged.
     */
    fun getCoursesListBasedOnUrl(url: String) {
        homeUseCase.getCoursesListBasedOnFilter(
            url
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                total.value = it.data.coursesP.last_page
                coursesList.value = it.data.coursesP.data

            }, {
                it.printStackTrace()
                error.value = it
            }).addTo(disposable)
    }

    /**
     * Publishes results the same way as getCoursesListBasedOnUrl, but through the bundles filter
     * call. The recommended, article, live-event and learning-path loaders use the same call.
     */
    fun getCoursesListBasedOnBundles(url: String) {
        homeUseCase.getCoursesListBasedOnBundlesFilter(
            url
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                total.value = it.data.coursesP.last_page
                coursesList.value = it.data.coursesP.data

            }, {
                it.printStackTrace()
                error.value = it
            }).addTo(disposable)
    }

    /**
     * Loads recommended courses. It appends device, version code and s=dashboard to url, so a url
     * ending in ?cat=1 with version code 42 becomes
     * ...?cat=1&device=android&version_code=42&s=dashboard. The parameters are joined with &
     * rather than ?, so url must already contain a query string.
     */
    fun getRecCoursesListBasedOnBundles(url: String) {
        var changedUrl = url
        try {
            val pInfo: PackageInfo = applications.applicationContext.packageManager.getPackageInfo(
                applications.applicationContext.packageName,
                0
            )
            changedUrl = "$url&device=android&version_code=${pInfo.versionCode}&s=dashboard"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        progressShow.value = true
        homeUseCase.getCoursesListBasedOnBundlesFilter(
            changedUrl
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A success updates three things: it hides the spinner, sets the list itself, and
                // posts the full response into courseResponseLiveData.
                progressShow.value = false
                recommendedCoursesList.value = it.data.coursesP.data
                applications.getString(R.string.success_str)
                courseResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.SUCCESS,
                        it
                    )
                )
            }, {
                progressShow.value = false
                it.printStackTrace()
                error.value = it
                // When the throwable has no message, the ERROR value carries the generic error
                // string from resources instead.
                courseResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(
                            0, it.message
                                ?: applications.getString(R.string.some_error_occurred_str)
                        )
                    )
                )
            }).addTo(disposable)
    }

    /**
     * Loads articles. s=dashboard is added at the call site rather than inside the try, so it is
     * sent even when the version lookup fails. In that case the request URL is url +
     * "&s=dashboard", while getRecCoursesListBasedOnBundles would send url alone.
     */
    fun getRecCoursesListBasedOnBundlesArticles(url: String) {
        var changedUrl = url
        try {
            val pInfo: PackageInfo = applications.applicationContext.packageManager.getPackageInfo(
                applications.applicationContext.packageName,
                0
            )
            changedUrl = "$url&device=android&version_code=${pInfo.versionCode}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        progressShow.value = true

        homeUseCase.getCoursesListBasedOnBundlesFilter(
            "$changedUrl&s=dashboard"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                articlesList.value = it.data.coursesP.data
            }, {
                progressShow.value = false
                // Failures are reported through articleError, not error, so observers of error are
                // not notified when the article request fails.
                articleError.value = it
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * Loads live events through the bundle filter. It adds device and version but not s=dashboard.
     * On failure it only hides the spinner and logs the error, so liveEventsList keeps its
     * previous value.
     */
    fun getLiveEvents(url: String) {
        var changedUrl = url
        try {
            val pInfo: PackageInfo = applications.applicationContext.packageManager.getPackageInfo(
                applications.applicationContext.packageName,
                0
            )
            changedUrl = "$url&device=android&version_code=${pInfo.versionCode}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        progressShow.value = true
        homeUseCase.getCoursesListBasedOnBundlesFilter(
            changedUrl
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                liveEventsList.value = it.data.coursesP.data
            }, {
                progressShow.value = false
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * Uses the same URL handling as getRecCoursesListBasedOnBundles, and the result goes to
     * learningPathList. A failure leaves that list unchanged and sets no error field.
     */
    fun getRecCoursesListBasedOnBundlesLearningPath(url: String) {
        var changedUrl = url
        try {
            val pInfo: PackageInfo = applications.applicationContext.packageManager.getPackageInfo(
                applications.applicationContext.packageName,
                0
            )
            changedUrl = "$url&device=android&version_code=${pInfo.versionCode}&s=dashboard"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        progressShow.value = true

        homeUseCase.getCoursesListBasedOnBundlesFilter(
            changedUrl
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                learningPathList.value = it.data.coursesP.data
            }, {
                progressShow.value = false
                it.printStackTrace()

            }).addTo(disposable)
    }

    /**
     * Publishes the saved courses from the use case without changes. Failures are only logged.
     */
    fun getSavedCourses() {
        homeUseCase.getSavedCourses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                savedCoursesList.value = it
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * Loads the unread notifications from the use case into notificationList. Failures are only
     * logged.
     */
    fun getSaveNotification() {
        notificationUseCase.getUnreadNotification()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                notificationList.value = it
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * Marks notification id as read by passing true to the use case. The success callback is
     * empty, so this method does not reload notificationList.
     */
    fun updateNotificationList(id: String) {
        notificationUseCase.updateNotification(id, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * Sends queued exams one at a time, mutating the caller's list in place. Only element 0 is
     * submitted; on HTTP 200 it is removed, the rest are saved to Prefs as JSON, and the method
     * calls itself on the shorter list. With three queued exams, the successes store JSON for two,
     * then for one, then an empty string.
     */
    fun submitExamResult(context: Context, examSubmitRequestList: ArrayList<ExamRequestModel>) {
        // Logs the whole pending queue as JSON before anything is sent.
        Log.d("In Exam Submitted", Gson().toJson(examSubmitRequestList))
        if (examSubmitRequestList.size > 0) {
            authUseCase.submitExam(examSubmitRequestList[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    if (it.code() == 200) {
                        System.out.println("Exam Submitted Successfully")
                        if (examSubmitRequestList.size > 0) {
                            examSubmitRequestList.removeAt(0)
                        }
                        // Persist the remaining exams, then submit the next one
                        val values: String = Gson().toJson(examSubmitRequestList)
                        Prefs.setExamResult(context, values)
                        if (examSubmitRequestList.size > 0) {
                            submitExamResult(context, examSubmitRequestList)
                        } else {
                            // When the queue is empty, the stored value becomes an empty string
                            // rather than the JSON of an empty list.
                            Prefs.setExamResult(context, "")
                        }
                    } else if (it.code() == 500) {
                        System.out.println("Exam Error")
                        // A 500 leaves the current exam at the head of both the list and the
                        // stored JSON, and asks Utils.getLatestToken for a new token. This method
                        // does not retry on its own.
                        Utils.getLatestToken(context, false, "Dashboard")
                    } else {
                        System.out.println("Exam Error")
                    }
                }, {
                    // A thrown error likewise leaves the list and the stored queue untouched and
                    // asks for a token refresh.
                    it.printStackTrace()
                    it.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    System.out.println("Exam Error")
                    Utils.getLatestToken(context, false, "Dashboard")

                }).addTo(disposable)
        }

    }

    /**
     * Unlike exams, all ratings go out together in one RatingRequest. On 200 the stored rating
     * queue is cleared in one step. On 500 or a thrown error it is kept and a token refresh is
     * requested, and any other status leaves it as it is.
     */
    fun submitRatingResult(context: Context, ratingRequestList: ArrayList<RatingModel>) {
        if (ratingRequestList.size > 0) {
            val ratingRequest = RatingRequest(ratingRequestList)
            profileApiInterface.saveRating(ratingRequest, MobileAppAPIUrls.MobileAppsUrl.SAVE_RATING)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    if (it.code() == 200) {
                        Prefs.setRatingResult(context, "")
                    } else if (it.code() == 500) {
                        Utils.getLatestToken(context, false, "Dashboard")
                    }
                }, {
                    it.printStackTrace()
                    it.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    Utils.getLatestToken(context, false, "Dashboard")

                }).addTo(disposable)
        }
    }

    /**
     * Batches the same way as submitRatingResult, but uses the evaluation endpoint and clears the
     * evaluation entry in Prefs on 200.
     */
    fun submitEvaluationResult(
        context: Context,
        evaluationRequestList: ArrayList<EvaluationModel>
    ) {
        if (evaluationRequestList.size > 0) {
            val evaluationRequest = EvaluationRequest(evaluationRequestList)
            profileApiInterface.saveEvaluateStatement(
                evaluationRequest,
                MobileAppAPIUrls.MobileAppsUrl.SAVE_EVALUATION
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    if (it.code() == 200) {
                        Prefs.setEvaluationResult(context, "")
                    } else if (it.code() == 500) {
                        Utils.getLatestToken(context, false, "Dashboard")
                    }
                }, {
                    it.printStackTrace()
                    it.message ?: context.resources.getString(R.string.some_error_occurred_str)
                    Utils.getLatestToken(context, false, "Dashboard")

                }).addTo(disposable)
        }
    }

    /**
     * Signs in again with the stored credentials, forces a fresh ID token and stores it, and only
     * then starts the three submissions. If sign-in or token retrieval fails, nothing is submitted
     * and nothing is published.
     */
    fun getLatestTokenThenCall(
        context: Context,
        examSubmitRequestList: ArrayList<ExamRequestModel>,
        ratingRequestList: ArrayList<RatingModel>,
        evaluationRequestList: ArrayList<EvaluationModel>
    ) {
        // Both credentials are asserted non-null at sign-in, so a missing stored username or
        // password throws a NullPointerException there.
        var userName: String? = Prefs.getUserName(context)
        val password: String? = Prefs.getPassword(context)
        // Usernames without a domain are signed in under the contact e-mail domain
        if (userName != null && !userName.contains("@")) {
            userName = userName.toLowerCase() + "@mail.example"
        }
        // The username is lower-cased here as well, which also covers names that already contained
        // @.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(userName!!.toLowerCase(), password!!)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
                    // Passing true forces a token refresh instead of returning a cached token.
                    user?.getIdToken(true)?.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // The token is written to the easyprefs Prefs, not to
                            // com.zallalio.wcea.prefs.Prefs, under Extras.USER_DATA. It is written
                            // before the submissions start, so they go out after the refresh.
                            com.pixplicity.easyprefs.library.Prefs.putString(
                                Extras.USER_DATA,
                                it.result?.token
                            )
                            // The three submissions start independently of each other and are not
                            // chained. Each one handles its own status codes.
                            submitExamResult(context, examSubmitRequestList)
                            submitRatingResult(context, ratingRequestList)
                            submitEvaluationResult(context, evaluationRequestList)
                        }
                    }
                }
            }

    }

    /**
     * Shows the spinner while all external educations for token load. The response is published
     * unchanged to externalV2MutableLiveData, and a failure goes to error.
     */
    fun getAllEducations(token: String) {
        progressShow.value = true
        externalUseCase.getAllExternalV2EducationsAll(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                externalV2MutableLiveData.value = it
            }, {
                progressShow.value = false
                it.printStackTrace()
                error.value = it
            }).addTo(disposable)
    }

    /**
     * Before publishing, turns each payload item's comma-separated topology_level_3 string into
     * the topologyLevel3 list, so "a,b" becomes [a, b] and null becomes an empty list. Only a
     * success publishes, so after a failure externalEducationData keeps its old value.
     */
    fun getExternalLibraries(token: String, externalEducationBody: ExternalEducationBody) {
        externalUseCase.getAllExternalV2Educations(token, externalEducationBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val payload = it.payload
                if (payload != null) {
                    for (data in payload) {
                        val topologyLevel3 = data.topology_level_3
                        if (topologyLevel3 != null) {
                            // split keeps empty pieces, so "" gives a list with one empty entry
                            // and "a,,b" gives three entries.
                            data.topologyLevel3 = ArrayList(topologyLevel3.split(","))
                        } else {
                            data.topologyLevel3 = ArrayList()
                        }
                    }
                }
                externalEducationData.value = it
            }, {

            }).addTo(disposable)
    }

    /**
     * Adds the same device, version and s=dashboard suffix as the recommended loader. The whole
     * response is wrapped in SUCCESS. Any failure becomes a fixed ERROR with message "Error", and
     * the throwable's own message is not passed on.
     */
    fun getAllWebinars(url: String) {
        var changedUrl = url
        try {
            val pInfo: PackageInfo = applications.applicationContext.packageManager.getPackageInfo(
                applications.applicationContext.packageName,
                0
            )
            changedUrl = "$url&device=android&version_code=${pInfo.versionCode}&s=dashboard"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        progressShow.value = true

        webinarsUsecase.getAllWebinarsList(
            changedUrl
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                webinarResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.SUCCESS,
                        it
                    )
                )
            }, {
                it.printStackTrace()
                progressShow.value = false
                webinarResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }

    /**
     * token and url go to the use case unchanged. The HTTP code is not checked, so a non-2xx
     * response is still posted as SUCCESS, and its body, as with Retrofit, may be null.
     */
    fun getAllActiveWebinars(token: String, url: String) {
        progressShow.value = true
        webinarsUsecase.getActiveWebinars(
            token,
            url
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                allRegisteredResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.SUCCESS,
                        it.body()
                    )
                )
            }, {
                progressShow.value = false
                it.printStackTrace()
                allRegisteredResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )

            }).addTo(disposable)
    }

    /**
     * Posts IN_PROGRESS before the request so observers can show loading. Only HTTP 200 counts as
     * success; every other status and any thrown error become the same ERROR value.
     */
    fun getUsersCountData(url: String) {
        progressShow.value = true
        usersDataCountLiveData.postValue(
            NetworkResponse(
                STATUS.IN_PROGRESS,
                null
            )
        )

        authUseCase.getUsersDataCount(
            url
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                if (it.code() == 200) {
                    usersDataCountLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            it.body()
                        )
                    )
                } else {
                    usersDataCountLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "Error")
                        )
                    )
                }
            }, {
                progressShow.value = false
                it.printStackTrace()
                usersDataCountLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )

            }).addTo(disposable)
    }

    /**
     * Follows the same IN_PROGRESS, 200-only success and ERROR pattern as getUsersCountData, but
     * leaves progressShow untouched.
     */
    fun getWebinarsExam(token: String, url: String) {
        webinarExamResponseLiveData.postValue(
            NetworkResponse(
                STATUS.IN_PROGRESS,
                null
            )
        )

        webinarsUsecase.getWebinarExamData(
            token,
            url
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    webinarExamResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            it.body()
                        )
                    )
                } else {
                    webinarExamResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "Error")
                        )
                    )
                }
            }, {
                it.printStackTrace()
                webinarExamResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }

    /**
     * needProfileData picks the output. With true, the bare profile goes to profileLiveData and
     * failures publish nothing. With false, the default, SUCCESS or ERROR is posted to
     * profileResponseLiveData. IN_PROGRESS is posted in both modes.
     */
    fun getProfile(context: Context, needProfileData: Boolean = false) {
        profileResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        authUseCase.getProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (needProfileData) {
                    profileLiveData.value = it
                } else {
                    profileResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
                }
            }, {
                it.printStackTrace()
                if (!needProfileData) {
                    profileResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(
                                0, it.message
                                    ?: context.resources.getString(R.string.some_error_occurred_str)
                            )
                        )
                    )
                }
            }).addTo(disposable)
    }

    /**
     * Disposes pending subscriptions before the base cleanup. Anything later added to a disposed
     * CompositeDisposable is disposed at once.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
