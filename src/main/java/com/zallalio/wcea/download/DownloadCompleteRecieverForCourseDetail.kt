/*
 * Handles the system download-complete broadcast for one enqueued course download. It acts only
 * when the broadcast's id matches the id the receiver was built with and DownloadHandler still
 * tracks that id. In that case it unregisters itself and, on success, copies the finished zip into
 * the app's private "wcea" directory under the course id, then deletes the downloaded file on an
 * IO thread. It shares DownloadHandler's static maps, removing this id and posting IDLE to
 * downloadStatus once no course ids remain. For non-exam files it posts a "Complete" MessageEvent
 * and saves the course through a Room DAO that is opened and closed inside each onReceive call.
 */
package com.zallalio.wcea.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.room.Room
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.repository.FilesRepository
import com.zallalio.wcea.db.AppdataBase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.greenrobot.eventbus.EventBus

/**
 * course is the record written back to the database on success, and ownDownloadId is the id
 * enqueue returned for this receiver; broadcasts carrying any other id are ignored.
 */
class DownloadCompleteRecieverForCourseDetail(val course: Course, private val ownDownloadId: Long) : BroadcastReceiver() {

    /**
     * Marks exam archives: both the local URI check and the target file name use it to tell an
     * exam download from a course download.
     */
    val EXAM_STRING = "_exam"
    var courseDao: CoursesDao? = null
    private lateinit var downloadManager: DownloadManager


    override

    fun onReceive(context: Context, intent: Intent) {


        Log.d("DownloadComplete", "onReceive")
        // A new database is built on every broadcast and closed at the end of this method;
        // main-thread queries are allowed because the insert below runs on the thread that calls
        // onReceive.
        val db = Room.databaseBuilder(
            context, AppdataBase::class.java, "course.db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration()
            .build()
        courseDao = db.courseDao
        FilesRepository(context)


        val downloadCompleteintent = intent
        // -1 stands for a broadcast with no id; the later check skips the copy for it.
        val downloadId = downloadCompleteintent.getLongExtra(
            DownloadManager.EXTRA_DOWNLOAD_ID,
            -1
        )

        val query = DownloadManager.Query()
        // only look at the download this broadcast is about
        query.setFilterById(downloadId)

        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val c: Cursor = downloadManager.query(query)
        // An empty cursor means DownloadManager has no row for this id, so only the cursor and
        // database are closed.
        if (c.moveToFirst()) {


            val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status = c.getInt(columnIndex)
            val reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))
            // each download registers its own receiver, which handles only that download, once
            val isCompleted = downloadId == ownDownloadId && DownloadHandler.hashmapForCourseId.containsKey(downloadId)
            if (isCompleted) {
                // Unregistering before any other work means this receiver handles its download at
                // most once.
                context.unregisterReceiver(this)
                // Only a successful status goes on; for any other status the receiver is already
                // unregistered and the map entries are left as they are.
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                    if (downloadId != -1L) {

                        val courseId = DownloadHandler.hashmapForCourseId.get(downloadId)
                        // The map entry is gone from here on, so the copy and the first event rely
                        // on the local courseId.
                        DownloadHandler.hashmapForCourseId.remove(downloadId)
                        val downloadUri =
                            c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val uri = Uri.parse(downloadUri)
                        // COLUMN_LOCAL_URI is a file URI, so its path points at the downloaded
                        // zip.
                        val file = File(uri.path)
                        val dir = context.getDir("wcea", Context.MODE_PRIVATE)
                        try {
                            // subscribeOn puts the copy and delete on an IO thread; filter drops
                            // the chain when move returns false, so a failed copy keeps the
                            // downloaded file and reaches no subscriber.
                            Observable.fromCallable {
                                // For course id 42 the target is dir/42.zip, or dir/42_exam.zip
                                // when the local URI contains "_exam".
                                move(
                                    file, if (downloadUri.contains(EXAM_STRING))
                                        File(dir, courseId + EXAM_STRING + ".zip")
                                    else
                                        File(dir, courseId + ".zip")
                                )
                            }.filter { it }.map {
                                try {
                                    file.delete()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Rethrowing keeps the success callback below from running
                                    // when the delete fails.
                                    throw Exception()
                                }
                            }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    // Runs on the main thread after the copy and delete; exam
                                    // archives post no event.
                                    if (!downloadUri.contains(EXAM_STRING)) {
                                        val messageEvent = MessageEvent()
                                        messageEvent.status = "Complete"
                                        messageEvent.id = courseId

                                        EventBus.getDefault().post(messageEvent)

                                        DownloadHandler.hashnapForDownloadInfo.remove(downloadId)
                                        // IDLE is posted only when no other download is left in
                                        // the course id map.
                                        if (DownloadHandler.hashmapForCourseId.isEmpty()) {
                                            DownloadHandler.downloadStatus.postValue(Status.IDLE)

                                        }
                                    }
                                })
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // This block runs at once on the main thread, without waiting for the
                        // background copy.
                        if (!downloadUri.contains(EXAM_STRING)) {
                            val messageEvent = MessageEvent()
                            messageEvent.status = "Complete"
                            messageEvent.id = DownloadHandler.hashmapForCourseId.get(downloadId)

                            // The null check keeps an event with no course id from being posted.
                            if (messageEvent.id != null) EventBus.getDefault().post(messageEvent)

                            DownloadHandler.hashmapForCourseId.remove(downloadId)
                            DownloadHandler.hashnapForDownloadInfo.remove(downloadId)
                            if (DownloadHandler.hashmapForCourseId.isEmpty()) {
                                DownloadHandler.downloadStatus.postValue(Status.IDLE)

                            }
                            // The course is saved as downloaded and not yet started.
                            course.isDownload = "Complete"
                            course.isReadStatus = "Not Start"
                            courseDao!!.insert(course)
                        }
                    }
                }
            }

        }
        // Reached on every path, including an empty cursor or a broadcast for another id.
        c.close()
        db.close()
    }

    /**
     * Copies inputFile into outputFile, overwriting it, and leaves the source in place; any
     * exception is printed and gives false, which the caller's filter uses to skip the delete and
     * the event.
     */
    private fun move(
        inputFile: File,
        outputFile: File
    ): Boolean {
        return try {
            FileInputStream(inputFile).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
