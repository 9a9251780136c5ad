/*
 * Runs a password change for the signed-in Firebase user and reports progress through one LiveData
 * that the screen observes. change_password checks connectivity, then calls isValid on the new and
 * confirm fields, then re-authenticates with the username and old password, and only then updates
 * the password. isValid writes errorMsg, and change_password reads it straight after, so the two
 * share that field. Every outcome is posted as a NetworkResponse, with the message for the user
 * carried in its ErrprResponse.
 */
package com.zallalio.wcea.presentation.change_password

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.registration.DataHolder
import java.util.Locale
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor() :
   ViewModel() {

    /**
     * Combined with oldPassword, this builds the credential used for re-authentication. It is not
     * the account whose password gets changed, which is always the user captured at construction.
     */
    val username: MutableLiveData<String> = MutableLiveData("")
    var new_password: MutableLiveData<String> = MutableLiveData("")
    var confirm_password: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts at NOT_REQUESTED. A call moves it to ERROR, or to IN_PROGRESS and then later to
     * SUCCESS or ERROR.
     */
    val changePasswordResponseLiveData =
        MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    private var auth: FirebaseAuth? = null
    var user: FirebaseUser? = null
    var oldPassword: MutableLiveData<String> = MutableLiveData("")

    /**
     * Only meaningful right after isValid returns false, since nothing clears it when validation
     * passes.
     */
    var errorMsg: String = ""

    init {
        auth = FirebaseAuth.getInstance()
        // Read once when the view model is created, so a later sign-in is not picked up by this
        // instance.
        user = auth?.currentUser
    }

    fun change_password(context: Context) {
        if (!DataHolder.getIsInternetConnected()) {
            changePasswordResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(
                        0,
                        context.resources.getString(R.string.please_check_internet_connection)
                    )
                )
            )
            return
        }

        // On failure, isValid has already put the matching message in errorMsg.
        if (!isValid(context)) {
            changePasswordResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(0, errorMsg)
                )
            )
            return
        }
        // Posted before the username and old password check, so blank credentials produce
        // IN_PROGRESS followed by ERROR.
        changePasswordResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))

        if (username.value.isNullOrBlank() || oldPassword.value.isNullOrBlank()) {
            // Logs the missing-input case to analytics before the error reaches the screen.
            FireBaseAnalyticsHandler.tokenAnalytics(
                context, username.value,
                context.getString(R.string.change_password_empty_str)
            )
            changePasswordResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(0, context.getString(R.string.some_error_occurred_str))
                )
            )
            return
        }

        // Usernames without a domain are treated as addresses on the sign-in domain
        val email =
            if (!username.value!!.contains("@")) "${username.value!!}@mail.example" else username.value!!
        // Lowercased with the default locale, so "Bob" and "bob" give the same credential.
        val credential: AuthCredential =
            EmailAuthProvider.getCredential(email.lowercase(Locale.getDefault()), oldPassword.value!!)

        // The update is nested inside the re-authentication callback, so it only runs after a
        // successful fresh sign-in with the old password.
        user?.reauthenticate(credential)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                user?.updatePassword(new_password.value!!)?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("", "Password updated")

                        val ret = context.resources.getString(R.string.password_updated_successfully_str)
                        changePasswordResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.SUCCESS,
                                ErrprResponse(0, ret)
                            )
                        )

                    } else {
                        Log.d("", "Error password not updated")

                        // Uses the Firebase exception text when there is one, otherwise the
                        // generic error string.
                        val msg = task.exception?.message ?: context.getString(R.string.some_error_occurred_str)

                        //Logging to the analytics
                        val bundle =  Bundle()
                            .apply {
                                this.putString("error", msg)
                            }

                        // This analytics event is sent only when the update fails, not when
                        // re-authentication fails.
                        FireBaseAnalyticsHandler.logCustomEvent(
                            context,
                            "reset_password_failed",
                            bundle
                        )

                        changePasswordResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, msg)
                            )
                        )
                    }
                }
            } else {
                Log.d("Password", "err")
                val msg = task.exception?.message ?: context.getString(R.string.some_error_occurred_str)
                changePasswordResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, msg)
                    )
                )
            }
        }
    }

    /**
     * Blank input is checked before the match, so two empty fields report the empty message rather
     * than a mismatch.
     */
    fun isValid(context: Context): Boolean {
        if (new_password.value.isNullOrBlank() || confirm_password.value.isNullOrBlank()) {
            val msg = context.getString(R.string.password_can_not_be_empty_str)
            errorMsg = msg
            return false
        }
        // The comparison is case-sensitive, so "Secret1" and "secret1" fail here. Both values are
        // non-null at this point because of the blank check above.
        if (!new_password.value.equals(confirm_password.value, false)) {
            val msg = context.getString(R.string.password_and_confirm_password_must_be_same_str)
            errorMsg = msg
            return false
        }
        return true
    }
}
