/*
 * Runs a queued download from WorkManager input data: it rebuilds a Course from its JSON string
 * and passes it, with the URL and course flag, to a new DownloadHandler.
 */
package com.zallalio.wcea.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.download.DownloadHandler
import javax.inject.Inject

class DownloadEnqueueWorker(val context: Context, val workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var downloadHandler: DownloadHandler

    override fun doWork(): Result {
        val isCourse = workerParams.inputData.getBoolean("IS_COURSE", false)
        val url = workerParams.inputData.getString("URL")
        val courseString = workerParams.inputData.getString("COURSE_STRING")
        // COURSE_STRING must hold Course JSON, since a missing value makes the cast to non-null
        // Course throw.
        val course = Gson().fromJson(courseString, object : TypeToken<Course>() {}.type) as Course
        downloadHandler = DownloadHandler()
        // URL is required; a missing value throws at the non-null assertion.
        downloadHandler.startDownload(applicationContext, url!!, course, isCourse)
        return Result.success()
    }
}
