/*
 * Keeps a JSON list of downloaded courses in Prefs and uses it to tell whether a course's content
 * is newer than the downloaded copy. Each public method reads the whole list through
 * getStoredCourses and then searches or changes it. The methods that change it write it back with
 * Gson, so every call sees the last saved state. Entries are matched by course id, and dates are
 * kept as yyyy-MM-dd strings.
 */
package com.zallalio.wcea.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.DownloadedCourse
import com.zallalio.wcea.prefs.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CourseUpdateChecker {

    /**
     * Records the download day for a course. An existing entry gets only its downloadedDate
     * replaced; otherwise a new entry is added that carries the course's current scorm_date_added.
     */
    fun insertCourseDownloadedDate(
        course: Course,
        context: Context,
        date: Date = Calendar.getInstance().time
    ) {
        val list = getStoredCourses(context)
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        var index: Int? = null
        // If the same id appears more than once, the last match is the one updated.
        list.forEachIndexed { i, downloadedCourse ->
            if (downloadedCourse.courseId == course.id) {
                index = i
            }
        }
        if (index != null) {
            list[index!!].downloadedDate = sdf.format(date)
        } else {
            val downloadedCourse = DownloadedCourse(course.id, course.name, sdf.format(date), course.scorm_date_added)
            list.add(downloadedCourse)
        }

        val gson: Gson = Gson()
        val listJson = gson.toJson(list)
        Prefs.setDownloadedCourses(context, listJson)
    }

    fun deleteEntry(course: Course, context: Context) {
        val list = getStoredCourses(context)

        var index: Int? = null
        list.forEachIndexed { i, downloadedCourse ->
            if (downloadedCourse.courseId == course.id) {
                index = i
            }
        }

        // Nothing is written when no entry matches, so deleting an unknown course leaves Prefs
        // untouched.
        if (index != null) {
            list.removeAt(index!!)
            val gson: Gson = Gson()
            val listJson = gson.toJson(list)
            Prefs.setDownloadedCourses(context, listJson)
        }
    }

    /**
     * Returns true only when the course's scorm_date_added falls on a later day than the value
     * stored at download. A course with no resources URL or date gives false, and so do a course
     * that is not downloaded and any parse failure.
     */
    fun checkCourseUpdate(course: Course, context: Context): Boolean {
        try {
            if (course.scorm_resources_url != null && course.scorm_date_added != null) {
                val dgCourse = getDownloadedCourse(course, context)
                if (dgCourse != null) {
                    val updatedDate = toDate(course.scorm_date_added!!)
                    val downloadedDate = toDate(dgCourse.scormDateAdded!!)
                    Log.d(
                        "Downloaded Course",
                        "Difference between downloaded date and updated date (${updatedDate} / ${downloadedDate})" +
                                "= ${downloadedDate.before(updatedDate)}"
                    )

                    // The pattern drops the time of day, so two dates on the same day give false.
                    return downloadedDate.before(updatedDate)
                } else {
                    Log.d("Downloaded Course", "Course is not downloaded")
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    private fun toDate(date: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.parse(date)
    }

    fun getDownloadedCourse(course: Course, context: Context): DownloadedCourse? {
        val list = getStoredCourses(context)
        list.forEach {
            if (it.courseId == course.id) {
                return it
            }
        }

        return null
    }

    /**
     * A missing preference is read as an empty array, and JSON that Gson cannot parse also gives
     * an empty list.
     */
    private fun getStoredCourses(context: Context): ArrayList<DownloadedCourse> {
        val listJson = Prefs.getDownloadedCourses(context) ?: "[]"

        return try {
            val gson = Gson()
            gson.fromJson(listJson, object : TypeToken<ArrayList<DownloadedCourse>>() {}.type)
        } catch (ex: Exception) {
            ArrayList<DownloadedCourse>()
        }
    }
}
