/*
 * Runs the two account-recovery requests for ForgetPassword and reports their progress and outcome
 * through forgetResponseLiveData. Each method checks DataHolder.isInternetConnected, posts
 * IN_PROGRESS and validates its input field. It then subscribes to the AuthUseCase call on the io
 * scheduler, with results observed on the main thread. An HTTP 200 posts SUCCESS with a string,
 * while any other code or a stream error posts ERROR with a fixed resource message. All
 * subscriptions sit in one CompositeDisposable, which onCleared disposes.
 */
package com.zallalio.wcea.presentation.ForgetPassword

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.firebase.auth.FirebaseAuth
import com.zallalio.wcea.R
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import javax.inject.Inject

class ForgetPasswordViewModel  @Inject constructor(
    val authUseCase: AuthUseCase,
    val applicationContext: Application
): AndroidViewModel(applicationContext){
    /**
     * Disposing cancels subscriptions still in flight, so no result is posted after the view model
     * is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Both fields start as empty strings and are written by the screen just before a request.
     */
    val username: MutableLiveData<String> = MutableLiveData("")
    val email: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starting at NOT_REQUESTED gives a new observer a status the screen ignores instead of null.
     */
    val forgetResponseLiveData: MutableLiveData<NetworkResponse> =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    private var auth = FirebaseAuth.getInstance()

    private val disposable = CompositeDisposable()

    fun forgetPassword()
    {
        // When offline, the else branch posts ERROR at once, without IN_PROGRESS and without a
        // request.
        if (DataHolder.isInternetConnected) {
            forgetResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.IN_PROGRESS
                )
            )
            val name = username.value

            // A null, empty or blank name such as "   " posts ERROR and sends nothing. Called from
            // the main thread, as the screen's click handler does, this ERROR replaces the pending
            // IN_PROGRESS before delivery, because postValue keeps only the latest pending value.
            if (name.isNullOrBlank())
            {
                forgetResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,  ErrprResponse(0,applicationContext.getString(R.string.please_enter_username_str))
                    )
                )
            }else {
                // The body is a form-style string, e.g. " user1 " becomes "username=user1". The
                // name is only trimmed, whereas forgetUserName also URL-encodes its email.
                disposable.add(
                    authUseCase.forgetPassword("username=${name.trim()}")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            if (response.code() == 200) {
                                forgetResponseLiveData.postValue(
                                    NetworkResponse(
                                        STATUS.SUCCESS,
                                        applicationContext.resources.getString(R.string.success_str)
                                    )
                                )
                            } else {
                                // Any non-200 code reports the enter-username message, not text
                                // from the server.
                                forgetResponseLiveData.postValue(
                                    NetworkResponse(
                                        STATUS.ERROR,
                                        ErrprResponse(
                                            0,
                                            applicationContext.getString(R.string.please_enter_username_str)
                                        )
                                    )
                                )
                            }
                        }, {
                            // Network and parsing failures end here and post the same message as a
                            // non-200 code.
                            it.printStackTrace()
                            forgetResponseLiveData.postValue(
                                NetworkResponse(
                                    STATUS.ERROR,
                                     ErrprResponse(0,applicationContext.getString(R.string.please_enter_username_str))
                                )
                            )
                        })

                )
            }


        }else
        {
            forgetResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR, ErrprResponse(0,applicationContext.getString(R.string.please_check_internet_connection))
                )
            )
        }
    }

    fun forgetUserName()
    {
        if (DataHolder.isInternetConnected) {
            forgetResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.IN_PROGRESS
                )
            )
            val email = email.value

            // A value that isValidEmail rejects posts ERROR and sends nothing; email!! below
            // relies on any passing value being non-null.
            if (!Utils.isValidEmail(email))
            {
                forgetResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,  ErrprResponse(0,applicationContext.getString(R.string.please_enter_email_str))
                    )
                )
            }else {
                disposable.add(
                    authUseCase.forgetUserName("email=${URLEncoder.encode(email!!.trim(), "UTF-8")}")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            if (response.code() == 200) {
                                forgetResponseLiveData.postValue(
                                    NetworkResponse(
                                        STATUS.SUCCESS,
                                        applicationContext.resources.getString(R.string.success_str)
                                    )
                                )
                            } else {
                                // Non-200 codes and stream errors both report the enter-email
                                // message.
                                forgetResponseLiveData.postValue(
                                    NetworkResponse(
                                        STATUS.ERROR,
                                        ErrprResponse(
                                            0,
                                            applicationContext.getString(R.string.please_enter_email_str)
                                        )
                                    )
                                )
                            }
                        }, {
                            it.printStackTrace()
                            forgetResponseLiveData.postValue(
                                NetworkResponse(
                                    STATUS.ERROR,
                                     ErrprResponse(0,applicationContext.getString(R.string.please_enter_email_str))
                                )
                            )
                        })

                )
            }


        }else
        {
            // As in forgetPassword, no IN_PROGRESS is posted when offline.
            forgetResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR, ErrprResponse(0,applicationContext.getString(R.string.please_check_internet_connection))
                )
            )
        }
    }
}
