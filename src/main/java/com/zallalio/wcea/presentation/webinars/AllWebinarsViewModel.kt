/*
 * Exposes three webinar requests to the UI as observable state: listing all webinars, listing
 * active ones and registering for one. Each public method first posts IN_PROGRESS to its own
 * LiveData. It then subscribes to a WebinarsUsecase stream, with the work on the IO scheduler and
 * the callbacks on the main thread, and posts SUCCESS or ERROR to that same LiveData. Every
 * subscription is collected in one CompositeDisposable, which onCleared disposes.
 */
package com.zallalio.wcea.presentation.webinars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.domain.WebinarsUsecase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AllWebinarsViewModel @Inject constructor(
    val webinarUsecase: WebinarsUsecase
) : ViewModel() {

    /**
     * Holds every request subscription so onCleared can cancel them all at once; callbacks that
     * would arrive after that no longer post into the LiveData fields.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Each LiveData here starts at NOT_REQUESTED, so an observer can tell a request that was never
     * made from one that is loading or has failed.
     */
    val webinarResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val registerResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))


    val allRegisteredResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    fun getAllWebinars() {
        webinarResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        // On success, whatever the stream emits is posted unchanged. Any thrown error becomes
        // ERROR with code 0 and the message "Error", so the real cause is only visible in the
        // printed stack trace.
        webinarUsecase.getAllWebinarsList("")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                webinarResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
            }, {
                it.printStackTrace()
                webinarResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, "Error")
                    )
                )
            }).addTo(disposable)
    }


    fun getAllActive(token: String, url: String) {
        allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS, null))
        webinarUsecase.getActiveWebinars(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A reply with an error status code is posted as ERROR. Other replies are
                // posted as SUCCESS with their body.
                if (it.isSuccessful) {
                    allRegisteredResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it.body()))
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

    fun registerToWebinar(token: String, url: String) {
        registerResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        webinarUsecase.registerToWebinar(token, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                // Unlike getAllActive, this makes no status check, so every emitted value is
                // posted as SUCCESS.
                registerResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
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

    override fun onCleared() {
        // Disposing before super runs stops pending requests from posting to observers of a
        // ViewModel that is being cleared.
        disposable.dispose()
        super.onCleared()
    }
}
