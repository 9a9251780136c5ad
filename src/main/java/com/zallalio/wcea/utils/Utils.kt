package com.zallalio.wcea.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.util.Patterns
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.encryption.EncryptionUtils
import com.zallalio.wcea.data.model.GroupsItem
import com.zallalio.wcea.prefs.Prefs
import java.io.File
import java.util.Locale
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs

/**
 * Helpers shared by the screens, services and view models. Java reaches them through
 * Utils.INSTANCE.
 */
object Utils {

    /**
     * Forces a new Firebase ID token for the signed-in user and stores it under Extras.USER_DATA,
     * where every API call reads its X-Authorization header. Callers use it after an HTTP 500 or a
     * failed call. The work is asynchronous; a failure, or no signed-in user, is only reported to
     * analytics with the screen named by from. fromActivity tells whether an Activity called; the
     * refresh is the same either way.
     */
    fun getLatestToken(context: Context, fromActivity: Boolean, from: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            tokenFailed(context, from)
            return
        }
        fetchToken(context, user, from) {}
    }

    /**
     * The same refresh for the app start. With no signed-in user in this process, it signs in
     * again with the stored user name (plain names on the sign-in domain, as at login) and
     * password. listener gets the new token, or, when the refresh fails, the token stored before,
     * so that the caller always goes on.
     */
    fun getRefreshToken(context: Context, fromActivity: Boolean, from: String, listener: TokenRefreshListener, password: String) {
        val done: (String?) -> Unit = { listener.onUpdate(it ?: EasyPrefs.getString(Extras.USER_DATA, "") ?: "") }
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user != null) {
            fetchToken(context, user, from, done)
            return
        }
        var userName = Prefs.getUserName(context)
        if (userName.isNullOrBlank() || password.isEmpty()) {
            tokenFailed(context, from)
            done(null)
            return
        }
        if (!userName.contains("@")) {
            userName = "$userName@mail.example"
        }
        auth.signInWithEmailAndPassword(userName.lowercase(Locale.getDefault()), password)
            .addOnCompleteListener {
                val signedIn = auth.currentUser
                if (it.isSuccessful && signedIn != null) {
                    fetchToken(context, signedIn, from, done)
                } else {
                    tokenFailed(context, from)
                    done(null)
                }
            }
    }

    // getIdToken(true) always asks for a new token instead of the cached one.
    private fun fetchToken(context: Context, user: FirebaseUser, from: String, done: (String?) -> Unit) {
        user.getIdToken(true).addOnCompleteListener {
            val token = if (it.isSuccessful) it.result?.token else null
            if (token != null) {
                EasyPrefs.putString(Extras.USER_DATA, token)
            } else {
                tokenFailed(context, from)
            }
            done(token)
        }
    }

    private fun tokenFailed(context: Context, from: String) {
        FireBaseAnalyticsHandler.tokenAnalytics(context, Prefs.getUserName(context), from)
    }

    /**
     * Stores the licences (bundle ids) as the JSON string array that the licence readers decode
     * from Prefs.getSelectedBundles. The list replaces the one stored before.
     */
    fun saveLicences(context: Context, licences: List<String>) {
        Prefs.setSelectedBundles(context, Gson().toJson(licences))
    }

    /**
     * Stores the course ids of the LMS groups, all groups together, as the JSON string array read
     * from Prefs.getCoursesForLMS for LMS users. A group without courses adds none.
     */
    fun saveCoursesLicences(context: Context, groups: List<GroupsItem>?) {
        val courses = groups.orEmpty().flatMap { it.courses.orEmpty() }
        Prefs.setCoursesForLMS(context, Gson().toJson(courses))
    }

    /** Saves the licences with each one kept once, in the order of its first appearance. */
    fun removeDuplicates(context: Context, licences: ArrayList<String>) {
        saveLicences(context, licences.distinct())
    }

    /** Reports a caught exception to Crashlytics as a non-fatal, under the stored user name. */
    fun sendUncaughtExceptionFirebase(context: Context, e: Exception) {
        crashlytics(context).recordException(e)
    }

    /** Sends a message to Crashlytics as a custom key and a log line, sent with the next report. */
    fun sendCrashLogFirebase(context: Context, key: String, message: String) {
        val crashlytics = crashlytics(context)
        crashlytics.setCustomKey(key, message)
        crashlytics.log("$key: $message")
    }

    private fun crashlytics(context: Context): FirebaseCrashlytics {
        val crashlytics = FirebaseCrashlytics.getInstance()
        Prefs.getUserName(context)?.let { crashlytics.setUserId(it) }
        return crashlytics
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Loads url with the app's icon shown while loading and when there is no image to load. */
    fun loadErrorImage(context: Context, url: String, imageView: ImageView) {
        val icon = context.applicationInfo.icon
        Glide.with(context).load(url).placeholder(icon).error(icon).into(imageView)
    }

    /**
     * The folder the course packages are decrypted into for playing, one sub-folder per course.
     * Callers create it when missing, and DeleteDecryptedPackageService deletes it whole.
     */
    fun getCoursesDirectory(context: Context): File? {
        return File(context.filesDir, "courses")
    }

    /** How long ago the epoch-millisecond time was, e.g. "5 minutes ago", in the device language. */
    fun getTimeDiff(time: Long): String {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }

    /** False for null, blank or anything that is not one e-mail address. */
    fun isValidEmail(email: String?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    /**
     * The rest of a logout or of a sign-in by another user, after the app's own prefs and
     * databases are cleared: the easyprefs values and the downloaded and decrypted course files
     * of the previous user go. The session just opened (ID token, UID, password) is kept.
     */
    fun clearAllData(context: Context) {
        val token = EasyPrefs.getString(Extras.USER_DATA, null)
        val uid = EasyPrefs.getString(Extras.UID, null)
        val password = EasyPrefs.getString("password", null)
        EasyPrefs.clear()
        EasyPrefs.putString(Extras.USER_DATA, token)
        EasyPrefs.putString(Extras.UID, uid)
        EasyPrefs.putString("password", password)
        context.getDir(FilePath.DIR_NAME, Context.MODE_PRIVATE).listFiles()?.forEach { it.deleteRecursively() }
        getCoursesDirectory(context)?.deleteRecursively()
    }

    /**
     * The password the profile requests send, kept encrypted in easyprefs. A plain value saved by
     * an earlier version is returned as it is.
     */
    fun getProfilePassword(context: Context): String? =
        EasyPrefs.getString("password", "")?.let { EncryptionUtils.decrypt(context, it) ?: it }

    /** Device and system, e.g. "Google Pixel 7 Android 14". */
    fun getDeviceDetail(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }

    /** The kind of the active network: "WIFI", "2G", "3G", "4G", "5G", "MOBILE" (other), "-" (none). */
    fun getNetworkClass(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return "-"
        if (info.type == ConnectivityManager.TYPE_WIFI) return "WIFI"
        if (info.type != ConnectivityManager.TYPE_MOBILE) return info.typeName
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "MOBILE"
        }
    }

    object RootUtil {
        private val SU_PATHS = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )

        /** A build signed with test keys, or an su binary or Superuser app in one of the usual places. */
        val isDeviceRooted: Boolean
            get() = Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
    }
}
