/*
 * Backs a webinar detail screen: it loads a webinar's registrants info, its exam data and the
 * active webinars, registers the user, and requests a course link, each into its own LiveData.
 * Four of the remote calls share one pattern: post IN_PROGRESS, run the use case on the IO
 * scheduler, then on the main thread post SUCCESS only for HTTP code 200 and ERROR otherwise. It
 * also saves, deletes and reads course records through PreviewUseCase, setting status strings
 * before a save. Subscriptions added to the shared CompositeDisposable are disposed in onCleared.
 */
package com.zallalio.wcea.presentation.webinars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.PreviewUseCase
import com.zallalio.wcea.domain.WebinarsUsecase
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

/**
 * The three use cases are injected: webinarUsecase serves the webinar calls, homeUseCase only the
 * course link request, and previewUseCase the save, delete and passed-status calls.
 */
class WebinarDetailViewModel @Inject constructor(
    val webinarUsecase: WebinarsUsecase,

    val homeUseCase: HomeUseCase,
    val previewUseCase: PreviewUseCase

) : ViewModel() {

    private val disposable: CompositeDisposable = CompositeDisposable()

    val webinarResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val registerResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * getWebinarDetail posts its results here.
     */
    val registrantsInfoLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val allRegisteredResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))



    val webinarExamResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * getEncryptCourse never sets this to IN_PROGRESS, so it moves straight from NOT_REQUESTED to
     * SUCCESS or ERROR.
     */
    val courseUrlData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Holds no value until getPassedStatus delivers one, and it is set with setValue rather than
     * postValue.
     */
    val passedStatus: MutableLiveData<String> = MutableLiveData()



    fun getWebinarDetail(token: String, url: String) {
        registrantsInfoLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        webinarUsecase.getWebinar(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only a code of exactly 200 counts as success, so a 201 or 204 reply takes the
                // else branch and is posted as ERROR.
                if (it.code() == 200) {
                    registrantsInfoLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            it.body()
                        )
                    )
                } else {
                    registrantsInfoLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "Error")
                        )
                    )
                }

            }, {
                it.printStackTrace()
                registrantsInfoLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }

    fun registerToWebinar(token: String, url: String) {
        registerResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        webinarUsecase.registerToWebinar(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    // The whole response object is posted, not its body, so an observer must
                    // unwrap the body itself.
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
                } else {
                    registerResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "Error")
                        )
                    )
                }

            }, {
                it.printStackTrace()
                registerResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }

    fun insertCourse(course: Course) {
        // Both status strings are overwritten on every save, replacing any values the caller set
        // before the course is stored.
        course.isDownload = "Not Downloaded"
        course.isReadStatus = "Not Start"
        previewUseCase.saveCourses(course)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({

            }, {
                // Failures are only printed and nothing is posted, so observers get no signal from
                // a failed save.
                it.printStackTrace()
            })

    }
    fun deleteCourse(id:String) {
        previewUseCase.deleteCourse(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }

    }

    fun getAllActive(token: String, url: String) {
        allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        // Makes the same request as the list screen's getAllActive, but here success needs code
        // 200 exactly rather than any 2xx code.
        webinarUsecase.getActiveWebinars(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    allRegisteredResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            it.body()
                        )
                    )
                } else {
                    allRegisteredResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, "Error")
                        )
                    )
                }

            }, {
                it.printStackTrace()
                allRegisteredResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }

    fun getWebinarsExam(token: String, url: String) {

        webinarExamResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        // Exam data follows the same 200-only rule and posts the reply body on success.
        webinarUsecase.getWebinarExamData(token, url)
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

    fun getEncryptCourse(courseId: Int) {

        // The token and group id are read from shared preferences on each call, so a change to
        // either takes effect on the next request; a missing token reads as the default empty
        // string.
        val token = Prefs.getString(Extras.USER_DATA, "")
        var groupId = Prefs.getString("group_id", "")

        // A missing or "0" group id is sent as empty
        if (groupId=="" || groupId =="0" || groupId==null ){
            groupId = ""
        }

        // The check above turns null into an empty string, so the !! here does not throw. The
        // second argument is a fixed 1 on every call.
        val data = EncryptCourseRequestModel(courseId, 1, groupId!!)
        homeUseCase.getEncyprtCourses(token, data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ success ->
                courseUrlData.postValue(NetworkResponse(STATUS.SUCCESS, success))

            }, { error ->
                val errorMessage = error.message ?: "Error in downloading"
                // The throwable's own message is passed on when it has one, otherwise the fixed
                // fallback text; the code is always 0.
                courseUrlData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, errorMessage)))
            }).addTo(disposable)
    }

    fun getPassedStatus(id:String){
        previewUseCase.getPassedStatus(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                // setValue is allowed here because observeOn delivers this callback on the main
                // thread; LiveData throws if setValue is called from another thread.
                passedStatus.value = it
            }, {
                it.printStackTrace()
            }).addTo(disposable)

    }





    override fun onCleared() {
        // Cancels the subscriptions held in the disposable. Those started by insertCourse and
        // deleteCourse were never added to it and are not cancelled here.
        disposable.dispose()
        super.onCleared()
    }
}
