/*
 * Handles a course-download broadcast. It decodes the Course from the COURSE_STRING JSON extra and
 * drops its id from the shared DataHolder download list. On a SUCCESS status it posts a Complete
 * MessageEvent through EventBus. If no TRAINING_ID extra is present, it then stores the course in
 * the local Room database, marked Complete and Not Start.
 */
package com.zallalio.wcea.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.db.AppdataBase
import com.zallalio.wcea.presentation.registration.DataHolder

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class DownloadCompleteReceiver @Inject constructor() : BroadcastReceiver() {

    var courseDao: CoursesDao? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        // The intent must be non-null, and COURSE_STRING must hold Course JSON, or parsing fails
        // before any state changes.
        var courseStr = intent!!.getStringExtra("COURSE_STRING")
        var chapterStr = intent.getStringExtra("COURSE_DOWNLOAD_SUCCESS")
        var trainingId = intent.getStringExtra("TRAINING_ID")
        val gson = Gson()
        val thisdata: Course = gson.fromJson(courseStr, object : TypeToken<Course>() {}.type)
        if (DataHolder.downloadList.contains(thisdata.id))
            DataHolder.downloadList.remove(thisdata.id!!)
        // The comparison ignores case, so "success" also matches; a null status fails the check,
        // and only the list removal happens.
        if (chapterStr.equals("SUCCESS", true)) {
            val event = MessageEvent()
            event.status = "Complete"
            event.id = thisdata.id
            EventBus.getDefault().post(event)
            var db: AppdataBase? = null
            try {
                // A database is built and closed per broadcast; main-thread queries are allowed
                // because onReceive runs on the main thread, and destructive migration discards
                // stored rows on schema mismatch.
                db = Room.databaseBuilder(
                    context!!,
                    AppdataBase::class.java,
                    "course.db"
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                courseDao = db.courseDao
                thisdata.isDownload = "Complete"
                thisdata.isReadStatus = "Not Start"

                if (trainingId == null) {
                    courseDao!!.insert(thisdata)
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the database even when the insert throws.
                db?.close()
            }
        }
    }
}
