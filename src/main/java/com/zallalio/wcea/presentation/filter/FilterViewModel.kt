/*
 * Loads filter and bundle data through the two injected use cases and exposes the results as
 * LiveData for the screen to observe. Each load subscribes on the io scheduler and delivers on the
 * main thread. A result is written into its LiveData, and a failure is sent to the shared error
 * LiveData after its stack trace is printed. Both course loaders write to the same filterData, so
 * whichever finishes last sets the value. All subscriptions are held in one CompositeDisposable
 * that is disposed when the ViewModel is cleared.
 */
package com.zallalio.wcea.presentation.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.domain.FilterCase
import com.zallalio.wcea.domain.LicenceUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FilterViewModel @Inject constructor(var filterCase: FilterCase, var licenceUseCase: LicenceUseCase) : ViewModel() {

    private val disposable = CompositeDisposable()
    val filterData: MutableLiveData<FilterData> = MutableLiveData()
    val bundleData=MutableLiveData<List<BundleResponse>>()
    val total = MutableLiveData<Int>()
    val error = MutableLiveData<Throwable>()
    fun getCoursesListFilter(country: String) {
        disposable.add(
            filterCase.getCoursesList(country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only the data part of the response is kept.
                    filterData.value = it.data

                }, {
                    it.printStackTrace()
                    error.value = it

                })
        )
    }

    fun getCoursesListFilterScreen(url: String)
    {
        disposable.add(filterCase.getCoursesListForFilter(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                filterData.value = it.data
            }, {
                it.printStackTrace()
                error.value = it
            }
            ))
    }
    fun getBundles()
    {
        disposable.add(licenceUseCase.getBundles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                bundleData.value = it
            }, {
                it.printStackTrace()
                error.value = it
            }
            ))
    }

    override fun onCleared() {
        // Disposing stops pending requests from writing to the LiveData once the ViewModel is
        // cleared.
        disposable.dispose()
        super.onCleared()
    }
}
