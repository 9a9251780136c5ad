/*
 * Fetches the user's profile through the auth use case and publishes the result as LiveData for
 * the payment form. getProfile first posts IN_PROGRESS, runs the request on the IO scheduler and
 * handles the result on the main thread. onCleared disposes any request still pending.
 */
package com.zallalio.wcea.presentation.registration.PaymentForm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentFormViewModel @Inject constructor(
    val authUseCase: AuthUseCase,
    val applications: Application
) :
    AndroidViewModel(applications) {

    private val disposable = CompositeDisposable()
    /**
     * Holds the request status; it stays NOT_REQUESTED until getProfile is first called.
     */
    val profileResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    val profileLiveData = MutableLiveData<ProfileResponse>()

    fun getProfile(context: Context, needProfileData: Boolean = false) {
        profileResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        authUseCase.getProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // With needProfileData true, the profile goes only to profileLiveData and the
                // status stays IN_PROGRESS. Setting value directly works here because results
                // arrive on the main thread.
                if (needProfileData)
                    profileLiveData.value = it
                else
                    profileResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))
            }, {
                it.printStackTrace()
                // Errors are reported only in status mode, with code 0 and the throwable message,
                // or the generic resource string when that message is null.
                if (!needProfileData)
                    profileResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, it.message?:context.resources.getString(R.string.some_error_occurred_str)
                            )
                        )
                    )
            })
            .addTo(disposable)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
