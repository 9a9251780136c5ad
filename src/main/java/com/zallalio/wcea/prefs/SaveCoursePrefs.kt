/*
 * Saves course strings under keys the caller chooses, in a separate SharedPreferences file opened
 * in multi-process mode on every call.
 */
package com.zallalio.wcea.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

object SaveCoursePrefs {
    @SuppressLint("WrongConstant")
    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_MULTI_PROCESS)
    }

    /**
     * apply() writes asynchronously; getCourse returns null for any key never set.
     */
    fun setCourse(context: Context, key: String, course: String) {
        val prefs = getPrefs(context)
        prefs.edit().putString(key, course).apply()
    }

    fun getCourse(context: Context, key: String): String? {
        val prefs = getPrefs(context)
        return prefs.getString(key, null)
    }

    val PREFS_KEY = "saved_course_prefs"
}
