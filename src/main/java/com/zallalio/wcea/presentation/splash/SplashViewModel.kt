/*
 * Backs the splash screen with calls that register a user, fetch the profile and send
 * push-subscription ids to a remote callback endpoint. Each call goes through a use case on the IO
 * scheduler, delivers on the main thread, and is added to one CompositeDisposable that onCleared
 * clears. Registration and profile results are published through LiveData. A profile failure sets
 * errorResponse to true, while registration errors are only printed. pushUserDataToMautic reads
 * stored JSON, then sends one update for the learner and one for each council.
 */
package com.zallalio.wcea.presentation.splash

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.SocialConnectLoginResponse
import com.zallalio.wcea.data.model.SocialConnectRegisterResponse
import com.zallalio.wcea.data.model.UserDataForMautic
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.domain.SplashUseCase
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.utils.Extras
import com.onesignal.OneSignal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    val splashUseCase: SplashUseCase,
    val authUseCase: AuthUseCase,
    val applicationContext: Application
) :
    AndroidViewModel(applicationContext) {


    var registerUserMutableLiveData = MutableLiveData<SocialConnectRegisterResponse>()
    var loginUserMutableLiveData = MutableLiveData<SocialConnectLoginResponse>()


    private val disposable = CompositeDisposable()
    var profileResponse = MutableLiveData<ProfileResponse>()
    val errorResponse = MutableLiveData<Boolean>()


    fun registerUser(url: String, map: Map<String, String>) {
        splashUseCase.registerSocialConnectUser(url, map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                registerUserMutableLiveData.value = it
            }) {
                it.printStackTrace()
            }
            .addTo(disposable)
    }

    fun loginUser(url: String, map: Map<String, String>) {
    }

    override fun onCleared() {
        // Clearing disposes pending requests so their callbacks do not set LiveData after the view
        // model is gone.
        disposable.clear()
        super.onCleared()
    }

    fun getProfile() {
        authUseCase.getProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t ->
                if (t.firstname != null) {
                    println("Firstname " + t.firstname)
                    // Each name is written only when non-null, and before profileResponse is set,
                    // so observers of that value run after Prefs holds the names.
                    Prefs.setFirstName(applicationContext, t.firstname)
                }
                if (t.lastname != null) {
                    Prefs.setLastname(applicationContext, t.lastname)
                }
                profileResponse.value = t

            }) {
                it.printStackTrace()
                errorResponse.value = true
            }
            .addTo(disposable)
    }


    /*
    * Push the push subscription id of the user and of each council to Mautic
    * */
    fun pushUserDataToMautic() {
        // Nothing is sent unless both the user data and the profile JSON are stored; USER_DATA is
        // checked only for presence and is not parsed.
        val userjson = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null)
        if (userjson != null) {
            val profileResponse =
                com.pixplicity.easyprefs.library.Prefs.getString(Extras.PROFILE_DATA, null)
            if (profileResponse != null) {
                val loginUser =
                    Gson().fromJson(profileResponse, ProfileResponse::class.java)
                // The same OneSignal subscription id is sent for the learner and for every
                // council, and the !! below throws if the id is null.
                val oneSignalId = OneSignal.User.pushSubscription.id

                //to push self
                val userDataForMautic = UserDataForMautic(
                    loginUser.learnerId.toString(),
                    oneSignalId!!, true
                )
                updateMautuc(userDataForMautic)

                //to push councils
                val countOfCouncils = loginUser.councils.size
                // A profile with three councils, for example, produces four requests: one for the
                // learner and three for the councils, each subscribed independently.
                for (item in 0 until countOfCouncils) {
                    val councilContactId = loginUser.councils[item].contactId
                    val userDataForMauticCouncil =
                            UserDataForMautic(councilContactId.toString(), oneSignalId, true)

                    updateMautuc(userDataForMauticCouncil)
                }
            }
        }
    }

    /**
     * Sends one record to the fixed callback URL. Success is only logged. A failure is logged with
     * the throwable's message, or with a string resource when that message is null.
     */
    fun updateMautuc(userDataForMautic: UserDataForMautic) {
        authUseCase.pushUserDataToMautic(
            userDataForMautic, "https://engagement.example/notification/appcallback"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t ->

                Log.d("Mautic", t.toString())

            }) {
                val message = if (it.message != null) it.message else {
                    applicationContext.getString(R.string.error_in_pushing_userdata_to_mautic_str)
                }
                Log.e("Mautic", message.toString(), it)

            }
            .addTo(disposable)
    }
}
