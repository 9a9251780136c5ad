/*
 * Wraps three ExternalUseCase network calls, which create an entry, upload a certificate as
 * multipart data and download a certificate, and publishes their results through LiveData. Each
 * call sets progressShow to true, subscribes on the io scheduler and observes on the main thread.
 * Each clears progressShow in both its success and error branches. All subscriptions share one
 * CompositeDisposable that is cleared in onCleared, so results that arrive after the view model is
 * discarded are not delivered.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.addeducation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.AddExternalEducationBody
import com.zallalio.wcea.data.model.AddExternalEducationResponse
import com.zallalio.wcea.domain.ExternalUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class AddEducationViewModel @Inject constructor(
    val externalUseCase: ExternalUseCase,
        val applications: Application): AndroidViewModel(applications) {

    private val disposable = CompositeDisposable()
    val externalMutableLiveData = MutableLiveData<AddExternalEducationResponse>()
    /**
     * Set to true only when the upload answers HTTP 200; any other code or error leaves it as it
     * was.
     */
    val isAddCertificateUploaded = MutableLiveData<Boolean>()
    /**
     * Raw body of the downloaded certificate, left to the observer to read.
     */
    val fileDataMutableLiveData = MutableLiveData<ResponseBody>()

    //livedata
    val progressShow = MutableLiveData<Boolean>()
    /**
     * Holds server_error_str after a failed create or download; a failed upload only hides
     * progress.
     */
    val error = MutableLiveData<String>()


    fun addExternalEducation(token: String, addExternalEducationBody: AddExternalEducationBody) {
        progressShow.value = true
        externalUseCase.createNewLibraries(token, addExternalEducationBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                externalMutableLiveData.value = it
            }, {
                error.value = applications.resources.getString(R.string.server_error_str)
                progressShow.value = false
            }).addTo(disposable)
    }


    /**
     * Form fields go by name in requestBodyHashMap, and the files travel as parts.
     */
    fun addCertificate(token: String, requestBodyHashMap: HashMap<String, RequestBody>, parts: ArrayList<MultipartBody.Part?>) {
        progressShow.value = true
        externalUseCase.addCertificate(token, requestBodyHashMap, parts)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                // Only an exact 200 counts as success; a 201, for example, is not flagged.
                if(it!!.code() == 200) {
                    isAddCertificateUploaded.value = true
                }
            }, {
                progressShow.value = false
            }).addTo(disposable)
    }


    fun downloadCertificate(url: String) {
        progressShow.value = true
        externalUseCase.downloadCertificate(url)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                progressShow.value = false
                fileDataMutableLiveData.value = it
            }, {
                error.value = applications.resources.getString(R.string.server_error_str)
                progressShow.value = false
            }).addTo(disposable)
    }

    override fun onCleared() {
        // clear disposes every running call but keeps the container usable.
        disposable.clear()
        super.onCleared()
    }
}
