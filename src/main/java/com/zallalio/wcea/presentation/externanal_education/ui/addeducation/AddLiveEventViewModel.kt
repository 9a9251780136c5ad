/*
 * Runs the network calls behind adding a live event: checking a secret code for event details,
 * fetching a statement for an event id, and creating the live-event education record. Each method
 * raises progressShow and subscribes to an ExternalUseCase call on the IO scheduler. It then
 * handles the result on the main thread, publishing success to that method's own LiveData and
 * failures to error. All subscriptions share one CompositeDisposable, which onCleared empties so
 * no callback fires after the ViewModel is gone.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.addeducation

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.AddExternalEducationResponse
import com.zallalio.wcea.data.model.AddLiveEventEducationData
import com.zallalio.wcea.data.model.EventCodeCheckingBody
import com.zallalio.wcea.data.model.EventDetailsFromSecretCode
import com.zallalio.wcea.data.model.EventEvilBody
import com.zallalio.wcea.data.model.EventEvilZip
import com.zallalio.wcea.domain.ExternalUseCase
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.toast
import com.pixplicity.easyprefs.library.Prefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AddLiveEventViewModel @Inject constructor(
    val externalUseCase: ExternalUseCase,
    val applications: Application
) : ViewModel() {

    /**
     * Collects every request subscription so onCleared can cancel the ones still running.
     */
    private val disposable = CompositeDisposable()
    val progressShow: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the throwable's message text from the most recent failed request of any method.
     */
    val error = MutableLiveData<String>()
    val eventDetailsFromSecretCode = MutableLiveData<EventDetailsFromSecretCode>()
    val eventEvilZip = MutableLiveData<EventEvilZip>()
    val externalMutableLiveData = MutableLiveData<AddExternalEducationResponse>()
    fun validCode(code: String) {
        // The token is read from preferences under Extras.USER_DATA with a null default, so a
        // missing entry passes null to the use case.
        val token = Prefs.getString(Extras.USER_DATA, null)
        progressShow.value = true
        val body = EventCodeCheckingBody()
        body.setSecretCode(code)
        // Work runs on the IO scheduler and callbacks on the main thread, which the direct .value
        // assignments below need, because setValue must be called on the main thread.
        externalUseCase.validAndGetEventDetails(
            token,
            body
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                // A response whose status is exactly "error" only shows its msg as a toast and
                // leaves eventDetailsFromSecretCode unchanged, so observers receive only responses
                // with another status.
                if (it.status == "error") {
                    it.msg!!.toast(applications.applicationContext)
                } else {

                    eventDetailsFromSecretCode.value = it
                }

            }, {
                // A failed request hides progress, sets error and shows the server error.
                progressShow.value = false
                error.value = it.message.toString()
                applications.resources.getString(R.string.server_error_str).toast(applications.applicationContext)
            }).addTo(disposable)
    }

    /**
     * Unlike validCode, every successful response reaches eventEvilZip without a status check.
     */
    fun getEventEvilStatement(eventId: String) {
        val token = Prefs.getString(Extras.USER_DATA, null)
        progressShow.value = true
        val body = EventEvilBody()
        body.setLiveEventId(eventId)
        externalUseCase.getEventEvilStatement(token, body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                eventEvilZip.value = it
            }, {
                progressShow.value = false
                error.value = it.message.toString()
                applications.resources.getString(R.string.server_error_str).toast(applications.applicationContext)
            }).addTo(disposable)
    }

    /**
     * The caller supplies the token here instead of it being read from preferences.
     */
    fun addExternalEducation(
        token: String,
        addExternalEducationBody: AddLiveEventEducationData
    ) {
        progressShow.postValue(true)
        externalUseCase.createNewLiveEvent(
            token,
            addExternalEducationBody
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // postValue queues the change for the main thread while the next line applies at
                // once, so observers can see externalMutableLiveData before progressShow turns
                // false.
                progressShow.postValue(false)
                externalMutableLiveData.value = it
            }, {
                // Failures are matched by text: a message containing "403", such as one naming
                // that HTTP status, shows the already-added toast, while other failures show no
                // toast here and only set error.
                if (it.message.toString().contains("403")) {
                    applications.resources.getString(R.string.you_have_already_added_this_event)
                        .toast(applications.applicationContext)
                }
                error.value = it.message.toString()
                progressShow.postValue(false)
            }).addTo(disposable)

    }

    /**
     * clear disposes pending requests but leaves the container reusable; it runs before the
     * superclass call.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
