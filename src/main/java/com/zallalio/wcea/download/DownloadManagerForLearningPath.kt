/*
 * Downloads one zip over a URL connection as a WorkManager job, writing it into the app's private
 * "wcea" directory as FILE_NAME.zip. The input data supplies the flag, name, URL and a course as
 * JSON, which Gson turns into a Course. As bytes arrive, the percentage goes to the shared
 * LiveDataHelper. For course downloads, finishing sends an in-app broadcast with SUCCESS and an
 * exception sends FAILED. Analytics events mark start, success and failure, and doWork returns
 * success on both paths.
 */
package com.zallalio.wcea.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.prefs.Prefs
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadManagerForLearningPath(
    private val mContext: Context,
    workerParams: WorkerParameters
) : Worker(mContext, workerParams) {
    private val data = workerParams.inputData
    /**
     * Chooses whether progress is reported as a course download and whether the success and
     * failure broadcasts are sent.
     */
    private val isCourse: Boolean = data.getBoolean("IS_COURSE", false)
    private val fileName: String? = data.getString("FILE_NAME")
    private val courseString: String? = data.getString("COURSE_STRING")
    private val courseUrl = data.getString("URL")
    private val liveDataHelper: LiveDataHelper = LiveDataHelper.getInstance()!!
    /**
     * Gson returns null for a null COURSE_STRING, which leaves courseObj null.
     */
    private val courseObj: Course? = Gson().fromJson<Course>(courseString, object : TypeToken<Course>(){}.type)
    private val userName = Prefs.getUserName(mContext)

    /**
     * The broadcast is limited to this app's package, and it carries the JSON string as received
     * rather than the parsed course.
     */
    private fun courseDownloaded() {
        FireBaseAnalyticsHandler.logCourseDownloadSuccessForParticularUser(
            mContext,
            userName,
            courseObj!!.name,
            courseUrl
        )
        val intent = Intent()
        intent.action = "wcea.download.complete.Receiver"
        intent.putExtra("COURSE_STRING", courseString)
        intent.putExtra("COURSE_DOWNLOAD_SUCCESS", "SUCCESS")
        intent.setPackage(mContext.packageName)
        mContext.sendBroadcast(intent)
    }

    override fun doWork(): Result {
        try {
            var bundle = Bundle()
            bundle.putString("file_name", fileName)
            FireBaseAnalyticsHandler.logCustomEvent(mContext,"file_download_start",bundle)
            val dir = mContext.getDir("wcea", Context.MODE_PRIVATE)
            val file = File(dir, fileName + ".zip")
            val connection = URL(courseUrl).openConnection()
            // Both timeouts are 300000 ms, which is five minutes.
            connection.connectTimeout = 300000
            connection.readTimeout = 300000
            connection.connect()
            // This is -1 when the server sends no length; the loop then reports 0 percent and
            // completion is handled after it.
            val fileLength = connection.contentLength

            FileOutputStream(file).use { fileOutput ->
                connection.getInputStream().use { inputStream ->
                    var total: Long = 0
                    val buffer = ByteArray(1024)
                    var count: Int

                    // read returns -1 at the end of the stream, so the > 0 test ends the loop
                    // there.
                    while (inputStream.read(buffer).also { count = it } > 0) {
                        total += count.toLong()
                        // total is a Long, so total * 100 cannot overflow; 300 of 1200 bytes gives
                        // 30000 / 1200 = 25.
                        val downloadpercentage = if (fileLength > 0) ((total * 100) / fileLength).toInt() else 0

                        liveDataHelper.updateDownloadPercentage(
                            isCourse,
                            fileName!!,
                            downloadpercentage
                        )
                        fileOutput.write(buffer, 0, count)
                        // The value is 100 only when total reaches fileLength exactly, so the
                        // broadcast follows the write of that chunk, while the file stream is
                        // still open.
                        if (downloadpercentage == 100 && isCourse) {
                            courseDownloaded()
                        }
                    }
                    // With no known length no chunk reached 100 percent, so completion is reported
                    // here once the stream ends.
                    if (fileLength <= 0) {
                        liveDataHelper.updateDownloadPercentage(isCourse, fileName!!, 100)
                        if (isCourse) courseDownloaded()
                    }
                }
            }
            FireBaseAnalyticsHandler.logCustomEvent(mContext,"file_download_success",bundle)
            // The catch path also ends in success, so WorkManager neither retries this job nor
            // marks it failed.
            return Result.success()


        } catch (e: Exception) {
            e.printStackTrace()
            var bundle = Bundle()
            bundle.putString("file_name", fileName)
            if (e.message!=null)
            bundle.putString("error", e.message)
            FireBaseAnalyticsHandler.logCustomEvent(mContext,"file_download_failed",bundle)
            // Only course downloads send the FAILED broadcast; other files only log analytics.
            if (isCourse) {
                FireBaseAnalyticsHandler.logCourseDownloadFailForParticularUser(
                    mContext,
                    userName,
                    courseObj!!.name,
                    courseUrl,
                    e.toString()
                )
                val intent = Intent()
                intent.action = "wcea.download.complete.Receiver"
                intent.putExtra("COURSE_STRING", courseString)
                intent.putExtra("COURSE_DOWNLOAD_SUCCESS", "FAILED")
                intent.setPackage(mContext.packageName)
                mContext.sendBroadcast(intent)
            }
        }
        return Result.success()
    }

}
