/*
 * Holds the profile screen's data as LiveData, filled by RxJava calls to the profile and auth use
 * cases. Each fetch does its work on the io scheduler and delivers to the main thread. It writes
 * the result into one LiveData and any throwable into error. All subscriptions go into one
 * CompositeDisposable, which onCleared clears. getProfile writes to profileLiveData or to
 * profileResponseLiveData depending on its flag, so the screen must observe the one that matches
 * how it calls it.
 */
package com.zallalio.wcea.presentation.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.UserAddResponse
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.ProfileUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.registration.DataHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProfileViewModel @Inject constructor(val profileUseCase: ProfileUseCase, val authUseCase: AuthUseCase) :
    ViewModel() {

    /**
     * Collects every fetch's subscription so that onCleared can stop them all at once.
     */
    private val disposable = CompositeDisposable()
    val profileData = MutableLiveData<ProfileResponse>()
    val filterData = MutableLiveData<FilterData>()
    val bundleData = MutableLiveData<List<BundleResponse>>()
    val profileResponseLiveData = MutableLiveData<NetworkResponse>(NetworkResponse(STATUS.NOT_REQUESTED))
    val profileLiveData = MutableLiveData<ProfileResponse>()
    val userAddResponseData = MutableLiveData<UserAddResponse>()
    val error = MutableLiveData<Throwable>()

    /**
     * Takes the councils from DataHolder once, when the ViewModel is built; later changes to
     * DataHolder do not reach this value unless it is set again.
     */
    val councilList = MutableLiveData<List<Council>?>(DataHolder.profileData?.councils)

    /**
     * Recomputed each time profileData receives a value, and only while the result is observed.
     * For example, a response holding two councils yields a list of their two names.
     */
    val councils: LiveData<List<String>> = Transformations.map(profileData) { response ->
        response.councils.map { it.councilName }
    }

    fun getCountries() {
        // The order of subscribeOn and observeOn does not matter here: the request runs on io and
        // both callbacks run on the main thread, which is why they can assign .value directly.
        val disposable = profileUseCase.getCountries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                filterData.value = it.data
            }, {
                it.printStackTrace()
                error.value = it
            })
        disposable.addTo(this.disposable)
    }

    fun getCoursesListFilterScreen(url: String) {
        val disposable = profileUseCase.getCoursesListForFilter(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // getCountries also writes filterData, so if both requests are in flight,
                // whichever finishes last decides what observers see.
                filterData.value = it.data
            }, {
                it.printStackTrace()
                error.value = it
            })
        disposable.addTo(this.disposable)
    }

    fun getBundles() {
        val disposable = profileUseCase.getBundles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                bundleData.value = it
            }, {
                it.printStackTrace()
                error.value = it
            })

        disposable.addTo(this.disposable)
    }

    fun getProfile(context: Context, needProfileData: Boolean = false) {
        // With needProfileData true, neither outcome replaces this IN_PROGRESS status: success
        // goes to profileLiveData and an error to error.
        profileResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))

        val disposable = authUseCase.getProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (needProfileData) {
                    // In this mode the SUCCESS status is never posted, so profileResponseLiveData
                    // stays at IN_PROGRESS.
                    profileLiveData.value = response
                } else {
                    profileResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, response))
                }
            }, {
                it.printStackTrace()
                if (!needProfileData) {
                    // A throwable with no message falls back to the generic error string, and the
                    // code is always 0.
                    profileResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR, ErrprResponse(
                                0,
                                it.message
                                    ?: context.resources.getString(R.string.some_error_occurred_str)
                            )
                        )
                    )
                } else {
                    error.value = it
                }

            })
        disposable.addTo(this.disposable)
    }

    override fun onCleared() {
        // clear() disposes any pending requests, so no callback writes to this ViewModel's
        // LiveData after it has been cleared.
        disposable.clear()
        super.onCleared()
    }
}
