/*
 * Backs a learning path detail screen: it loads the path and its modules from the API, marks the
 * path complete, fetches encrypted course data for one or many courses, and reads and writes
 * courses and exams in local storage. Each method starts an Rx chain whose work runs on the io
 * scheduler and whose result is delivered on the main thread. Results go into a LiveData that the
 * UI observes, and no method returns a value. Network-facing LiveData start at NOT_REQUESTED and
 * move to SUCCESS or ERROR. Subscriptions passed to addTo are kept in one CompositeDisposable,
 * which onCleared clears.
 */
package com.zallalio.wcea.presentation.learning_path

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.DataModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModelForMultiple
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.LearningPathResponse
import com.zallalio.wcea.data.model.MultiCourseDownloadResponse
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.PreviewUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class LearningPathDetailViewModel @Inject constructor(
    val apiInterface: ApiInterface,
    val homeUseCase: HomeUseCase,
    val previewUseCase: PreviewUseCase
) : ViewModel() {

    /**
     * Holds only the subscriptions passed to addTo; the storage chains below are not added, so
     * onCleared does not dispose them.
     */
    private val disposable = CompositeDisposable()
    var learningPathData = MutableLiveData<LearningPathResponse>()
    val courseDetailResponseMutableData = MutableLiveData<CourseResultModel>()
    /**
     * Starts at NOT_REQUESTED so an observer attached before any fetch sees a defined state
     * instead of null; only getEncryptCourse changes it.
     */
    val courseUrlData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))

    //learning path coursedata saving live data
    val learningPathCourseData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    val examData = MutableLiveData<ExamData>()
    val passedStatus = MutableLiveData<String>()
    /**
     * On failure the ERROR payload is either the non-200 Response or the thrown Throwable, so
     * observers must check which type they received.
     */
    val learningPathDataUsersModule =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    val multipleFileDownloadData = MutableLiveData<MultiCourseDownloadResponse>()

    //learning path complete response live data
    var learningPathCompleteResponse = MutableLiveData<Response<ResponseBody>>()
    val courseDataFromDb = MutableLiveData<List<Course>>()

    /**
     * Publishes only on HTTP 200; other codes leave learningPathData unchanged and errors are only
     * printed, so observers get no failure signal.
     */
    fun getTrainingData(token: String, url: String) {
        apiInterface.getLearningPathFromID(token = token, url = url)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                if (it!!.code() == 200) {
                    learningPathData.value = it.body()!!
                }
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    fun getLearningPathModuleDetails(token: String, url: String) {
        // Because observeOn places the subscriber on the main thread, postValue here still
        // dispatches through the main looper rather than setting the value synchronously.
        apiInterface.getLearningPathModuleDetails(token = token, url = url)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                if (it.code() == 200) {
                    learningPathDataUsersModule.postValue(
                        NetworkResponse(STATUS.SUCCESS, it.body())
                    )
                } else {
                    learningPathDataUsersModule.postValue(
                        NetworkResponse(
                            STATUS.ERROR, it
                        )
                    )
                }
            }, {
                learningPathDataUsersModule.postValue(
                    NetworkResponse(
                        STATUS.ERROR, it
                    )
                )
            }).addTo(disposable)
    }

    /**
     * The save runs on the io scheduler with an empty completion handler, so callers are not told
     * when it finishes.
     */
    fun insertExam(examData: ExamData) {
        previewUseCase.saveExam(examData).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }
    }

    //marks the learning path as complete
    fun setLearningPathComplete(token: String, url: String) {
        // Stores the whole Response whatever its status code, so observers of
        // learningPathCompleteResponse must check code() themselves.
        apiInterface.setLearningPathComplete(token = token, url = url)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                learningPathCompleteResponse.value = it
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    /**
     * The result arrives on the main thread, which is why assigning .value directly is allowed
     * here.
     */
    fun getCourseDetail(url: String) {
        homeUseCase.getCourseDetailBasedOnIds(url).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ it ->
                courseDetailResponseMutableData.value = it
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }

    fun insertCourse(course: Course) {
        // Both fields are overwritten on the caller's own object before saving, so any download or
        // read state it carried is replaced by these starting values.
        course.isDownload = "Not Downloaded"
        course.isReadStatus = "Not Start"
        previewUseCase.saveCourses(course).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }
    }

    fun getCourseData(isOfCourse: String) {
        previewUseCase.getCourseData(isOfCourse).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {
                // A null or empty list leaves the previous value in place, so observers fire only
                // when at least one course is found for isOfCourse.
                if (it != null && it.size > 0) {
                    courseDataFromDb.value = it
                }
            }
    }

    /**
     * Runs on io and publishes whatever status string getPassedStatus emits, with no filtering.
     */
    fun getPassedStatus(id: String) {
        previewUseCase.getPassedStatus(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {
                passedStatus.value = it
            }
    }

    fun getEncryptCourse(applicationContext: Context, courseId: Int) {
        // The api key is read from Prefs under Extras.USER_DATA, with an empty default when
        // nothing is stored.
        val api_key = Prefs.getString(Extras.USER_DATA, "")
        var districtId = Prefs.getString("group_id", "")

        // A missing, empty or "0" group id is sent as an empty string, so a stored "0" never
        // reaches the request.
        if (districtId == null || districtId == "" || districtId == "0")
            districtId = ""
        // The request carries the course id, a fixed 1 and the normalized district id.
        val obj = EncryptCourseRequestModel(courseId, 1, districtId)
        homeUseCase.getEncyprtCourses(api_key, obj)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                val bundle = Bundle()
                bundle.putString("course_id", courseId.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_success",
                    bundle
                )
                courseUrlData.postValue(NetworkResponse(STATUS.SUCCESS, it))
            }, {
                // Falls back to the localized generic error text when the throwable has no
                // message, so the analytics event and ErrprResponse both get text.
                val message =
                    if (it.message == null) applicationContext.resources.getString(R.string.some_error_occurred_str) else it.message

                val bundle = Bundle()
                bundle.putString("course_id", courseId.toString())
                bundle.putString("error", message)
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_failed",
                    bundle
                )
                // The error code is always 0 here; callers tell failures apart only by the
                // message.
                courseUrlData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, message!!))
                )
            }).addTo(disposable)
    }

    //learning path course model live data
    fun getEncryptLearningPathData(applicationContext: Context, courseId: Int) {
        // Sends the same request and logs the same analytics events as getEncryptCourse. The only
        // difference is that the result goes to learningPathCourseData, so observers of
        // courseUrlData are not triggered by learning path fetches.
        val api_key = Prefs.getString(Extras.USER_DATA, "")
        var districtId = Prefs.getString("group_id", "")

        if (districtId == null || districtId == "" || districtId == "0") districtId = ""
        val obj = EncryptCourseRequestModel(courseId, 1, districtId)
        homeUseCase.getEncyprtCourses(api_key, obj)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                val bundle = Bundle()
                bundle.putString("course_id", courseId.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_success",
                    bundle
                )
                learningPathCourseData.postValue(NetworkResponse(STATUS.SUCCESS, it))
            }, {
                val message =
                    if (it.message == null) applicationContext.resources.getString(R.string.some_error_occurred_str) else it.message

                val bundle = Bundle()
                bundle.putString("course_id", courseId.toString())
                bundle.putString("error", message)
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_failed",
                    bundle
                )
                learningPathCourseData.postValue(
                    NetworkResponse(
                        STATUS.ERROR, ErrprResponse(0, message!!)
                    )
                )
            }).addTo(disposable)
    }

    /**
     * Batch form of the encrypted course request. The ids are passed as one list and the same
     * normalized district id is used.
     */
    fun getEncryptCourseMultiple(context: Context, courseIds: ArrayList<String>) {
        val api_key = Prefs.getString(Extras.USER_DATA, "")
        var districtId = Prefs.getString("group_id", "")
        if (districtId == null || districtId == "" || districtId == "0")
            districtId = ""
        val obj = EncryptCourseRequestModelForMultiple(1, districtId, courseIds)
        val data = DataModel(courseIds)
        homeUseCase.getEncyprtCoursesForMultiple(api_key, obj)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                // Failures are swallowed, so multipleFileDownloadData changes only on success.
                multipleFileDownloadData.value = it
            }, {

            }).addTo(disposable)
    }

    /**
     * Only the first exam of a non-empty result is published; a null or empty list leaves examData
     * as it was.
     */
    fun getExamData(id: String) {
        previewUseCase.getExam(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {
                if (it != null && it.size > 0) {
                    examData.value = it[0]
                }
            }
    }

    /**
     * Stores noOfattempt as the attempt count for the exam with this id, with no result sent back
     * to the caller.
     */
    fun updateExam(id: String, noOfattempt: Int) {
        previewUseCase.updateeExam(id = id, numberOfAttempt = noOfattempt)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {

            }
    }

    override fun onCleared() {
        // clear disposes every tracked subscription but keeps the container usable, and runs
        // before super.onCleared.
        disposable.clear()
        super.onCleared()
    }
}
