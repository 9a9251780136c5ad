/*
 * Runs the webinar and course screens' requests through the injected use cases and publishes each
 * result into a LiveData field that the UI observes. Requests are built with RxJava: work
 * subscribes on the io scheduler, results are delivered on the main thread, and each Disposable is
 * added to one shared CompositeDisposable that onCleared disposes. The two filter-screen loaders
 * drain the static HomeActivity.listUrl queue one URL at a time, so only one filter request is in
 * flight per chain. The encrypt, register and active-webinar calls report through NetworkResponse
 * states instead of the shared error field.
 */
package com.zallalio.wcea.presentation.webinars

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.DownloadData
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.ExternalUseCase
import com.zallalio.wcea.domain.FilterCase
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.LicenceUseCase
import com.zallalio.wcea.domain.WebinarsUsecase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.network.models.SuccessResponse
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Dependencies arrive through the Inject constructor. The Application is passed both to
 * AndroidViewModel and kept as applicationContext, which the encrypt error path uses to read
 * string resources.
 */
class WebinarListingViewModel @Inject constructor(
    var homeUseCase: HomeUseCase,
    var licenceUseCase: LicenceUseCase,
    var filterCase: FilterCase,
    var authUseCase: AuthUseCase,
    var externalUseCase: ExternalUseCase,
    val applicationContext: Application,
    val webinarsUsecase: WebinarsUsecase,
) : AndroidViewModel(applicationContext) {

    /**
     * Owns every subscription started here. Several methods declare a local val also named
     * disposable, so they must write this.disposable to reach this field.
     */
    private val disposable = CompositeDisposable()
    val coursesList = MutableLiveData<List<Course>>()
    val savedCoursesList = MutableLiveData<List<Course>>()
    val downloadDataCoursesList = MutableLiveData<List<DownloadData>>()
    val bundleData = MutableLiveData<List<BundleResponse>>()
    val filterData = MutableLiveData<FilterData>()
    val filterDataWithoutSpecuiality = MutableLiveData<FilterData>()
    val externalV2MutableLiveData = MutableLiveData<ExternalEducationV2Response>()
    /**
     * Starts at NOT_REQUESTED so that an observer attached before any call still receives a
     * defined state.
     */
    val registerResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val allRegisteredResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val courseUrlData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    /**
     * Holds last_page from the latest list response. It is set before coursesList, so coursesList
     * observers already see the matching page count.
     */
    val total = MutableLiveData<Int>()

    /**
     * Receives the Throwable from the list, bundle and filter requests. Failures from the encrypt,
     * register and active-webinar calls go to their own NetworkResponse fields instead.
     */
    val error = MutableLiveData<Throwable>()

    var filtersTypes = arrayOf(
        "topology_level_1",
        "topology_level_2",
        "topology_level_3",
        "Specialty",
        "Accreditor",
        "Organization",
    )

    var progress = MutableLiveData<Boolean>()
    fun getCoursesList(page: Int, query: String) {
    }

    fun getCoursesListBasedOnUrl(url: String) {

        // replaceAnd collapses a doubled separator before the request, for example "a=1&&b=2"
        // becomes "a=1&b=2".
        val disposable = homeUseCase.getWebinarsListBasedOnFilter(replaceAnd(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    total.value = it!!.data!!.last_page
                    coursesList.value = it!!.data!!.coursesP!!.data
                },
                {
                    it.printStackTrace()
                    error.value = it
                },
            )

        disposable.addTo(this.disposable)
    }

    /**
     * Sends the same request as getCoursesListBasedOnUrl and fills the same total and coursesList
     * fields, so observers cannot tell which of the two produced a value.
     */
    fun getCoursesListBasedOnBundles(url: String) {

        val disposable = homeUseCase.getWebinarsListBasedOnFilter(replaceAnd(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    total.value = it!!.data!!.last_page
                    coursesList.value = it!!.data!!.coursesP!!.data
                },
                {
                    it.printStackTrace()
                    error.value = it
                },
            )

        disposable.addTo(this.disposable)
    }

    fun getEncryptCourse(courseId: Int) {
        val token = Prefs.getString(Extras.USER_DATA, "")
        val temp = Prefs.getString("group_id", "")
        // A null, empty or "0" stored group id all become "". For example, "0" is sent as "" while
        // "12" is sent as "12".
        val groupId = if (temp != null && temp != "" && temp != "0") {
            temp
        } else {
            ""
        }
        val requestModel = EncryptCourseRequestModel(
            course_id = courseId,
            preTest = 1,
            groupId = groupId.toString()
        )
        val disposable = homeUseCase.getEncyprtCourses(token, requestModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // SuccessResponse carries courseId so an observer can match the result to the
                    // course that was tapped. ErrprResponse does the same on the failure path.
                    courseUrlData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            SuccessResponse(courseId, it)
                        )
                    )
                },
                {

                    // Uses the throwable's message when it has one. Otherwise it falls back to the
                    // localized generic error string.
                    var error = it.message ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                    courseUrlData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(courseId, error)
                        )
                    )
                }
            )
        disposable.addTo(this.disposable)

    }

    /**
     * The URL passed in is expected to be the head of HomeActivity.listUrl. On success the head is
     * removed and the next URL is requested, which chains the requests one after another. For
     * example, with [A, B]: A succeeds, A is removed and B is requested; B succeeds, B is removed,
     * the list is empty and the chain stops.
     */
    fun getCoursesListFilterScreen(url: String) {
        val disposable = filterCase.getCoursesListForFilter(replaceAnd(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Drop the handled URL and request the next queued one
                    if (HomeActivity.listUrl.size > 0) {
                        HomeActivity.listUrl.removeAt(0)
                        if (HomeActivity.listUrl.size > 0){
                            getCoursesListFilterScreen(HomeActivity.listUrl.get(0))
                        }
                    }
                    // filterData changes only when the response has a non-empty course list. An
                    // empty or missing list leaves the previous value in place.
                    if (it.data!!.coursesP != null && it.data!!.coursesP!!.data != null){

                        if (it.data!!.coursesP!!.data!!.size > 0){
                            filterData.value = it.data
                        }
                    }

                },
                {
                    it.printStackTrace()
                    error.value = it
                    // A failure also removes the head but starts no next request, so the remaining
                    // queued URLs wait until a caller requests them again.
                    if (HomeActivity.listUrl.size > 0) {
                        HomeActivity.listUrl.removeAt(0)
                    }
                },
            )
        disposable.addTo(this.disposable)
    }

    /**
     * Shares the same HomeActivity.listUrl queue and chaining as getCoursesListFilterScreen but
     * publishes to filterDataWithoutSpecuiality. Starting both chains at once would let each
     * remove the other's URLs.
     */
    fun getCoursesListFilterScreenWithoutSpeciality(url: String) {
        val disposable = filterCase.getCoursesListForFilter(replaceAnd(url))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Drop the handled URL and request the next queued one
                    if (HomeActivity.listUrl.size > 0) {
                        HomeActivity.listUrl.removeAt(0)
                        if (HomeActivity.listUrl.size > 0){
                            getCoursesListFilterScreenWithoutSpeciality(HomeActivity.listUrl.get(0))
                        }
                    }
                    if (it.data!!.coursesP != null && it.data!!.coursesP!!.data != null){

                        if (it.data!!.coursesP!!.data!!.size > 0){
                            filterDataWithoutSpecuiality.value = it.data
                        }
                    }

                },
                {
                    it.printStackTrace()
                    error.value = it
                    if (HomeActivity.listUrl.size > 0) {
                        HomeActivity.listUrl.removeAt(0)
                    }
                },
            )
        disposable.addTo(this.disposable)
    }

    fun insertCourse(course: Course) {
        // Mutates the passed Course before saving, so the caller's object also shows these status
        // strings afterwards.
        course.isDownload = "Complete"
        course.isReadStatus = "Not Start"
        // The save's success is ignored and a failure is only printed. Nothing here reports the
        // outcome to the UI.
        homeUseCase.saveCourses(course)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                it.printStackTrace()
            })
            .addTo(this.disposable)
    }

    fun getSavedCourses() {
        homeUseCase.getSavedCourses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A failure to read saved courses is only printed and does not reach the error
                // field, so savedCoursesList simply keeps its old value.
                savedCoursesList.value = it
            }, {
                it.printStackTrace()
            })
            .addTo(this.disposable)

    }

    fun getBundles() {
        val disposable = licenceUseCase.getBundles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    bundleData.value = it
                },
                {
                    it.printStackTrace()
                    error.value = it
                },
            )
        disposable.addTo(this.disposable)
    }


    fun getAllActive(token: String, url: String) {
        // IN_PROGRESS is posted before subscribing so an observer can show loading until SUCCESS
        // or ERROR arrives.
        allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        val disposable = webinarsUsecase.getActiveWebinars(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Retrofit's body() is null for a non-2xx response, so such a response is
                // reported as ERROR.
                if (it.isSuccessful) {
                    allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it.body()))
                } else {
                    // The error carries id 0 and the fixed text "Error", since this call has no
                    // course id to report.
                    allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.ERROR,ErrprResponse(0,"Error")))
                }
            }, {
                it.printStackTrace()
                allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.ERROR,ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)
    }
    fun registerToWebinar(token: String, url: String) {
        registerResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        val disposable = webinarsUsecase.registerToWebinar(token,url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only exactly 200 counts as success, so for example a 201 or 204 response is
                // reported as ERROR. SUCCESS carries the whole Response object rather than its
                // body.
                if(it.code() == 200){
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
                }else{
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR,ErrprResponse(0,"Error")))
                }

            }, {
                it.printStackTrace()
                registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR,ErrprResponse(0,"Error")))
            })
        disposable.addTo(this.disposable)
    }


    override fun onCleared() {
        // Disposing cancels any request still pending, so its callbacks do not write to LiveData
        // after the ViewModel is gone.
        disposable.dispose()
        super.onCleared()
    }

    private fun replaceAnd(url: String): String {
        // The replacement scans left to right without overlap, so "a&&&b" becomes "a&&b" and only
        // exact pairs are fully reduced.
        return url.replace("&&","&")
    }
}
