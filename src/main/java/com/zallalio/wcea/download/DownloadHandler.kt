/*
 * Starts course and exam downloads through the system DownloadManager and tracks them in static
 * maps shared with the completion receiver. startDownload logs analytics and enqueues a hidden
 * request for a zip named after the course id. It then records the id in hashmapForCourseId and a
 * progress LiveData in hashnapForDownloadInfo, starts a polling thread and registers a receiver
 * bound to that id. downloadStatus becomes DOWNLOADING on each start, and the receiver sets it
 * back to IDLE once the id map empties. isDownloadingCourse answers, through EventBus, whether a
 * course is still in progress.
 */
package com.zallalio.wcea.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.utils.FilePath
import java.io.File
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class DownloadHandler {

    /**
     * Assigned in startDownload and read by the polling thread, so observeDownload must only run
     * after it is set.
     */
    lateinit var downloadManager: DownloadManager

    fun startDownload(context: Context, downloadPath: String, course: Course, isCourse: Boolean) {
        FireBaseAnalyticsHandler.logCourseDownloadForParticularUser(
            context,
            Prefs.getFirstName(context)
                    + " " +
                    Prefs.getLastName(context),
            course.name,
            course.scorm_resources_url

        )
        val uri = Uri.parse(downloadPath)
        val request = DownloadManager.Request(uri)
        // Mobile and Wi-Fi are both allowed, including metered and roaming connections.
        request
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            .setTitle(course.name)
            .setDescription("")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        // The download stays out of the Downloads app and shows no notification, so the UI learns
        // of progress only through hashnapForDownloadInfo.
        request.setVisibleInDownloadsUi(false)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        val file_path = FilePath.FILE_PATH
        val dir = File(file_path)
        if (!dir.exists())
            dir.mkdir()

        // from Android 10 a public directory must be a standard one; the app's own external folder takes this path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // For course id 42 an exam download is saved as 42_exam.zip; the receiver checks the
            // local URI for "_exam" to tell the two apart.
            request.setDestinationInExternalFilesDir(context, FilePath.FILE_PATH, course.id + (if (isCourse) "" else "_exam") + ".zip")
        else if (isCourse)
            request.setDestinationInExternalPublicDir(FilePath.FILE_PATH, course.id + ".zip")
        else
            request.setDestinationInExternalPublicDir(
                FilePath.FILE_PATH,
                course.id + "_exam" + ".zip"
            )


        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id keys both maps, the receiver and the polling thread.
        val downloadId = downloadManager.enqueue(request)

        hashmapForCourseId.put(downloadId, course.id)


        val downloadInfo = DownloadInfo(course, downloadId)
        hashnapForDownloadInfo[downloadId] = MutableLiveData(downloadInfo)

        // Each download gets its own receiver, which ignores completion broadcasts for other ids.
        val downloadCompleteReciever = DownloadCompleteRecieverForCourseDetail(course, downloadId)

        observeDownload(downloadId)
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // exported so the system DownloadManager broadcast can reach the receiver
            context.registerReceiver(
                downloadCompleteReciever,
                intentFilter,
                null,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Before Android 13 the receiver is registered without an export flag.
            context.registerReceiver(downloadCompleteReciever, intentFilter)
        }

        // postValue lets this be called from any thread; observers receive the value later on the
        // main thread.
        downloadStatus.postValue(Status.DOWNLOADING)

    }

    /**
     * Queries DownloadManager repeatedly, with no pause between queries, until the status is
     * successful or failed, and sends each percentage to the download's LiveData on the main
     * thread.
     */
    private fun observeDownload(downloadId: Long) {
        val th: Thread = object : Thread() {
            override fun run() {
                var downloading = true
                while (downloading) {
                    val q: DownloadManager.Query = DownloadManager.Query()
                    q.setFilterById(downloadId)
                    val cursor: Cursor = downloadManager.query(q)
                    cursor.moveToFirst()
                    val bytes_downloaded = cursor.getInt(
                        cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    )
                    val bytes_total =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // Pending, running and paused states keep the loop going; the final pass still
                    // reports its progress before the loop exits.
                    if (status == DownloadManager.STATUS_SUCCESSFUL
                        || status == DownloadManager.STATUS_FAILED
                    ) {
                        downloading = false
                    }
                    // 100L widens the product to Long so it cannot overflow Int; 512 of 2048 bytes
                    // gives 51200 / 2048 = 25.
                    val progress = (bytes_downloaded * 100L / bytes_total).toInt()
                    Log.d("DOWNLOADING", " bytes_downloaded $bytes_downloaded  and bytes_total $bytes_total")
                    Handler(Looper.getMainLooper()).post {
                        // The safe call skips ids the completion receiver has already removed from
                        // the map.
                        hashnapForDownloadInfo[downloadId]?.let {
                            val info = it.value
                            // The same DownloadInfo object is changed in place and posted again.
                            info?.progress = progress
                            it.postValue(info)
                        }
                    }
                    cursor.close()
                }
            }
        }
        th.start()
    }

    /**
     * Posts a "Downloading" event only while courseId is still a value in the id map; otherwise
     * nothing is posted.
     */
    fun isDownloadingCourse(courseId: String) {
        val isCompleted = hashmapForCourseId.containsValue(courseId)
        if (isCompleted) {
            val messageEvent = MessageEvent()
            messageEvent.status = "Downloading"
            messageEvent.id = courseId

            EventBus.getDefault().post(messageEvent)
        }
    }

    companion object {
        /**
         * Both maps are keyed by DownloadManager id and shared with the completion receiver, which
         * removes entries when a download finishes.
         */
        var hashnapForDownloadInfo: HashMap<Long, MutableLiveData<DownloadInfo>> = HashMap()
        var hashmapForCourseId = HashMap<Long, String>()
        var downloadStatus: MutableLiveData<Status> = MutableLiveData(Status.IDLE)
    }
}
