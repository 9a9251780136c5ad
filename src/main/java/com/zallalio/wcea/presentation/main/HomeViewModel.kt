/*
 * Fetches courses, filter facets, bundles, encrypted course links, webinar registrations and user
 * counts through injected use cases, and publishes each result into a LiveData field for the UI to
 * observe. Each request is an Rx chain that runs on the io scheduler, delivers on the main thread,
 * and is added to one shared CompositeDisposable that onCleared disposes. Most URL-based calls
 * append device and version_code parameters from the package info, then fold "&&" into "&". Filter
 * refreshing is a chain of requests: updateFilters leaves out one selected query at a time, merges
 * selection state into a caller-owned NewFilters, and publishes it once every index has been
 * passed. The filter-screen calls also drain the static HomeActivity.listUrl queue, issuing the
 * next queued URL after each response.
 */
package com.zallalio.wcea.presentation.main

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.DownloadData
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.data.model.NewFilters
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
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * applicationContext serves both as the AndroidViewModel application and as the source of package
 * info and string resources used below.
 */
class HomeViewModel @Inject() constructor(
    var homeUseCase: HomeUseCase,
    var licenceUseCase: LicenceUseCase,
    var filterCase: FilterCase,
    var authUseCase: AuthUseCase,
    var externalUseCase: ExternalUseCase,
    val applicationContext: Application,
    val webinarsUsecase: WebinarsUsecase,
) : AndroidViewModel(applicationContext) {

    /**
     * Shared by every request that calls addTo; the local vals named disposable in the methods
     * shadow it, which is why they write this.disposable.
     */
    private val disposable = CompositeDisposable()
    val coursesList = MutableLiveData<List<Course>>()
    val courseBundles = MutableLiveData<List<String>>()
    /**
     * Set from the filters part of paged course responses, separately from filterUpdate.
     */
    val newFilterData = MutableLiveData<NewFilters?>()
    /**
     * Receives either the raw filters of a response or the merged NewFilters object that
     * updateFilters was given.
     */
    val filterUpdate = MutableLiveData<NewFilters>()
    val pendingWebinarListLive = MutableLiveData<List<Course?>?>()
    val articles = MutableLiveData<List<Course>>()
    val savedCoursesList = MutableLiveData<List<Course>>()
    val downloadDataCoursesList = MutableLiveData<List<DownloadData>>()
    val bundleData = MutableLiveData<List<BundleResponse>>()
    val filterData = MutableLiveData<FilterData>()
    val filterDataWithoutSpecuiality = MutableLiveData<FilterData>()
    val externalV2MutableLiveData = MutableLiveData<ExternalEducationV2Response>()
    /**
     * Starts as NOT_REQUESTED; both SUCCESS and ERROR values carry the courseId so an observer can
     * tell which course they belong to.
     */
    val courseUrlData =
        MutableLiveData<NetworkResponse>(
            NetworkResponse(
                STATUS.NOT_REQUESTED
            )
        )
    /**
     * last_page of the most recent paged response; the course, bundle and article calls all write
     * it.
     */
    val total = MutableLiveData<Int>()
    /**
     * Collects failures from the course, bundle and filter calls; the webinar and user-count calls
     * report errors through their own NetworkResponse fields instead.
     */
    val error = MutableLiveData<Throwable>()
    var progress = MutableLiveData<Boolean>()
    /**
     * Moves from NOT_REQUESTED to IN_PROGRESS when a registration starts, then to SUCCESS or
     * ERROR.
     */
    val registerResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    val allRegisteredResponseLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    val usersDataCountLiveData =
        MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))

    var filtersTypes = arrayOf(
        "topology_level_1",
        "topology_level_2",
        "topology_level_3",
        "Specialty",
        "Accreditor",
        "Organization"
    )

    @SuppressLint("CheckResult")
    fun getCoursesList(page: Int, query: String) {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn runs both callbacks on the main thread, which is why they can assign .value
        // directly.
        val disposable = homeUseCase.getCoursesList(page, query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                total.value = it.data.coursesP.last_page
                coursesList.value = it.data.coursesP.data
                newFilterData.value = it.data.filters
            }, {
                it.printStackTrace()
                error.value = it
            })
        // Registering with the shared composite lets onCleared cancel a request that is still in
        // flight.
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getCoursesListBasedOnUrl(url: String) {
        // Falls back to the bare url when the package lookup throws NameNotFoundException.
        var versionedUrl = url
        try {
            val pinfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            // A url ending in "?page=2" becomes "?page=2&device=android&version_code=N", where N
            // is the installed versionCode.
            versionedUrl =
                url + "&device=android&version_code=" + pinfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        println("urlllll1" + url)
        // The request uses versionedUrl, while the line above prints the unversioned url.
        val disposable = homeUseCase.getCoursesListBasedOnFilter(versionedUrl.replaceAnd())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                total.value = it.data.coursesP.last_page
                coursesList.value = it.data.coursesP.data
            }, {
                it.printStackTrace()
                error.value = it
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getCoursesListBasedOnBundles(url: String) {
        var versionedUrl = url
        try {
            val pinfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionedUrl =
                versionedUrl + "&device=android&version_code=" + pinfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        println("urlllllb" + versionedUrl)
        // Besides the course page, this call also publishes the bundle list echoed in the
        // response's request part and the response filters.
        val disposable =
            homeUseCase.getCoursesListBasedOnBundlesFilter(
                versionedUrl.replaceAnd()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    total.value = it.data.coursesP.last_page
                    coursesList.value = it.data.coursesP.data
                    courseBundles.value = it.data.request.bundle
                    newFilterData.value = it.data.filters
                }, {
                    it.printStackTrace()
                    error.value = it
                })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getInitialFilters(url: String) {
        var versionedUrl = url
        try {
            val pinfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionedUrl =
                versionedUrl + "&device=android&version_code=" + pinfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.d("Initial Filters Url", versionedUrl)
        // Only the filters of the response are used; errors are printed but not sent to the error
        // LiveData.
        val disposable =
            homeUseCase.getCoursesListBasedOnBundlesFilter(
                versionedUrl.replaceAnd()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    filterUpdate.value = it.data.filters
                }, {
                    it.printStackTrace()
                })
        disposable.addTo(this.disposable)
    }

    fun getUpdatedFilters(
        url: String,
        queries: List<String>,
        filters: NewFilters,
        positions: Int
    ) {
        // updateFilters does not suspend; the launch only runs it within viewModelScope, so it is
        // not started once that scope is cancelled.
        viewModelScope.launch {
            updateFilters(url, queries, filters, positions)
        }
    }

    @SuppressLint("CheckResult")
    private fun updateFilters(
        url: String,
        filteredQueries: List<String>,
        filters: NewFilters,
        positions: Int
    ) {
        var versionedUrl = url
        try {
            val pinfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            val version = pinfo.versionCode
            // For queries ["A","B","C"] and positions 1 this appends "AC"; when positions is past
            // the last index nothing is left out.
            val previousSelected = filteredQueries.joinQueriesExceptIndex(positions)
            // If the package lookup throws, versionedUrl stays the bare url, without the joined
            // queries as well.
            versionedUrl = url + previousSelected + "&device=android&version_code=" + version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.d("Filter URL", versionedUrl)
        val disposable =
            homeUseCase.getCoursesListBasedOnBundlesFilter(
                versionedUrl.replaceAnd()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // With two queries and positions 0: request without query 0 and merge, then
                    // positions 1 without query 1 and merge, then positions 2 with both queries,
                    // merge and publish, three requests in all.
                    if (filteredQueries.isEmpty()) {
                        filterUpdate.value = it.data.filters
                    } else {
                        if (filteredQueries.size <= positions) {

                            // Reached when positions is at or past the end, so this request
                            // carried every query; the merged filters object is what gets
                            // published.
                            updateData(filters, it, versionedUrl)
                            filterUpdate.value = filters
                        } else {

                            updateData(filters, it, versionedUrl)
                            // Repeat with the next query left out
                            viewModelScope.launch {
                                // Each step goes back through getUpdatedFilters, so every request
                                // in the chain is added to the same composite and stops on
                                // onCleared.
                                getUpdatedFilters(url, filteredQueries, filters, positions + 1)
                            }
                        }
                    }
                }, {
                    it.printStackTrace()
                    error.value = it
                })
        disposable.addTo(this.disposable)
    }

    /**
     * For each category whose key does not occur in requestUrl and that the response includes,
     * copies the previous selection onto the new buckets by key and swaps the new category into
     * filters. topology_level_1 is not handled here. Any exception is swallowed, leaving the
     * categories already processed updated and the rest as they were.
     */
    private fun updateData(filters: NewFilters, model: CourseResultModel, requestUrl: String) {
        try {
            // contains is a plain substring test on the whole URL, so the key anywhere in it
            // counts as present.
            if (!requestUrl.contains("specialty") && model.data.filters.specialties != null) {
                // Previously selected keys {x} against new buckets x and y leave x selected and y
                // not; a selected key missing from the new response is dropped.
                val selectedSpecialties = filters.specialties?.buckets
                    ?.filter { it.isSelected } // Only buckets that were selected last time
                    ?.map { it.key }.orEmpty() // Keys of those buckets

                val specialtiesList = model.data.filters.specialties
                // Bucket objects from the response are changed in place and then become the
                // filters' own category object.
                specialtiesList!!.buckets.forEach { bucket -> // For each bucket in the new response
                    bucket.isSelected =
                        selectedSpecialties.contains(bucket.key) // Keep it selected if it was selected before
                }
                filters.specialties =
                    model.data.filters.specialties // Set new specialties on the filters
            }
            if (!requestUrl.contains("topology_level_2") && model.data.filters.topologyLevel2 != null) {
                val selectedTopology2List = filters.topologyLevel2?.buckets
                    ?.filter { it.isSelected } // Only buckets that were selected last time
                    ?.map { it.key }.orEmpty() // Keys of those buckets

                val topoloyList = model.data.filters.topologyLevel2
                topoloyList!!.buckets.forEach { bucket -> // For each bucket in the new response
                    bucket.isSelected =
                        selectedTopology2List.contains(bucket.key) // Keep it selected if it was selected before
                }
                filters.topologyLevel2 =
                    model.data.filters.topologyLevel2 // Set new level 2 topology on the filters
            }
            if (!requestUrl.contains("topology_level_3") && model.data.filters.topologyLevel3 != null) {
                val selectedTopology3List = filters.topologyLevel3?.buckets
                    ?.filter { it.isSelected } // Only buckets that were selected last time
                    ?.map { it.key }.orEmpty() // Keys of those buckets

                val topology3List = model.data.filters.topologyLevel3
                topology3List!!.buckets.forEach { bucket -> // For each bucket in the new response
                    bucket.isSelected =
                        selectedTopology3List.contains(bucket.key) // Keep it selected if it was selected before
                }
                filters.topologyLevel3 =
                    model.data.filters.topologyLevel3 // Set new level 3 topology on the filters
            }
            if (!requestUrl.contains("accreditor") && model.data.filters.accreditors != null) {
                val selectedAccreditors = filters.accreditors?.buckets
                    ?.filter { it.isSelected } // Only buckets that were selected last time
                    ?.map { it.key }.orEmpty() // Keys of those buckets

                val accreditorsList = model.data.filters.accreditors
                accreditorsList!!.buckets.forEach { bucket -> // For each bucket in the new response
                    bucket.isSelected =
                        selectedAccreditors.contains(bucket.key) // Keep it selected if it was selected before
                }
                filters.accreditors =
                    model.data.filters.accreditors // Set new accreditors on the filters
            }
            if (!requestUrl.contains("organization") && model.data.filters.organizations != null) {
                val selectedOrganzisations = filters.organizations?.buckets
                    ?.filter { it.isSelected } // Only buckets that were selected last time
                    ?.map { it.key }.orEmpty() // Keys of those buckets

                val organizationsList = model.data.filters.organizations
                organizationsList!!.buckets.forEach { bucket -> // For each bucket in the new response
                    bucket.isSelected =
                        selectedOrganzisations.contains(bucket.key) // Keep it selected if it was selected before
                }
                filters.organizations =
                    model.data.filters.organizations // Set new organizations on the filters
            }

        } catch (
            e: Exception
        ) {

        }
    }

    /**
     * Elements are joined with no separator, so any "&" has to be inside each element already; an
     * index outside the list removes nothing.
     */
    private fun List<String>.joinQueriesExceptIndex(index: Int): String {
        val result = mutableListOf<String>()

        this.forEachIndexed { idx, element ->
            if (idx != index) {
                result.add(element)
            }
        }
        return result.joinToString("")
    }

    @SuppressLint("CheckResult")
    fun getCoursesListBasedOnBundlesArticles(url: String) {
        // Unlike the other URL calls, this one adds no device or version parameters before the
        // request.
        println("urllllla" + url)

        val disposable = homeUseCase.getCoursesListBasedOnBundlesFilter(url.replaceAnd())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                total.value = it.data.coursesP.last_page
                // Writes articles but shares total with the course calls, so whichever response
                // arrives last sets it.
                articles.value = it.data.coursesP.data

            }, {
                it.printStackTrace()
                error.value = it
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getEncryptCourse(courseId: Int) {


        // Read from Prefs with "" as default and handed to the use case as is.
        val userData = Prefs.getString(Extras.USER_DATA, "")

        val tempGroupId = Prefs.getString("group_id", "")

        var groupId = ""

        // An empty or "0" group_id is sent as an empty groupId.
        if (!tempGroupId.isNullOrEmpty() && tempGroupId != "0") {
            groupId = tempGroupId
        }
        val request = EncryptCourseRequestModel(
            courseId,
            1,
            groupId
        )
        val disposable = homeUseCase.getEncyprtCourses(
            userData,
            request
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // postValue is used although this runs on the main thread, so the value is applied
                // on the main looper rather than right away.
                courseUrlData.postValue(NetworkResponse(STATUS.SUCCESS, SuccessResponse(courseId, it)))
            }, {
                // Uses the throwable's message when present, otherwise the localized generic error
                // string.
                val message = it.message
                    ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                courseUrlData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(courseId, message)))
            })
        disposable.addTo(this.disposable)
    }

    fun insertCourse(course: Course) {
        // The course is marked as downloaded and not started before it is saved; the save result
        // is not used.
        course.isDownload = "Complete"
        course.isReadStatus = "Not Start"
        homeUseCase.saveCourses(course).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {

            }
    }

    fun getSavedCourses() {
        homeUseCase.getSavedCourses().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe {
                // Publishes whatever list the saved-courses source emits.
                savedCoursesList.value = it
            }
    }

    @SuppressLint("CheckResult")
    fun getBundles() {
        val disposable = licenceUseCase.getBundles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Publishes the bundle list as returned by the licence use case.
                bundleData.value = it
            }, {
                it.printStackTrace()
                error.value = it
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getCoursesListFilterScreen(url: String) {
        println("urllllllf" + url)
        var versionedUrl = url

        try {
            val pinfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionedUrl = url + "&device=android&version_code=" + pinfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val disposable = filterCase.getCoursesListForFilter(versionedUrl.replaceAnd())

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // listUrl acts as a queue: the head is taken to be the URL just fetched, so it is
                // removed and the next one, if any, is requested, repeating until the queue is
                // empty.
                if (HomeActivity.listUrl.size > 0) {
                    HomeActivity.listUrl.removeAt(0)
                    if (HomeActivity.listUrl.size > 0) {

                        getCoursesListFilterScreen(HomeActivity.listUrl[0])
                    }
                }
                // An empty or missing course list leaves filterData at its previous value. A null
                // `data` is treated like an empty course list.
                if (it.data?.coursesP != null && it.data!!.coursesP!!.data != null && it.data!!.coursesP!!.data!!.size > 0) {
                    filterData.value = it.data
                }

            }, {
                it.printStackTrace()
                error.value = it
                // On failure the head is removed but no further URL is requested, so the rest of
                // the queue waits for the next call.
                if (HomeActivity.listUrl.size > 0) {
                    HomeActivity.listUrl.removeAt(0)
                }
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getCoursesListFilterScreenWithoutSpeciality(url: String) {
        System.out.println("urlllls" + url)
        // No device or version parameters are added here, unlike getCoursesListFilterScreen.
        val disposable = filterCase.getCoursesListForFilter(url.replaceAnd())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (HomeActivity.listUrl.size > 0) {
                    HomeActivity.listUrl.removeAt(0)
                    if (HomeActivity.listUrl.size > 0) {
                        // The next queued URL is handed to getCoursesListFilterScreen, so its
                        // result lands in filterData, not in filterDataWithoutSpecuiality.
                        getCoursesListFilterScreen(HomeActivity.listUrl[0])
                    }
                }
                if (it.data?.coursesP != null && it.data!!.coursesP!!.data != null && it.data!!.coursesP!!.data!!.size > 0) {
                    filterDataWithoutSpecuiality.value = it.data

                }
            }, {
                it.printStackTrace()
                error.value = it
                if (HomeActivity.listUrl.size > 0) {
                    HomeActivity.listUrl.removeAt(0)
                }
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun registerToWebinar(
        token: String,
        url: String
    ) {
        // IN_PROGRESS is posted before the request so observers can show loading.
        registerResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        val disposable = webinarsUsecase
            .registerToWebinar(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only HTTP 200 counts as success, and the whole Response is the payload; any
                // other code, or a thrown error, posts a generic ERROR with id 0.
                if (it.code() == 200) {
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
                } else {
                    registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
                }
            }, {
                it.printStackTrace()
                registerResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getAllActive(
        token: String,
        url: String
    ) {
        allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        val disposable = webinarsUsecase
            .getActiveWebinars(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    // Here the success payload is the response body, not the Response itself.
                    allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it.body()))
                } else {
                    allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
                }
            }, {
                it.printStackTrace()
                allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
            })
        disposable.addTo(this.disposable)
    }

    @SuppressLint("CheckResult")
    fun getUsersCountData(url: String) {
        // Same flow as the webinar calls: IN_PROGRESS first, then SUCCESS with the body on HTTP
        // 200, otherwise a generic ERROR.
        usersDataCountLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        val disposable = authUseCase
            .getUsersDataCount(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code() == 200) {
                    usersDataCountLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it.body()))
                } else {
                    usersDataCountLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
                }
            }, {
                it.printStackTrace()
                usersDataCountLiveData.postValue(NetworkResponse(STATUS.ERROR, ErrprResponse(0, "Error")))
            })
        disposable.addTo(this.disposable)
    }

    override fun onCleared() {
        // Disposes every subscription added to the composite before the ViewModel goes away, so no
        // callback writes to LiveData afterwards.
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Folds doubled ampersands, e.g. "?a=1&&device" becomes "?a=1&device"; replacement is
     * non-overlapping, so "&&&" becomes "&&".
     */
    private fun String.replaceAnd() =
        this.replace("&&", "&")
}
