/*
 * Runs the sign-in and profile-loading flow for the registration screens and reports each stage as
 * a NetworkResponse in LiveData. loginWithFirebase signs in to Firebase with email and password.
 * When Firebase reports an unknown user, it falls back to validate, which checks the credentials
 * through AuthUseCase and then signs in with the custom token the backend returns. getProfile
 * (also reached through initialize) stores the profile in DataHolder and prefs and collects
 * council contact ids, then after a delay registers push subscriptions through
 * pushUserDataToMautic. combinedResponse merges the profile and push-registration results, and
 * every Rx subscription shares one CompositeDisposable that is cleared in onCleared.
 */
package com.zallalio.wcea.presentation.registration.auth

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.encryption.EncryptionUtils
import com.zallalio.wcea.data.model.CouncilCategories
import com.zallalio.wcea.data.model.CouncilPayload
import com.zallalio.wcea.data.model.IsFirstLoginRequestModel
import com.zallalio.wcea.data.model.LoginApiResponse
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.UserDataForMautic
import com.zallalio.wcea.db.AppdataBase
import com.zallalio.wcea.db.ScormDb
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.AdbutlerPrefsHandler
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.toast
import com.onesignal.OneSignal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * The Application is passed both as a constructor value and to AndroidViewModel, so string
 * resources and prefs can be read without an Activity context.
 */
class LoginViewModel @Inject constructor(
    val authUseCase: AuthUseCase,
    val applicationContext: Application
) : AndroidViewModel(applicationContext) {
    /**
     * setUoneSignalMauticConnection sets this to true when its loop reaches the last council
     * contact id. pushUserDataToMautic posts success only while it is true, so with an empty
     * contactIdList no result from pushUserDataToMautic is posted.
     */
    var isLastContactId = false

    @Inject
    lateinit var gson: Gson

    /**
     * Wiped with clearAllTables in clearUserData when a profile for a different username loads.
     * The safe cast means nothing is cleared if the instance is not a RoomDatabase.
     */
    @Inject
    lateinit var appDatabase: AppdataBase

    /**
     * Cleared together with appDatabase in clearUserData.
     */
    @Inject
    lateinit var scomDatabase: ScormDb


    /**
     * Every Rx subscription in this class is added here. The methods name their local result
     * disposable too, so they must write this.disposable to reach this field.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts at NOT_REQUESTED. The login paths move it through IN_PROGRESS to SUCCESS or ERROR.
     * The SUCCESS payload is the string "Register" after a custom-token sign-in and the Firebase
     * uid after an email sign-in.
     */
    val loginResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Written by getProfile, and also by the error path of getCouncilCategories, so a failed
     * category request shows up as a profile ERROR in combinedResponse.
     */
    private val profileResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Only setFirst posts here.
     */
    private val isFirstResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))
    /**
     * Receives a SUCCESS only from pushUserDataToMautic, and only once isLastContactId is true.
     */
    private val mauticResponseLiveData = MutableLiveData(NetworkResponse(STATUS.NOT_REQUESTED))

    val profileData = MutableLiveData<ProfileResponse>()

    /**
     * getCouncilCategories fills this. When parsing fails it gets a CouncilCategories with an
     * empty CouncilPayload instead of staying unset.
     */
    val councilCategories = MutableLiveData<CouncilCategories>()

    /**
     * Read once from DataHolder at construction and not refreshed by getProfile, so it is null if
     * no profile was loaded before this ViewModel was created.
     */
    val councilList = MutableLiveData(DataHolder.profileData?.councils)

    val username: MutableLiveData<String> = MutableLiveData("")

    var password: MutableLiveData<String> = MutableLiveData("")

    /**
     * getProfile appends one entry per council and nothing here clears the list, so calling
     * getProfile twice repeats the ids.
     */
    var contactIdList = ArrayList<Long>()


    /**
     * Exposed through getZippedLiveData. It only updates while it has an active observer, because
     * that is when MediatorLiveData listens to its sources.
     */
    val combinedResponse = MediatorLiveData<NetworkResponse>()

    /**
     * Worked trace: the initial NOT_REQUESTED values arrive first, and only the first one is set,
     * because the second has the same status. Profile IN_PROGRESS is set. Profile SUCCESS is then
     * set with the profile payload, because the stored status differs. A later push SUCCESS is set
     * again with its own payload, because both sources are now SUCCESS, so observers can see
     * SUCCESS twice.
     */
    init {
        // Emits once both profile and Mautic calls succeed, otherwise only on a status change
        val function = { value: NetworkResponse ->
            if (profileResponseLiveData.value?.status == STATUS.SUCCESS && mauticResponseLiveData.value?.status == STATUS.SUCCESS) {
                // Both SUCCESS: the newest value always replaces the stored one, even when the
                // status is unchanged.
                combinedResponse.value = value
            } else if (combinedResponse.value?.status != value.status) {
                // Otherwise a value whose status matches the stored one is dropped. For example, a
                // push ERROR arriving while the stored status is already ERROR is dropped.
                combinedResponse.value = value
            }
        }
        // addSource sends each source's current value once observation starts, which is how the
        // initial NOT_REQUESTED values reach the function.
        combinedResponse.addSource(profileResponseLiveData) {
            function.invoke(it)
        }
        combinedResponse.addSource(mauticResponseLiveData) {
            function.invoke(it)
        }
    }


    /**
     * The network call runs on the io scheduler and results arrive on the main thread, which is
     * why councilCategories can be assigned with .value instead of postValue.
     */
    fun getCouncilCategories(url: String) {
        val disposable = authUseCase.getCouncilCategories(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                try {
                    val type2 = object : TypeToken<CouncilCategories>() {}.type
                    // The body text is parsed with a fresh Gson instance into CouncilCategories.
                    // Any parse or read exception falls through to the catch below.
                    val councilCategoriesList = Gson().fromJson(it.string(), type2) as CouncilCategories
                    councilCategories.value = councilCategoriesList
                } catch (e: Exception) {
                    Log.d("Council Error", e.message.toString(), e.cause)

                    val councilCategoriesEmptyResponse = CouncilCategories()
                    val payload = CouncilPayload()
                    councilCategoriesEmptyResponse.payload = payload
                    councilCategories.value = councilCategoriesEmptyResponse
                }
            }, {
                it.printStackTrace()
                // If the throwable has no message, response is null and the ERROR is posted with
                // no ErrprResponse.
                val response = it.message?.let { it1 -> ErrprResponse(0, it1) }
                profileResponseLiveData.postValue(NetworkResponse(STATUS.ERROR, response))
            })
        disposable.addTo(this.disposable)
    }

    /**
     * Posts ERROR without any network call when either field is null or blank. On a successful
     * backend check, it stores the credentials and hands the returned token to
     * loginWithCustomFirebaseToken. loginResponseLiveData only reaches SUCCESS after that Firebase
     * sign-in completes.
     */
    fun validate(context: Context) {
        if (username.value.isNullOrBlank() || password.value.isNullOrBlank()) {
            val response = context.getString(R.string.please_enter_username_password_str)
            loginResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(0, response)
                )
            )
            return
        }
        // The !! cannot fail here, because the check above returns on null or blank values. Both
        // values are trimmed before they are sent.
        val disposable = authUseCase.validate(username.value!!.trim(), password.value!!.trim())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                var myObject: LoginApiResponse = it
                // The username is stored lowercased with the default locale and trimmed, for
                // example " Nurse01 " becomes "nurse01".
                username.value!!.lowercase(Locale.getDefault()).also {
                    Prefs.setUserName(context, it.trim())
                }
                Prefs.setPassword(context, password.value!!.trim())
                System.out.println("user "+username)
                loginWithCustomFirebaseToken(myObject.token)
            }, {
                it.printStackTrace()
                FireBaseAnalyticsHandler.loginAnalytics(
                    context,
                    username.value, it.toString()
                )
                var responseError = it.message
                    ?: context.resources.getString(R.string.some_error_occurred_str)
                // For an input containing "@", the error is replaced by
                // login_with_username_message and shown as a toast. The posted ERROR then carries
                // an empty message, so observers get the status without the text.
                if (username.value!!.contains("@")) {
                    responseError = context.getString(R.string.login_with_username_message)
                    responseError.toast(context)
                    responseError = ""
                }
                loginResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, responseError)
                    )
                )

            })
        disposable.addTo(this.disposable)

    }

    /**
     * Works in two steps: first signInWithCustomToken, then getIdToken(true), which forces a fresh
     * ID token. The token is stored under Extras.USER_DATA before SUCCESS is posted. auth is
     * assigned with the other property initialisers during construction, so it is set before this
     * can run.
     */
    private fun loginWithCustomFirebaseToken(customToken: String) {
        auth.signInWithCustomToken(customToken).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Sign in success, you can get the user here if needed
                val user = auth.currentUser
                // The uid is stored before the token is fetched, even though the token request can
                // still fail.
                com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, user?.uid);

                // If currentUser is null, no listener is attached and nothing more is posted for
                // this attempt.
                auth.currentUser?.getIdToken(true)?.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val userFirebaseToken = it.result?.token
                        com.pixplicity.easyprefs.library.Prefs.putString(
                            Extras.USER_DATA,
                            userFirebaseToken
                        );
                        loginResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.SUCCESS,
                                "Register"
                            )
                        )
                    } else {
                        val response =
                            it.exception?.message ?: applicationContext.resources.getString(
                                R.string.some_error_occurred_str
                            )
                        loginResponseLiveData.postValue(
                            NetworkResponse(STATUS.ERROR, ErrprResponse(0, response))
                        )
                    }
                }
            } else {
                // A failed custom-token sign-in posts Firebase's exception message, or the generic
                // string when there is none.
                val response = task.exception?.message ?: applicationContext.resources.getString(
                    R.string.some_error_occurred_str
                )
                loginResponseLiveData.postValue(
                    NetworkResponse(STATUS.ERROR, ErrprResponse(0, response))
                )
            }
        }
    }


    /**
     * Posts IN_PROGRESS first, so combinedResponse observers see the load start. The success
     * handler runs on the main thread and saves all profile-derived prefs before posting SUCCESS.
     * It then schedules push registration 3000 ms later.
     */
    fun getProfile() {
        profileResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
        val disposable = authUseCase.getProfile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The usernames are compared case-insensitively, for example "Nurse01" and
                // "nurse01" match. Only a real change triggers clearUserData, and that happens
                // before any of the new profile is saved.
                val oldUserName = Prefs.getOldUsername(applicationContext)
                if (oldUserName != null && !it.username.lowercase(Locale.getDefault())
                        .equals(oldUserName.lowercase(Locale.getDefault()))
                ) {
                    clearUserData()
                }
                Prefs.setOldUsername(applicationContext, it.username)
                DataHolder.profileData = it
                // Sorts the first council's premiumPackage by packageOrder in ascending order, for
                // example orders 3, 1, 2 become 1, 2, 3. The list is written back before
                // serialisation, so the stored JSON keeps the sorted order.
                val sortedList = it.councils[0].premiumPackage.sortedWith(compareBy { it.packageOrder })
                it.councils[0].premiumPackage = ArrayList(sortedList)
                val profileObject = Gson().toJson(it)
                Log.d("Profile Response",profileObject)
                // The same profile JSON is stored under "profile_object" and Extras.PROFILE_DATA.
                // "is_data_refreshed" is set to true.
                com.pixplicity.easyprefs.library.Prefs.putString("country_code",it.councils[0].countryCode)
                com.pixplicity.easyprefs.library.Prefs.putString("profile_object",profileObject)
                com.pixplicity.easyprefs.library.Prefs.putBoolean("is_data_refreshed",true)
                val profileDataString = Gson().toJson(it)
                com.pixplicity.easyprefs.library.Prefs.putString(Extras.PROFILE_DATA,profileDataString);
                if(it.email != null)
                {
                    Prefs.setEmail(applicationContext, it.email)
                }
                // When there is a first council, the group id and the social and strict-mode flags
                // come from it. Otherwise they come from the first LMS group.
                if(it.councils != null && it.councils.size > 0 && it.councils.get(0) != null){
                    AdbutlerPrefsHandler.setPrefsForAdbutler(it)
                    com.pixplicity.easyprefs.library.Prefs.putString("group_id",it.councils[0].lmsGroupId.toString())
                    Prefs.setSocialEnabled(applicationContext,it.councils[0].socialEnabled.toString())
                    Prefs.setStrictMode(applicationContext,it.councils[0].strictMode)

                } else {
                    com.pixplicity.easyprefs.library.Prefs.putString("group_id",it.lmsUser.groups[0].groupId)
                    Prefs.setSocialEnabled(applicationContext,it.lmsUser.groups[0].isSocialEnabled.toString())
                    Prefs.setStrictMode(applicationContext,it.lmsUser.groups[0].isStrictMode)


                }
                if(it.councils != null)
                {
                    // Any council whose wceaRegistered is not "No" (case ignored) sets
                    // showChangePassword to true. Nothing here sets it back to false. Every
                    // council's contactId is appended to contactIdList.
                    for(i in it.councils)
                    {
                        if(i.wceaRegistered.equals("No",true)){
                        }else{
                                DataHolder.showChangePassword = true
                        }

                        contactIdList.add(i.contactId.toLong())
                    }

                }

                val response = it
                profileResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.SUCCESS,
                        response
                    )
                )
                // The delayed block runs on the main looper. It passes learnerId as the contactId,
                // and contactIdList is complete by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Code to be executed after delay
                    setUoneSignalMauticConnection(it.learnerId)
                }, 3000)
            }, {
                it.printStackTrace()
                val responseError = it.message
                    ?: applicationContext.resources.getString(R.string.some_error_occurred_str)
                profileResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, responseError)
                    )
                )

            })
        disposable.addTo(this.disposable)
    }

    /**
     * Reads the saved username and new password before clearAllPref and writes them back
     * afterwards, so they survive the wipe. The new password is also stored as the current
     * password. The Room tables, web cookies and whatever Utils.clearAllData removes are then
     * cleared.
     */
    private fun clearUserData() {
        DataHolder.externalEducationData = null
// Logout logic
        val oldUsername = Prefs.getUserName(applicationContext)
        val newPassword = Prefs.getNewPassword(applicationContext)
        Prefs.clearAllPref(applicationContext)
        Prefs.setUserName(applicationContext, oldUsername!!)
        Prefs.setPassword(applicationContext, newPassword!!)
        Prefs.setNewPassword(applicationContext, newPassword)
        (appDatabase as? RoomDatabase)?.clearAllTables()
        (scomDatabase as? RoomDatabase)?.clearAllTables()
        val cookieSyncManager =
            CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        // Removes every WebView cookie, so web sessions of the previous user do not carry over.
        cookieManager.removeAllCookie()
        Utils.clearAllData(applicationContext)
// End of logout logic
    }

    /**
     * Registers learnerId right away with the current push subscription id. It then schedules one
     * registration per council contact id, each 3000 ms after the loop runs, so they fire at about
     * the same time and read the push id when they run. Example: learnerId 7 with contacts [11,
     * 12] gives tagList ["7","11","12"], and isLastContactId is set at i = 1.
     */
    private fun setUoneSignalMauticConnection(contactId: Int) {
        val tagList = ArrayList<String>()
        tagList.add(contactId.toString())
        var pushId = OneSignal.User.pushSubscription.id
        var userData = UserDataForMautic(contactId.toString(), pushId!!, true)
        pushUserDataToMautic(
            userData,
            "https://engagement.app.example/notification/appcallback"
        )
        // With no council contacts, only the learner's own id is sent and tagged.
        if (contactIdList.size > 0) {
            for (i in 0 until contactIdList.size) {
                tagList.add(contactIdList.get(i).toString())

                var userData =
                    UserDataForMautic(contactIdList.get(i).toString(), "", true)
                Handler(Looper.getMainLooper()).postDelayed({
                    // Code to be executed after delay
                    var pushId = OneSignal.User.pushSubscription.id
                    // The push id is read again when the delayed block runs, rather than when the
                    // loop runs.
                    userData.push_id = pushId!!
                    pushUserDataToMautic(
                        userData,
                        "https://engagement.app.example/notification/appcallback"
                    )
                }, 3000)

                // The tags are sent once, after the last contact has been added, so the JSON holds
                // every id.
                if (i == contactIdList.size - 1) {
                    isLastContactId = true

                    val stringList: String = Gson().toJson(tagList)
                    sendOneSignalTags(stringList)
                }
            }
        } else {
            val stringList: String = Gson().toJson(tagList)
            sendOneSignalTags(stringList)
        }
    }

    /**
     * Registers one contact and push id with the given callback URL. The first result posted after
     * isLastContactId is true feeds combinedResponse. Later successes post again, replacing the
     * stored value.
     */
    private fun pushUserDataToMautic(userData: UserDataForMautic, url: String) {
        val disposable = authUseCase.pushUserDataToMautic(userData, url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (isLastContactId) {
                    Log.d("Mautic", "succescc")
                    mauticResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, it))

                }
            }, {
                if (isLastContactId) {
                }

            })
        disposable.addTo(this.disposable)
    }


    /**
     * Returns the merged profile and push-registration state as a read-only LiveData.
     */
    fun getZippedLiveData(): LiveData<NetworkResponse> {
        return combinedResponse
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of the Rx subscriptions only. The Firebase task listeners and Handler posts
        // above are not tracked by it.
        disposable.clear()
    }

    private var auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Starts the profile load, which also triggers push registration.
     */
    fun initialize() {
        getProfile()
    }



    /**
     * Does nothing on the network while DataHolder reports no connection and posts the offline
     * message instead. Otherwise it posts IN_PROGRESS before checking the fields, so a blank input
     * is reported as IN_PROGRESS followed by ERROR.
     */
    fun loginWithFirebase(context: Context) {
        if (DataHolder.isInternetConnected) {
            loginResponseLiveData.postValue(NetworkResponse(STATUS.IN_PROGRESS))
            if (username.value.isNullOrBlank() || password.value.isNullOrBlank()) {
                val response =
                    applicationContext.resources.getString(R.string.please_enter_username_password_str)
                loginResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, response)
                    )
                )
                return
            }

            // An input with "@" is used as the email exactly as typed, with only the password
            // trimmed. Any other input is lowercased and given a fixed mail domain. Trimming
            // happens after that domain is added, so a space typed at the end of the username
            // stays inside the address before the "@".
            val loginWithEmail = username.value?.contains("@") == true
            val task = if (loginWithEmail) {
                auth.signInWithEmailAndPassword(username.value!!, password.value!!.trim())
            } else {
                auth.signInWithEmailAndPassword((username.value!!.lowercase(Locale.getDefault()) + "@mail.example").trim(), password.value!!.trim())
            }

            // On success, the ID token is force-refreshed before any credentials are stored.
            // SUCCESS is posted only after the token arrives, with the uid as its payload.
            task.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = auth.currentUser
                    com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, user?.uid)

                    auth.currentUser?.getIdToken(true)?.addOnCompleteListener {
                        if (it.isSuccessful) {
                            username.value!!.lowercase(Locale.getDefault()).also {
                                Prefs.setUserName(context, it.trim())
                            }
                            Prefs.setPassword(context, password.value!!.trim())
                            // Stored twice: plain through Prefs.setPassword, and encrypted with
                            // EncryptionUtils under the "password" key.
                            com.pixplicity.easyprefs.library.Prefs.putString("password", EncryptionUtils.encrypt(context, password.value!!.trim()))
                            val userFirebaseToken = it.result?.token
                            com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, userFirebaseToken)

                            loginResponseLiveData.postValue(NetworkResponse(STATUS.SUCCESS, user?.uid))
                            FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "login_success", Bundle())
                        } else {
                            FireBaseAnalyticsHandler.loginAnalytics(
                                context,
                                username.value, it.toString()
                            )
                            val response =
                                it.exception?.message ?: applicationContext.resources.getString(
                                    R.string.some_error_occurred_str
                                )
                            loginResponseLiveData.postValue(
                                NetworkResponse(
                                    STATUS.ERROR,
                                    ErrprResponse(0, response)
                                )
                            )
                        }
                    }

                } else {
                    // Failures are routed by exception. A message containing "blocked" gives an
                    // empty ERROR plus an alert dialog. An unknown user falls back to validate.
                    // Anything else posts the message, with the same "@" handling as validate.
                    var response: String
                    Log.d("Login Exception", "${task.exception!!.message.toString()}")
                    if (task.exception!!.message?.contains("blocked") == true) {
                        loginResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, "")
                            )
                        )
                        DialogUtils.showAlert(
                            context,
                            R.string.app_name,
                            R.string.block_account_message,
                            R.string.ok
                        ) { dialog: DialogInterface?, which: Int -> dialog!!.dismiss() }
                    } else if ((task.exception as? FirebaseAuthInvalidUserException)?.errorCode.toString() == "ERROR_USER_NOT_FOUND") {
                        // The safe cast gives null for other exception types, and the string
                        // "null" never matches, so only an invalid-user error with this code falls
                        // back to validate.
                        FireBaseAnalyticsHandler.loginAnalytics(
                            context,
                            username.value, "new user"
                        )
                        // validate posts its own SUCCESS or ERROR to loginResponseLiveData, which
                        // remains at IN_PROGRESS until then.
                        validate(context)
                    } else {
                        FireBaseAnalyticsHandler.loginAnalytics(
                            context,
                            username.value, task.exception?.message.toString()
                        )
                        response =
                            task.exception?.message ?: applicationContext.resources.getString(
                                R.string.some_error_occurred_str
                            )
                        if (username.value!!.contains("@")) {
                            response = context.getString(R.string.login_with_username_message)
                            response.toast(context)
                            response = ""
                        }

                        loginResponseLiveData.postValue(
                            NetworkResponse(
                                STATUS.ERROR,
                                ErrprResponse(0, response)
                            )
                        )
                    }
                }
            }
        } else {
            // The offline case posts only ERROR, with no IN_PROGRESS before it.
            val response =
                applicationContext.resources.getString(R.string.please_check_internet_connection)
            loginResponseLiveData.postValue(
                NetworkResponse(
                    STATUS.ERROR,
                    ErrprResponse(0, response)
                )
            )
        }
    }

    private fun sendOneSignalTags(contactId: String) {
    }

    /**
     * Sends both first-login flags as true. Only HTTP 200 counts as success, for example a 204
     * posts ERROR with error_str. A thrown error posts the generic message. Every outcome goes to
     * isFirstResponseLiveData.
     */
    fun setFirst() {
        val request = IsFirstLoginRequestModel()
        request.setWcea_is_first_login(true)
        request.setWcea_has_download_app(true)
        val disposable = authUseCase.isFirstLogin(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.d("isFirstLogin", "Success")
                if (it.code() == 200) {
                    val response = applicationContext.resources.getString(R.string.success_str)
                    isFirstResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.SUCCESS,
                            response
                        )
                    )
                } else {
                    val response = applicationContext.resources.getString(R.string.error_str)
                    isFirstResponseLiveData.postValue(
                        NetworkResponse(
                            STATUS.ERROR,
                            ErrprResponse(0, response)
                        )
                    )
                }

            }, {
                it.printStackTrace()
                Log.d("isFirstLogin", "Fail")
                val response =
                    applicationContext.resources.getString(R.string.some_error_occurred_str)
                isFirstResponseLiveData.postValue(
                    NetworkResponse(
                        STATUS.ERROR,
                        ErrprResponse(0, response)
                    )
                )

            })
        disposable.addTo(this.disposable)
    }
}
