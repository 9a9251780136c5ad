/*
 * Runs the launch screen: for a signed-in user opened through a link it hands the link straight to
 * the deep-link handler; otherwise it refreshes the stored session, may reload the profile, checks
 * the device through Play services and SafetyNet, and gates entry behind a Remote Config
 * minimum-version check. Several asynchronous callbacks (token refresh, the profile and error
 * observers, SafetyNet failure) all funnel into CheckAllData, whose flag lets the Remote Config
 * check start only once per activity. From there goAhead records whether the next screen should
 * clear data and asks for notification permission. The permission outcomes lead to goToNext, which
 * opens the login screen and finishes this one. Social sign-up and sign-in helpers chain through
 * view-model LiveData observers and store the returned guid.
 */
package com.zallalio.wcea.presentation.splash

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.BuildConfig
import com.zallalio.wcea.R
import com.zallalio.wcea.common.encryption.EncryptionUtils
import com.zallalio.wcea.common.safetynet.SafetyNetUtil
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Payload
import com.zallalio.wcea.data.model.SafeyNetPayload
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.registration.auth.LoginActivity
import com.zallalio.wcea.utils.DeepLinkHandler
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Extras.Companion.GUID
import com.zallalio.wcea.utils.Extras.Companion.NOTIFICATION_DATA
import com.zallalio.wcea.utils.Extras.Companion.REFRESH_TO_WEBINARS
import com.zallalio.wcea.utils.Extras.Companion.USER_DATA
import com.zallalio.wcea.utils.SocialConnectConstants.Companion.API_KEY_TOKEN
import com.zallalio.wcea.utils.SocialConnectConstants.Companion.USER_ADD
import com.zallalio.wcea.utils.SocialConnectConstants.Companion.USER_AUTHENTICATE
import com.zallalio.wcea.utils.TokenRefreshListener
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import dagger.android.AndroidInjection
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Registers itself as the SafetyNet listener, so onSatefyNetSuccess and onSatefyNetFailure are
 * called back by SafetyNetUtil.
 */
class SplashActivity : BaseActivity(), SafetyNetUtil.SatefyNetInteractionListner {
    lateinit var viewModel: SplashViewModel
    /**
     * Stays false until the first CheckAllData call sets it, which makes later calls return at
     * once.
     */
    var checkAppUpdate: Boolean = false

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var apiInterface: ApiInterface

    /**
     * Saved by goAhead so that the permission and settings callbacks, which run later, can still
     * pass the same value to goToNext.
     */
    private var pageStatus: Boolean = false

    /**
     * The same code is used both for the runtime permission request and for the settings screen
     * started for result, so both callbacks match on it.
     */
    private val REQUEST_CODE_POST_NOTIFICATIONS = 101

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Takes one of two paths: a deep-link path that skips all startup checks, or the normal path
     * that ends in CheckAllData and then goToNext.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this@SplashActivity)
        // A link is handled directly only when the intent carries data and a user is already
        // stored; a link with no stored user goes through the normal startup instead.
        if (checkForDeeplink() && Prefs.getString(USER_DATA, null) != null) {
            handleDeepLinkUri()
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
            // Allows disk and network work on the main thread for the rest of this thread's life
            // without StrictMode penalties.
            val thread = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(thread)

            // Reads the password from the app's own prefs and stores it encrypted in the library
            // prefs; when none is saved, null is stored.
            Prefs.putString("password", com.zallalio.wcea.prefs.Prefs.getPassword(this)?.let { EncryptionUtils.encrypt(this, it) })
            Prefs.putBoolean(REFRESH_TO_WEBINARS, false)
            if (InternetConnectionHelper.isConnected(this@SplashActivity)) {
                // A logo URL saved earlier replaces the default council logo.
                if (com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this) != null && !com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this).equals("")
                ) {
                    findViewById<ImageView>(R.id.nursing_council_type_logo_splash).visibility = View.GONE
                    findViewById<ImageView>(R.id.selected_logo_splash).visibility = View.VISIBLE
                    val displayMetrics = DisplayMetrics()
                    this@SplashActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Sizes the logo to a quarter of the screen height, e.g. a 2400-pixel-tall
                    // display gives a 600-pixel logo.
                    val height = displayMetrics.heightPixels / 4
                    findViewById<ImageView>(R.id.selected_logo_splash).layoutParams.height = height

                    findViewById<ImageView>(R.id.selected_logo_splash).requestLayout()

                    Glide.with(this@SplashActivity).load(com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this))
                        .into(findViewById<ImageView>(R.id.selected_logo_splash))
                }

                var userData = Prefs.getString(USER_DATA, null)
                val email = com.zallalio.wcea.prefs.Prefs.getEmail(applicationContext)
                val mPrefs = com.zallalio.wcea.prefs.Prefs.getNewPassword(applicationContext)
                // With stored user data the access token is refreshed first, and the next step
                // waits for that callback.
                if (userData != null) {
                    Utils.getRefreshToken(applicationContext, false, "Login", object : TokenRefreshListener {
                        override fun onUpdate(msg: String) {
                            userData = msg
                            val isSocialEnabled = com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext)
                            // When either the stored social flag or the email is empty, the
                            // profile is fetched to fill them in; the profile and error observers
                            // then call CheckAllData.
                            if (isSocialEnabled.equals("") || email.equals("")) {
                                viewModel.getProfile()
                                observerProfileResponse()
                                observeError()
                            } else {
                                CheckAllData()
                            }
                        }
                    }, mPrefs ?: "")
                } else {
                    CheckAllData()
                }
            } else {
                CheckAllData()
            }
            // Connectivity is checked again here, separately from the check above.
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                updateLicenceIfNeeded()
            }

            // Publishes the current connectivity to DataHolder for later screens.
            netAvailableOrNot()
            setAppType()
            verifyDevice()
        }
        // Posted on the main looper for both startup paths, three seconds after views are set up.
        Handler(Looper.getMainLooper()).postDelayed({
            // The deep link path never creates the view model
            if (::viewModel.isInitialized) {
                viewModel.pushUserDataToMautic()
            }
        }, 3000)
    }

    /**
     * On Android 13 and later the runtime permission is requested; on older versions, where
     * notifications can only be turned on in settings, a dialog points there. If notifications are
     * already on, startup goes on at once.
     */
    private fun takeNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!areNotificationsEnabled()) {
                requestNotificationPermission()
            } else {
                goToNext(pageStatus)
            }
        } else {
            if (!areNotificationsEnabled()) {
                showNotificationPermissionDialog()
            } else {
                goToNext(pageStatus)
            }
            // No runtime permission required before Android 13
        }
    }

    private fun areNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Not cancelable, so the user has to pick Settings or Cancel, and both choices end in
     * goToNext.
     */
    private fun showNotificationPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("Enable Notifications")
            .setMessage("For the application to function fully, please enable notifications.")
            .setCancelable(false)
            .setPositiveButton("Settings") { dialog, which ->
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
                // Returning from the settings screen lands in onActivityResult, which continues
                // whatever the user chose there.
                startActivityForResult(intent, REQUEST_CODE_POST_NOTIFICATIONS)
            }
            .setNegativeButton("Cancel") { dialog, which ->
                goToNext(pageStatus)
            }
            .show()
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_POST_NOTIFICATIONS)
        }
    }

    /**
     * A grant continues startup; a denial or an empty result (an interrupted request) shows the
     * settings dialog instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_POST_NOTIFICATIONS -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToNext(pageStatus)
                } else {
                    showNotificationPermissionDialog()
                }
            }
        }
    }

    /**
     * Continues after the settings screen closes, without checking whether notifications were
     * actually turned on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            goToNext(pageStatus)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes the link together with an empty list to the shared handler.
     */
    private fun handleDeepLinkUri() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        // The non-null assertion holds because this is only reached after checkForDeeplink found
        // intent data.
        DeepLinkHandler.handleDeepLink(data!!, this, apiInterface, ArrayList<String>())
    }

    /**
     * True whenever the launching intent carries a data URI, whatever its action.
     */
    private fun checkForDeeplink(): Boolean {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        if (data == null) {
            return false
        }
        return true
    }

    /**
     * Only a true error value moves startup on; false and null are not treated as true.
     */
    internal fun observeError() {
        viewModel.errorResponse.observe(this) { aBoolean ->
            if (aBoolean!!) {
                CheckAllData()
            }
        }
    }

    /**
     * Saves the email, social flag and council id from the profile, then always calls
     * CheckAllData, even when the response is null.
     */
    internal fun observerProfileResponse() {
        viewModel.profileResponse.observe(this) { profileResponse ->
            if (profileResponse != null) {
                if (profileResponse.email != null) {
                    com.zallalio.wcea.prefs.Prefs.setEmail(applicationContext, profileResponse.email)
                }
                // The first council's social flag and id are used when the council list has a
                // non-null first entry.
                if (profileResponse.councils != null && profileResponse.councils.size > 0 && profileResponse.councils
                        .get(0) != null
                ) {
                    com.zallalio.wcea.prefs.Prefs.setSocialEnabled(
                        applicationContext,
                        profileResponse.councils.get(0).socialEnabled.toString()
                    )
                    if (profileResponse.councils.get(0).councilId != null) {
                        Prefs.putString(
                            "councilId",
                            profileResponse.councils.get(0).councilId.toString()
                        )
                    }
                } else {
                    // Without councils, the social flag comes from the first group of the LMS
                    // user.
                    com.zallalio.wcea.prefs.Prefs.setSocialEnabled(
                        applicationContext,
                        profileResponse.lmsUser.getGroups().get(0).isSocialEnabled.toString()
                    )
                }
                CheckAllData()
            } else {
                CheckAllData()
            }
        }
    }

    /**
     * True only when user data is stored and non-empty while no GUID has been saved yet.
     */
    private fun checkForSocialConnect(): Boolean {
        val userData = Prefs.getString(USER_DATA, "")
        val guid = Prefs.getString(GUID, "")
        if (userData != null && !userData.equals("") && guid.equals("")) {
            return true
        }
        return false
    }

    /**
     * Runs only when bundles have been selected and a save time is stored; a stored time of 0 is
     * skipped.
     */
    private fun updateLicenceIfNeeded() {
        if (com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this) != null) {
            val lastsavedtime = com.zallalio.wcea.prefs.Prefs.getLastTimeSaved(applicationContext)
            System.out.println("lastsavedtime$lastsavedtime")
            if (lastsavedtime != 0L) {
                val date1 = Date(lastsavedtime!!)
                val date2 = Date()
                // Splits the elapsed milliseconds into parts; e.g. a diff of 90,061,000 ms gives 1
                // day, 1 hour, 1 minute and 1 second, since each part except days is taken modulo
                // the next unit.
                val diff = date2.time - date1.time
                val diffSeconds = diff / 1000 % 60
                val diffMinutes = diff / (60 * 1000) % 60
                val diffHours = diff / (60 * 60 * 1000) % 24
                val diffDays = diff / (24 * 60 * 60 * 1000)
                println("diff days, $diffDays")
                println("diff hours, $diffHours")
                println("diff minutes, $diffMinutes")
                println(" diff seconds.$diffSeconds")
                println("lastsaveddiff$diffHours")
            }
        }
    }

    /**
     * The SafetyNet request is made only when Play services report SUCCESS; any other status shows
     * an alert whose Exit button finishes the activity.
     */
    private fun verifyDevice() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode == ConnectionResult.SUCCESS) {
            val safetyNetUtil = SafetyNetUtil(this@SplashActivity, this)
            safetyNetUtil.sendSafetyNetRequest()
        } else {
            DialogUtils.showAlert(
                this,
                R.string.app_name,
                R.string.update_play_service,
                R.string.exit,
                DialogInterface.OnClickListener { dialog, which -> finish() })
        }
    }


    private fun setAppType() {
        com.zallalio.wcea.prefs.Prefs.getSelectedNursingType(this)
    }

    /**
     * The result is cast to String; anything else becomes null, and Gson then returns a null
     * payload.
     */
    override fun onSatefyNetSuccess(data: Any?) {
        val payload = Gson().fromJson(data as? String, SafeyNetPayload::class.java)
        if (payload != null) {
            payload.ctsProfileMatch
        }
    }

    /**
     * Entry point after the version check: stores the clear-data choice, then starts the
     * notification permission step.
     */
    private fun goAhead(status: Boolean) {
        pageStatus = status
        takeNotificationPermission()
        Handler().postDelayed({
        }, 500)
    }

    /**
     * Forwards a pending notification payload to the login screen, adding FLAG_ACTIVITY_NEW_TASK
     * in that case, and asks it to clear data when status is true.
     */
    private fun goToNext(status: Boolean) {
        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
        if (getIntent().hasExtra(NOTIFICATION_DATA)) {
            intent.putExtra(NOTIFICATION_DATA, getIntent().getStringExtra(NOTIFICATION_DATA))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (status) {
            intent.putExtra("clear_data", true)
        }
        startActivity(intent)
        finish()
    }

    /**
     * On rooted devices CheckAllData is not called from here, so this path does not go on to the
     * login screen.
     */
    override fun onSatefyNetFailure(data: Any?) {
        if (!Utils.RootUtil.isDeviceRooted) {
            CheckAllData()
        }
    }

    /**
     * Stores the current connection state in DataHolder.
     */
    private fun netAvailableOrNot() {
        DataHolder.setIsInternetConnected(InternetConnectionHelper.isConnected(this))
    }

    /**
     * Reached from several callbacks that may each fire; the flag makes the Remote Config check
     * start only on the first call.
     */
    internal fun CheckAllData() {
        if (checkAppUpdate) {
            return
        }
        checkAppUpdate = true
        checkAppUpdate(false)
    }

    /**
     * Opens the login screen over a cleared task with clear_data set, then finishes this activity.
     */
    private fun restartApp() {
        val intent = Intent(applicationContext, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("clear_data", true)
        startActivity(intent)
        finish()
    }

    /**
     * Deletes depth-first: each child is removed before its parent, and the first failure stops
     * the walk and returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }

        // The directory is now empty so delete it
        return dir!!.delete()
    }

    /**
     * The status argument is only used when the fetch fails; a successful fetch always continues
     * with false.
     */
    private fun checkAppUpdate(status: Boolean) {

        // Get Remote Config instance.
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Within 1000 seconds of the last fetch the cached values are activated again instead
            // of fetching anew.
            minimumFetchIntervalInSeconds = 1000
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    // These keys are parsed directly, so a non-numeric value makes toInt throw,
                    // and toBoolean is true only for "true", ignoring case.
                    val codeMin = remoteConfig.getString("android_min_version_code").toInt()
                    val mKeyCacheClean =
                        remoteConfig.getString("cache_clean_enable").toBoolean()
                    val mKeyProfileCacheClean =
                        remoteConfig.getString("profile_data_clean_enable").toBoolean()
                    val cacheVersionClean =
                        remoteConfig.getString("cache_clean_enable_version_code").toInt()
                    println(
                        "Current version code = ${BuildConfig.VERSION_CODE}"
                    )
                    println("android_min_version_code = ${codeMin}")
                    println("cache_clean_enable = ${mKeyCacheClean}")
                    println("profile_data_clean_enable = ${mKeyProfileCacheClean}")
                    println("cache_clean_enable_version_code = ${cacheVersionClean}")
                    // An installed version code below the remote minimum blocks entry behind the
                    // update dialog, and goAhead is not called.
                    if (BuildConfig.VERSION_CODE < codeMin) {
                        showAppUpdateDialog()
                    } else {
                        // Each remote clean version is acted on once: e.g. stored 5 and remote 7
                        // stores 7, so the next launch sees 7 < 7 as false and skips this branch.
                        if (com.zallalio.wcea.prefs.Prefs.getCacheCleanStatusWithVersion(
                                this
                            ) < cacheVersionClean
                        ) {
                            com.zallalio.wcea.prefs.Prefs.setCacheCleanStatusWithVersion(
                                this,
                                cacheVersionClean
                            )
                            if (mKeyProfileCacheClean) {
                                // Resetting the saved time to 0 makes updateLicenceIfNeeded skip
                                // its calculation on later launches.
                                com.zallalio.wcea.prefs.Prefs.setLastTimeSaved(
                                    applicationContext,
                                    0
                                )
                                goAhead(false)
                            } else {
                                goAhead(false)
                            }
                        } else {
                            goAhead(false)
                        }
                    }
                } else {
                    // When the fetch fails, startup continues with the passed-in status.
                    goAhead(status)
                }
            }
    }

    /**
     * Not cancelable; both buttons finish the activity, and the positive one first opens the app's
     * store listing.
     */
    private fun showAppUpdateDialog() {
        val builder = AlertDialog.Builder(this, R.style.NativeDialogue)
        builder.setTitle(R.string.app_name)
        builder.setMessage(R.string.force_update)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.ok
        ) { dialog, which ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zallalio.wcea")
                )
            )
            finish()
        }
        builder.setNegativeButton(
            R.string.exit
        ) { dialog, which -> finish() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns null when the package manager cannot find this package.
     */
    private fun getCurrentVersionName(): String? {
        try {
            val info = applicationContext.packageManager.getPackageInfo(
                packageName, 0
            )
            val versionName = info.versionName
            System.out.println(" version name is current$versionName")
            return versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The observer is attached before the request is sent so that the registration result is seen;
     * the request fields come from the stored first name, last name, user name and UID.
     */
    fun connectToSocial() {
        observerRegisterUserLiveData()
        val createUserRequest: HashMap<String, String> = HashMap()
        createUserRequest.put("api_key_token", API_KEY_TOKEN)
        createUserRequest.put("firstname", com.zallalio.wcea.prefs.Prefs.getFirstName(this)!!)
        createUserRequest.put("lastname", com.zallalio.wcea.prefs.Prefs.getLastName(this)!!)
        val emailId = com.zallalio.wcea.prefs.Prefs.getUserName(this) + "@mail.example"
        createUserRequest.put("email", emailId)
        createUserRequest.put("reemail", emailId)
        createUserRequest.put("gender", "male")
        createUserRequest.put("birthdate", "01/01/1985")
        val uid = Prefs.getString(Extras.UID, "")
        createUserRequest.put("username", com.zallalio.wcea.prefs.Prefs.getFirstName(this) + uid)
        createUserRequest.put("password", com.zallalio.wcea.prefs.Prefs.getUserName(this) + "123")
        // The result arrives through registerUserMutableLiveData, which the observer added above
        // handles.
        viewModel.registerUser(USER_ADD, createUserRequest)
    }

    /**
     * Codes "100" and "103" go on to social login; any other code goes straight to the login
     * screen.
     */
    private fun observerRegisterUserLiveData() {
        viewModel.registerUserMutableLiveData.observe(this) {
            if (it.code.equals("100") || it.code.equals("103")) {
                System.out.println("Social Code is " + it.code)
                loginToSocial()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The username and password are built the same way as in connectToSocial, so the login matches
     * the account registered there.
     */
    fun loginToSocial() {
        observerLoginToSocialConnectLiveData()
        val loginUserRequest: HashMap<String, String> = HashMap()
        loginUserRequest.put("api_key_token", API_KEY_TOKEN)
        val emailId = com.zallalio.wcea.prefs.Prefs.getUserName(this)
        val uid = Prefs.getString(Extras.UID, "")
        loginUserRequest.put("username", com.zallalio.wcea.prefs.Prefs.getFirstName(this) + uid)
        loginUserRequest.put("password", com.zallalio.wcea.prefs.Prefs.getUserName(this) + "123")
        viewModel.loginUser(USER_AUTHENTICATE, loginUserRequest)
    }

    /**
     * Only code "100" stores a GUID; every outcome then opens the login screen and finishes this
     * one.
     */
    private fun observerLoginToSocialConnectLiveData() {
        viewModel.loginUserMutableLiveData.observe(this) {
            if (it.code.equals("100")) {
                System.out.println("Social Login Succussful")
                // The payload is serialized to JSON and read back as Payload, which turns the
                // generic payload object into the typed model.
                val strResponse = Gson().toJson(it.payload!!)
                val mPayload = Gson().fromJson<Payload>(
                    strResponse,
                    object : TypeToken<Payload>() {

                    }.type
                )
                // Once stored, this GUID makes checkForSocialConnect return false.
                Prefs.putString(GUID, mPayload.guid)
                System.out.println("Social Login Guid Added")
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                System.out.println("Social Code is " + it.code)
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }
}
