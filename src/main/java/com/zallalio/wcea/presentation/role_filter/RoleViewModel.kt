/*
 * Loads filter data for a URL through FilterCase and exposes it to the UI: filterData carries the
 * result, while filterResponseLiveData tracks the request from NOT_REQUESTED to IN_PROGRESS and
 * then to SUCCESS or ERROR. Each request's subscription is held in a CompositeDisposable until the
 * ViewModel is cleared.
 */
package com.zallalio.wcea.presentation.role_filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.domain.FilterCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RoleViewModel @Inject constructor(var filterCase: FilterCase,val applicationContext:Application) : AndroidViewModel(applicationContext) {
    private val disposable = CompositeDisposable()
     val filterData=MutableLiveData<FilterData>()

    val filterResponseLiveData = MutableLiveData<NetworkResponse>(
        NetworkResponse(
            STATUS.NOT_REQUESTED
        )
    )

    fun getCoursesListFilterScreen(url:String) {
        filterResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        // Work runs on an IO thread and callbacks return on the main thread, which is what allows
        // filterData to be set with value rather than postValue.
        disposable.add(
            filterCase.getCoursesListForFilter(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { getJsonCourseAndLesson->
                        filterData.value=getJsonCourseAndLesson.data
                        // filterData is already set when SUCCESS is posted, so an observer
                        // reacting to the status can read the new data.
                        filterResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS,  applicationContext.resources.getString(R.string.success_str) ))
                    },
                    { error ->
                        error.printStackTrace()
                        // Errors carry code 0 and the throwable's message, or a string resource
                        // when that message is null.
                        filterResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(
                                    0,
                                    error.message ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                                )
                            )
                        )
                    }
                )
        )

    }
    override fun onCleared() {
        // Cancels any pending request so its callbacks stop writing to LiveData after the
        // ViewModel is gone.
        disposable.dispose()
        super.onCleared()
    }
}
