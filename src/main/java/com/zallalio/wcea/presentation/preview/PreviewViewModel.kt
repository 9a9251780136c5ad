/*
 * Connects the app's use cases to the screen's observable state. Each public method starts one
 * RxJava stream that does its work on the io scheduler and hands the result back on the main
 * thread, where it writes the value into its own LiveData field. The stored-course, exam and SCORM
 * methods write plain values. The encrypted-course and live-event methods wrap results in
 * NetworkResponse, which moves from NOT_REQUESTED to IN_PROGRESS and then to SUCCESS or ERROR. The
 * calls do not depend on each other. The subscriptions added to the shared CompositeDisposable end
 * in onCleared.
 */
package com.zallalio.wcea.presentation.preview

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.ScormData
import com.zallalio.wcea.data.model.SocialConnectLoginResponse
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.LiveEventUseCase
import com.zallalio.wcea.domain.PreviewUseCase
import com.zallalio.wcea.domain.ScormPlayerUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The use cases arrive through constructor injection. The same Application object is passed to
 * AndroidViewModel and is also used for string resources and as the context for analytics events.
 */
class PreviewViewModel @Inject constructor(
    var previewUseCase: PreviewUseCase,
    var homeUseCase: HomeUseCase,
    var authUseCase: AuthUseCase,
    val scormPlayerUseCase: ScormPlayerUseCase,
    val liveEventUseCase: LiveEventUseCase,
    val applicationContext: Application


) : AndroidViewModel(applicationContext) {


    /**
     * Holds the subscriptions from the social, encrypted-course and live-event methods so they can
     * be disposed together in onCleared. Once disposed, their callbacks no longer write into the
     * LiveData fields below.
     */
    private val disposable = CompositeDisposable()
    val coursesList: MutableLiveData<List<Course>> = MutableLiveData()
    val deleteId: MutableLiveData<Int> = MutableLiveData()
    val courseReadStatus: MutableLiveData<String> = MutableLiveData()
    val passedStatus: MutableLiveData<String> = MutableLiveData()
    val deleteExamId: MutableLiveData<Int> = MutableLiveData()
    val scormData: MutableLiveData<ScormData> = MutableLiveData()


    /**
     * Both start as NOT_REQUESTED, so an observer that attaches before any call can tell that
     * nothing has been fetched. getEncryptCourse writes to the first field and
     * getEncryptCourseForCheckOnly writes to the second, so the two requests never overwrite each
     * other's state.
     */
    val courseUrlData: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val courseUrlDataForChecKOnly: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val examData: MutableLiveData<ExamData> = MutableLiveData()
    val courseDetailResponseMutableData: MutableLiveData<CourseDetailResponse> = MutableLiveData()

    val getExamArrayLiveData : MutableLiveData<String> = MutableLiveData()
    val acceptResponseLiveData: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val socialGroupDetailResponse: MutableLiveData<SocialGroupDetailResponse> = MutableLiveData()

    var getGuidResponse: MutableLiveData<SocialConnectLoginResponse> = MutableLiveData()
    val registerResponseLiveData: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * Each of these fields is written by exactly one live-event method, and each starts as
     * NOT_REQUESTED until that method runs.
     */
    val registrantsInfoLiveData: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val liveEventCompleteStatus: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val completeLiveEventStatus: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val liveEventUserAttendenceStatus: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val liveEventUserReadyForAssessmentResponse: MutableLiveData<NetworkResponse> = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    @SuppressLint("CheckResult")
    fun deleteCourse(id: String) {
        // subscribeOn takes effect wherever it appears in the chain, so the delete runs on io.
        // observeOn puts the callback on the main thread, which setValue requires. The returned
        // Disposable is not kept, so this subscription is not part of the composite.
        previewUseCase.deleteCourse(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe { deleteId.setValue(it) }
    }

    @SuppressLint("CheckResult")
    fun deleteExam(id: String) {
        previewUseCase.deleteExam(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe { deleteExamId.setValue(it)
        }
    }

    @SuppressLint("CheckResult")
    fun insertCourse(course: Course) {
        // These fields are set on the caller's own Course object before saving. A newly inserted
        // course therefore always starts with these two status strings, whatever the caller set,
        // and the caller sees the change too.
        course.isDownload = "Not Downloaded"
        course.isReadStatus = "Not Start"
        // The saved row result is received and ignored; nothing is published to any LiveData
        // field.
        previewUseCase.saveCourses(course).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe { aLong: Long? ->

            }
    }


    @SuppressLint("CheckResult")
    fun updateCourseReadStatus(course: Course) {
        // This changes the passed object before the update runs, which marks the course as
        // downloaded and in progress in memory as well as in storage.
        course.isReadStatus = "InProgress"
        course.isDownload = "Complete"

        previewUseCase.updateCourseReadStatus(course)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({  }, { error ->
                Log.e("UpdateCourseReadStatus", "Error in stream", error)
            })
    }


    @SuppressLint("CheckResult")
    fun getCourseReadStatus(id: String) {
        // The stored status string is published unchanged, and null is passed through as it is.
        // getPassedStatus follows the same pattern for passedStatus.
        previewUseCase.getCourseReadStatus(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { courses: String? -> courseReadStatus.value = courses }
    }

    @SuppressLint("CheckResult")
    fun getPassedStatus(id: String) {
        previewUseCase.getPassedStatus(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { courses: String? -> passedStatus.value = courses }
    }

    @SuppressLint("CheckResult")
    fun getCourseDetail(url: String) {
        // Here subscribeOn comes before observeOn, which gives the same threading as the other
        // methods. On failure the error is only logged and courseDetailResponseMutableData keeps
        // its previous value.
        homeUseCase.getCourseDetailBasedOnId(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> courseDetailResponseMutableData.value = response }, { error ->
                Log.e("GetCourseDetail", "Error in stream", error)
            })
    }

    // inserts
    @SuppressLint("CheckResult")
    fun insertExam(examData: ExamData) {
        // A save that nobody waits on; completion is not reported back to observers.
        previewUseCase.saveExam(examData).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {
                 }
    }

    @SuppressLint("CheckResult")
    fun updateExam(id: String, noOfattempt:Int) {
        // The use case's name updateeExam is used as it stands. The new attempt count goes to the
        // use case, and the result is ignored.
        previewUseCase.updateeExam(id,noOfattempt).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }

    }

    @SuppressLint("CheckResult")
    fun updateMaxAttempt(id: String, maxAttempt:Int) {
        // Same pattern as updateExam, but it stores the maximum number of attempts instead of the
        // current count.
        previewUseCase.updateMaxAttempt(id,maxAttempt).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }

    }

    // gets
    @SuppressLint("CheckResult")
    fun getExamData(id: String) {
        // Only the first element is published. For example, a list of two exams publishes element
        // 0, while an empty or null list publishes nothing and leaves examData holding whatever
        // value it had before.
        previewUseCase.getExam(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { examDataList: List<ExamData?>? ->
                if (examDataList != null && examDataList.size > 0) {
                    examData.value = examDataList[0]

                }
            }

    }

    @SuppressLint("CheckResult")
    fun getSavedScormData(courseId: String) {
        // The lambda accepts a nullable ScormData and forwards it unchanged, so observers must
        // handle a null value.
        scormPlayerUseCase.getSaveScormData(courseId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe { exman: ScormData? ->
                scormData.value = exman
            }
    }

    fun getSocialGroupDetail(url:String){
        // The local val shadows the field of the same name, which is why the field is reached
        // later as this.disposable. When the request fails nothing is published, and observers see
        // no change.
        val disposable:Disposable = homeUseCase.getSocialGroupDetail(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                  socialGroupDetailResponse.value = response
                },
                { error ->
                }
            )
        // Adding the subscription to the composite lets onCleared stop a request that is still
        // running.
        disposable.addTo(this.disposable)
    }

    fun getGuid(url:String,map:Map<String,String>){
        // Unlike the group detail call, a failure is published with its message.
        val disposable:Disposable = homeUseCase.loginSocialConnectUser(url,map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    getGuidResponse.value = response
                },
                { error ->
                    Log.e("GetGuid", "Error in stream", error)
                    // When the throwable has no message, the localized generic error string is
                    // used instead. The response object is built with only its message set, so
                    // observers tell failure from success by its content rather than by a separate
                    // status.
                    getGuidResponse.value = SocialConnectLoginResponse(message = error.message ?: applicationContext.resources.getString(R.string.some_error_occurred_str))
                }
            )
        disposable.addTo(this.disposable)
    }


    fun getEncryptCourse(courseId: Int) {
        // The value stored under Extras.USER_DATA, or an empty string if there is none, is passed
        // as the first argument to getEncyprtCourses.
        val mGroupId: String = Prefs.getString(Extras.USER_DATA, "")
        val group_id = Prefs.getString("group_id", "")
        // an empty or "0" group id is sent as no group
        var groupIdInString = ""
        // Prefs.getString returns a Java platform type, so this null check guards the comparisons
        // below.
        if (group_id != null) {
            if (group_id != "" && group_id != "0") {
                groupIdInString = group_id
            }
        }
        val body = EncryptCourseRequestModel(courseId, 1, groupIdInString)
        // Unlike getEncryptCourseForCheckOnly, this method posts no IN_PROGRESS first, so
        // courseUrlData goes straight from its previous state to SUCCESS or ERROR.
        val disposable = homeUseCase.getEncyprtCourses(mGroupId,body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Gson serializes the whole response to standard output before any other handling.
                System.out.println("Download response = " + Gson().toJson(it))
                // The success analytics event records the course id as a string. It is logged
                // before the result is published.
                val parms = Bundle()
                parms.putString("course_id", courseId.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_success",
                    parms)
                // postValue delivers the value asynchronously on the main thread even though this
                // callback already runs there. The raw response becomes the payload of a SUCCESS
                // state.
                courseUrlData.postValue(NetworkResponse(STATUS.SUCCESS,it))
            }, {
                // The throwable's message is used, or the generic error string if it has none. The
                // same text goes into both the analytics event and the error state.
                val error = it.message ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                val parms = Bundle()
                parms.putString("course_id", courseId.toString())
                parms.putString("error", error.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_failed",
                    parms)
                // The error code is always 0 here, so observers can only tell failures apart by
                // their message text.
                courseUrlData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,error)))
            })
        disposable.addTo(this.disposable)
    }


    fun getEncryptCourseForCheckOnly(courseId: Int) {
        // IN_PROGRESS is posted before the request so the UI can show progress. After that, this
        // method reads the same preferences and logs the same analytics events as
        // getEncryptCourse.
        courseUrlDataForChecKOnly.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        val mGroupId: String = Prefs.getString(Extras.USER_DATA, "")
        val group_id = Prefs.getString("group_id", "")
        // Worked cases: a group_id of "42" is sent as "42", while "0", an empty value or a missing
        // value is sent as "".
        var groupIdInString = ""
        if (group_id != null) {
            if (group_id != "" && group_id != "0") {
                groupIdInString = group_id
            }
        }
        val body = EncryptCourseRequestModel(courseId, 1, groupIdInString)
        val disposable = homeUseCase.getEncyprtCourses(mGroupId,body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val parms = Bundle()
                parms.putString("course_id", courseId.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_success",
                    parms)
                courseUrlDataForChecKOnly.postValue(NetworkResponse(STATUS.SUCCESS,it))
            }, {
                val error = it.message ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                val parms = Bundle()
                parms.putString("course_id", courseId.toString())
                parms.putString("error", error.toString())
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_failed",
                    parms)
                courseUrlDataForChecKOnly.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,error)))
            })
        disposable.addTo(this.disposable)
    }


    fun registerToLiveEvent(token:String,url:String){

        // A null payload marks the request as started; the payload is filled only when the request
        // succeeds.
        registerResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS,null))
        val disposable = liveEventUseCase.registerToLiveEvent(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only status 200 counts as success, so a 201 or 204 response is reported as
                // ERROR. On success the whole Response object, not just its body, becomes the
                // payload.
                if (it.code()==200){
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS,it))
                }else{
                    // A non-200 reply is reduced to code 0 and the fixed text "Error", and the
                    // server's own body is discarded.
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
                }
            }, {
                // A stream failure with no HTTP response at all produces the same ERROR value as a
                // non-200 reply, so observers cannot tell the two apart.
                it.printStackTrace()
                registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)

    }


    /**
     * Follows the same steps as registerToLiveEvent: IN_PROGRESS, then SUCCESS only for status 200
     * with the whole Response as payload, otherwise a generic ERROR.
     */
    fun completeLiveEvent(token: String, url: String) {
        completeLiveEventStatus.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        val disposable = liveEventUseCase.completeLiveEvent(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    completeLiveEventStatus.postValue(NetworkResponse(STATUS.SUCCESS, it))
                } else {
                    completeLiveEventStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
                }
            }, {
                it.printStackTrace()
                completeLiveEventStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
            })
        disposable.addTo(this.disposable)
    }

    fun getLiveEventDetail(token:String,url:String){

        registrantsInfoLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS,null))
        val disposable = liveEventUseCase.checkForUserRegistration(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code()==200){
                    // Unlike the register and complete methods, this one publishes only the parsed
                    // body, so observers receive the model rather than the Response wrapper.
                    registrantsInfoLiveData.postValue(NetworkResponse(STATUS.SUCCESS,it.body()))
                }else{
                    registrantsInfoLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
                }
            }, {
                it.printStackTrace()
                registrantsInfoLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)

    }

    fun getLiveEventCompleteStatus(token: String, url: String){
        // Same shape as getLiveEventDetail: IN_PROGRESS, then the body for status 200, otherwise a
        // generic ERROR.
        liveEventCompleteStatus.postValue(NetworkResponse(STATUS.IN_PROGRESS,null))
        val disposable = liveEventUseCase.checkForLiveEventCompleteStatus(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code()==200){
                    liveEventCompleteStatus.postValue(NetworkResponse(STATUS.SUCCESS,it.body()))
                }else{
                    liveEventCompleteStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
                }
            }, {
                it.printStackTrace()
                liveEventCompleteStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)
    }

     fun getLiveEventUserAttendence(token: String, url: String) {
         // The attendance check follows the same pattern and publishes its result on
         // liveEventUserAttendenceStatus.
         liveEventUserAttendenceStatus.postValue(NetworkResponse(STATUS.IN_PROGRESS,null))
         val disposable = liveEventUseCase.checkForLiveEventUserAttendence(token,url)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.io())
             .subscribe({
                 if (it.code()==200){
                     liveEventUserAttendenceStatus.postValue(NetworkResponse(STATUS.SUCCESS,it.body()))
                 }else{
                     liveEventUserAttendenceStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
                 }
             }, {
                 it.printStackTrace()
                 liveEventUserAttendenceStatus.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
             })
         disposable.addTo(this.disposable)
    }

    fun getLiveEventReadyForAssessment(token: String, url: String) {
        // The ready-for-assessment check follows the same pattern, and its body becomes the
        // SUCCESS payload.
        liveEventUserReadyForAssessmentResponse.postValue(NetworkResponse(STATUS.IN_PROGRESS,null))
        val disposable = liveEventUseCase.checkForLiveReadyForAssessment(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code()==200){
                    liveEventUserReadyForAssessmentResponse.postValue(NetworkResponse(STATUS.SUCCESS,it.body()))
                }else{
                    liveEventUserReadyForAssessmentResponse.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
                }
            }, {
                it.printStackTrace()
                liveEventUserReadyForAssessmentResponse.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)
    }


    /**
     * Disposing the composite stops only the subscriptions added with addTo. Streams started by
     * the CheckResult-annotated methods are not tracked here.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

}
