/*
 * Keeps the user's profile, council, licence, bundle and course strings, saved results, dates and
 * cache flags as key-value pairs in one private SharedPreferences file, which every method reopens
 * through getPrefs. Each setter writes a single key, and each getter reads it back with its own
 * default, so an unset value comes back as null, an empty string, false, 0 or a fixed value
 * depending on the key. Values under "openString" and "password" are encrypted with
 * EncryptionUtils before they are written and decrypted when read, and CouncilCategories is stored
 * as Gson JSON. clearPref and clearAllPref remove one key or the whole file asynchronously.
 */
package com.zallalio.wcea.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.common.encryption.EncryptionUtils
import com.zallalio.wcea.data.model.CouncilCategories

object Prefs {


    /**
     * MODE_PRIVATE limits the file to this app, and Android caches the SharedPreferences instance
     * per file name, so reopening it on every call returns the same object.
     */
    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    }

    fun setLastname(context: Context, lastName: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(LAST_NAME, lastName)
            // commit() writes to disk synchronously on the calling thread and returns a success
            // flag; neither this setter nor the other commit-based setters check that flag.
            commit()
        }
    }

    fun getLastName(context: Context): String? {
        val prefs = getPrefs(context)
        // Defaults to an empty string, so an unset last name reads as "" rather than the null that
        // getCouncil returns for its key.
        return prefs.getString(LAST_NAME, "")
    }

    fun setCouncil(context: Context, councilStr: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(COUNCIL_NAME, councilStr)
            commit()
        }
    }

    fun getCouncil(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(COUNCIL_NAME, null)
    }

    fun setFirstName(context: Context, firstName: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(FIRST_NAME, firstName)
            commit()
        }
    }

    fun getFirstName(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(FIRST_NAME, "")
    }

    fun setUserName(context: Context, userName: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(USER_NAME, userName)
            commit()
        }
    }

    /**
     * Writes under "username", a different key from the "user_name" that setUserName and
     * getUserName use; each pair of methods reads only its own key.
     */
    fun setOldUsername(context: Context, userName: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(USERNAME, userName)
            commit()
        }
    }

    /**
     * apply() queues the write in the background. The value is encrypted and stored under "password",
     * separate from the encrypted value that setPassword keeps under "openString".
     */
    fun setNewPassword(context: Context, password: String) {
        val encryptstring = EncryptionUtils.encrypt(context, password)
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(PASSWORD_LABEL, encryptstring)
            apply()
        }
    }

    fun getOldUsername(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(USERNAME, null)
    }

    fun getNewPassword(context: Context): String? {
        val prefs = getPrefs(context)
        // Returns null without calling decrypt when nothing is stored. If EncryptionUtils.decrypt
        // returns null for the stored text, the raw stored string is returned instead.
        return prefs.getString(PASSWORD_LABEL, null)?.let { EncryptionUtils.decrypt(context, it) ?: it }
    }

    fun getUserName(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(USER_NAME, null)
    }

    /**
     * The userName argument is stored under the "email" key, and getEmail returns "" when it is
     * unset.
     */
    fun setEmail(context: Context, userName: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(EMAIL, userName)
            commit()
        }
    }

    fun getEmail(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(EMAIL, "")
    }

    /**
     * The flag is stored as a String, not a Boolean, so getIsSocialEnabled hands back whatever
     * text was saved, or "" when unset.
     */
    fun setSocialEnabled(context: Context, isEnabled: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SOCIAL_ENABLED, isEnabled)
            commit()
        }
    }

    fun getIsSocialEnabled(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SOCIAL_ENABLED, "")
    }

    fun setStrictMode(context: Context, isEnabled: Boolean) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putBoolean(STRICT_MODE, isEnabled)
            commit()
        }
    }

    /**
     * getBoolean always yields a value, false when unset, so this never returns null despite the
     * nullable return type.
     */
    fun getIsStrictMode(context: Context): Boolean? {
        val prefs = getPrefs(context)
        return prefs.getBoolean(STRICT_MODE, false)
    }

    fun getCountry(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(COUNTRY, null)
    }

    fun setCountry(context: Context, country: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(COUNTRY, country)
            commit()
        }
    }

    fun setLicence(context: Context, licence: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(LICENCES, licence)
            commit()
        }
    }

    fun getLicence(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(LICENCES, null)
    }

    /**
     * Selected, recommended and all bundles are stored as caller-serialised strings under three
     * separate keys, and each getter returns null when its key is unset.
     */
    fun setSelectedBundles(context: Context, bundles: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SELECTED_BUNDLES, bundles)
            commit()
        }
    }

    fun getSelectedBundles(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SELECTED_BUNDLES, null)
    }

    fun setRecommendedBundles(context: Context, bundles: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(RECOMENDED_BUNDLES, bundles)
            commit()
        }
    }

    fun getAllBundles(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(ALL_BUNDLES, null)
    }

    fun setAllBundles(context: Context, bundles: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(ALL_BUNDLES, bundles)
            commit()
        }
    }

    fun getRecommendedBundles(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(RECOMENDED_BUNDLES, null)
    }

    fun setCoursesForLMS(context: Context, courses: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(COURSES, courses)
            commit()
        }
    }

    fun getCoursesForLMS(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(COURSES, null)
    }

    fun setSelectedNursingType(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(NURSING_TYPE, type)
            commit()
        }
    }

    fun getSelectedNursingType(context: Context): String? {
        val prefs = getPrefs(context)
        // Returns "sanc" when no type has been saved, so callers never receive null from a fresh
        // install.
        return prefs.getString(NURSING_TYPE, "sanc")
    }

    fun setPassword(context: Context, type: String) {
        // Encrypted before storage under the "openString" key and written with commit, unlike
        // setNewPassword, which uses apply and a different key.
        val encryptstring = EncryptionUtils.encrypt(context, type)
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(PASSWORD, encryptstring)
            commit()
        }
    }

    fun setCouncilCategories(context: Context, categories: CouncilCategories) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            // The whole CouncilCategories object is serialised to one JSON string, and
            // getCouncilCategories parses it back.
            val categoriesJsonString = Gson().toJson(categories)
            putString(CATEGORIES, categoriesJsonString)
            commit()
        }
    }

    fun getCouncilCategories(context: Context): CouncilCategories? {
        val prefs = getPrefs(context)
        val categories = prefs.getString(CATEGORIES, "")
        // An unset key reads as "", which takes the null branch. Any other text goes to Gson, and
        // a malformed stored string makes Gson throw instead of returning null.
        return if (!categories.isNullOrEmpty()) {
            // The TypeToken captures the full CouncilCategories type for Gson's reflection-based
            // parsing.
            val type = object : TypeToken<CouncilCategories>() {}.type
            return Gson().fromJson(categories, type)
        } else {
            null
        }
    }

    fun getPassword(context: Context): String? {
        val prefs = getPrefs(context)
        val encpwd = prefs.getString(PASSWORD, "")
        // Returns EncryptionUtils.decrypt's result directly, with no fallback to the stored text
        // like the one getNewPassword has.
        return EncryptionUtils.decrypt(context, encpwd)
    }

    /**
     * Stored exactly as given under its own key, with no encryption step.
     */
    fun setTestPassword(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(TEST_PASSWORD, type)
            commit()
        }
    }

    fun getTestPassword(context: Context): String? {
        val prefs = getPrefs(context)
        val encpwd = prefs.getString(TEST_PASSWORD, "")
        EncryptionUtils.decrypt(context, encpwd)
        // The value returned is the stored string as setTestPassword wrote it.
        return encpwd
    }

    fun setFID(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(FID, type)
            commit()
        }
    }

    fun getFID(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(FID, "")
    }

    fun setSelectedLogo(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SELECTED_LOGO, type)
            commit()
        }
    }

    fun getSelectedLogo(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SELECTED_LOGO, "")
    }

    fun getCacheCleanStatus(context: Context): Boolean {
        val prefs = getPrefs(context)
        return prefs.getBoolean(CACHE_CLEAN, false)
    }

    /**
     * Returns 1 when no version has been stored, so a comparison made before the first
     * setCacheCleanStatusWithVersion call sees 1.
     */
    fun getCacheCleanStatusWithVersion(context: Context): Int {
        val prefs = getPrefs(context)
        return prefs.getInt(CACHE_CLEAN_VERSION, 1)
    }

    fun setCacheCleanStatusWithVersion(context: Context, version: Int) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putInt(CACHE_CLEAN_VERSION, version)
            // apply() updates the in-memory values at once and writes to disk later, so a getter
            // in the same process sees the new value immediately.
            apply()
        }
    }

    fun setCacheCleanStatus(context: Context, status: Boolean) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putBoolean(CACHE_CLEAN, status)
            apply()
        }
    }

    /**
     * Exam, rating and evaluation results are each stored as one caller-built string under its own
     * key, and each getter defaults to "".
     */
    fun setExamResult(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SAVED_EXAM_RESULT_LIST, type)
            commit()
        }
    }

    fun getExamResult(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SAVED_EXAM_RESULT_LIST, "")
    }

    fun setRatingResult(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SAVED_RATING_RESULT_LIST, type)
            commit()
        }
    }

    fun getRatingResult(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SAVED_RATING_RESULT_LIST, "")
    }

    fun setEvaluationResult(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(SAVED_EVALUATION_RESULT_LIST, type)
            commit()
        }
    }

    fun getEvaluationResult(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(SAVED_EVALUATION_RESULT_LIST, "")
    }

    fun setLastTimeSaved(context: Context, time: Long) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putLong(LAST_SAVED_TIME, time)
            commit()
        }
    }

    /**
     * Returns 0 when no time has been stored; the value is saved as given, with no unit
     * conversion.
     */
    fun getLastTimeSaved(context: Context): Long? {
        val prefs = getPrefs(context)
        return prefs.getLong(LAST_SAVED_TIME, 0L)
    }

    fun setIsLicencesUpdated(context: Context, value: Boolean) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putBoolean(IS_LICENCES_UPDATED, value)
            commit()
        }
    }

    fun getIsLicencesUpdated(context: Context): Boolean? {
        val prefs = getPrefs(context)
        // Defaults to false until setIsLicencesUpdated stores a value.
        return prefs.getBoolean(IS_LICENCES_UPDATED, false)
    }

    /**
     * Start and end dates are kept as plain strings in whatever format the caller passes, and each
     * defaults to "" when unset.
     */
    fun setStartDate(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(START_DATE, type)
            commit()
        }
    }

    fun getStartDate(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(START_DATE, "")
    }

    fun setEndDate(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(END_DATE, type)
            commit()
        }
    }

    fun setDownloadedCourses(context: Context, type: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            putString(COURSE_DOWNLOADED, type)
            commit()
        }
    }

    fun getDownloadedCourses(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(COURSE_DOWNLOADED, "")
    }


    fun getEndDate(context: Context): String? {
        val prefs = getPrefs(context)
        return prefs.getString(END_DATE, "")
    }

    /**
     * The key constants are private, so a caller outside this object must pass the literal key
     * text, for example "licence", for the removal to have any effect.
     */
    fun clearPref(context: Context, key: String) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * Removes every key in this object's file, including both encrypted passwords and the
     * cache-clean flags. The separate file used by SaveCoursePrefs is not touched.
     */
    fun clearAllPref(context: Context) {
        val prefs = getPrefs(context)
        with(prefs.edit()) {
            clear()
            apply()
        }
    }

    /**
     * Every method reads and writes this file name, so changing it leaves previously saved values
     * unread.
     */
    private const val PREFS_KEY = "aja_prefs"
    /**
     * The string values are the keys actually stored on disk. Renaming a constant is harmless, but
     * changing its text orphans any values already saved under the old key.
     */
    private const val FIRST_NAME = "first_name"
    private const val USER_NAME = "user_name"
    private const val USERNAME = "username"
    private const val PASSWORD_LABEL = "password"
    private const val PASSWORD = "openString"
    private const val CATEGORIES = "categories"
    private const val TEST_PASSWORD = "test_passwrod"
    private const val FID = "fid"
    private const val LAST_NAME = "last_name"
    private const val COUNCIL_NAME = "council_name"
    private const val COUNTRY = "country"
    private const val LICENCES = "licence"
    private const val NURSING_TYPE = "nursing_type"
    private const val SELECTED_BUNDLES = "selected_bundles"
    private const val RECOMENDED_BUNDLES = "recomended_bundles"
    private const val ALL_BUNDLES = "all_bundles"
    private const val SELECTED_LOGO = "selected_logo_image"
    private const val CACHE_CLEAN = "cache_clean"
    private const val CACHE_CLEAN_VERSION = "cache_clean_version"
    private const val SAVED_EXAM_RESULT_LIST = "saved_exam_result_list"
    private const val SAVED_RATING_RESULT_LIST = "saved_rating_result_list"
    private const val SAVED_EVALUATION_RESULT_LIST = "saved_evaluation_result_list"
    private const val LAST_SAVED_TIME = "last_saved_time"
    private const val IS_LICENCES_UPDATED = "is_licenced_updated"
    private const val SOCIAL_USER_NAME = "social_user_name"
    private const val SOCIAL_ENABLED = "social_enabled"
    private const val START_DATE = "start_date"
    private const val END_DATE = "end_date"
    private const val STRICT_MODE = "strict_mode"
    private const val COURSES = "courses"
    private const val EMAIL = "email"
    private const val COURSE_DOWNLOADED = "course_downloaded"
}
