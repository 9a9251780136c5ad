/*
 * Downloads one zip package from the URL in its input data into the app's private wcea directory,
 * and pushes a percentage to the shared LiveDataHelper after each chunk. The input fields are read
 * once, at construction. The course JSON comes either straight from the input or from
 * DataHolder.courseIdWithCourse by id, and is then parsed with Gson. After the copy, course
 * packages log an analytics event, post an EventBus MessageEvent and send a broadcast, while
 * learning-path downloads update LearningPathDataUpdater and may insert the training's course
 * through a Room DAO. Failures are logged and posted as events, the worker still returns success,
 * and the database opened in the constructor is closed when doWork ends.
 */
package com.zallalio.wcea.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.room.Room
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.db.AppdataBase
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater
import com.zallalio.wcea.presentation.registration.DataHolder

import java.io.File
import java.io.FileOutputStream
import java.net.URL

import org.greenrobot.eventbus.EventBus

class DownloadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    lateinit var courseDao: CoursesDao

    /**
     * The !! throws while the worker is being constructed if getInstance returns null.
     */
    private val liveDataHelper = LiveDataHelper.getInstance()!!

    /**
     * Property initializers and init blocks run in declaration order, so data must stay above
     * every property that reads it, and appDatabase is usable only after the second init block.
     */
    private val data = workerParams.inputData
    private val isCourse = data.getBoolean("IS_COURSE", false)
    private val fileName: String? = data.getString("FILE_NAME")
    /**
     * Example: with no COURSE_STRING but a COURSE_ID of "42", the JSON stored under "42" in
     * DataHolder.courseIdWithCourse is used; if neither exists, courseString is null and so is
     * courseObj.
     */
    private val courseString: String? =
        if (data.getString("COURSE_STRING") != null) data.getString(
            "COURSE_STRING"
        ) else DataHolder.courseIdWithCourse.get(
            data.getString("COURSE_ID")
        )

    /**
     * Same lookup for the wallet copy; if the map lookup throws, the raw COURSE_ITEM_FOR_WALLET
     * value, possibly null, is kept instead.
     */
    private val courseStringForWallet: String? = try {
        if (data.getString("COURSE_ITEM_FOR_WALLET") != null) data.getString(
            "COURSE_ITEM_FOR_WALLET"
        ) else DataHolder.courseIdWithCourse.get(
            data.getString("COURSE_ITEM_FOR_WALLET_ID")
        )
    } catch (e: Exception) {
        data.getString("COURSE_ITEM_FOR_WALLET")
    }
    init {
        Log.d("Download Information", "Course = ${courseString}\nCourse Wallet = ${courseStringForWallet}")
    }
    private val appDatabase: AppdataBase
    init {
        // Each worker builds its own database with main-thread queries allowed and destructive
        // fallback, so a schema version change drops the stored tables rather than failing; doWork
        // closes it in its finally block.
        appDatabase = Room.databaseBuilder(
            context, AppdataBase::class.java,
            "course.db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        courseDao = appDatabase.courseDao
    }

    private val courseUrl: String? = data.getString("URL")
    private val isFromLearningPath = data.getBoolean("IS_LEARNING", false)
    private val trainingId = data.getString("TRAINING_ID")
    private val isFinalExamOrPreTest = data.getBoolean("is_FINAL_EXAM_OR_PRETEST", false)
    private val mContext=context;

    /**
     * Gson returns null for a null string, so courseObj is null when no course JSON was found, and
     * the !! uses below then throw.
     */
    private val courseObj: Course? =
        Gson().fromJson<Course>(courseString, object : TypeToken<Course>() {}.type)
    private val courseObjForWallet: Course? = Gson().fromJson<Course>(courseStringForWallet, object : TypeToken<Course>() {}.type)

    private val userName = Prefs.getUserName(context)
    override fun doWork(): Result {
        try {
            val bundle = Bundle()
            bundle.putString("file_name", fileName)
            FireBaseAnalyticsHandler.logCustomEvent(mContext, "file_download_start", bundle)
            // getDir creates the directory if needed; the zip is named after fileName, for example
            // 42_exam.zip, and FileOutputStream overwrites an existing file of that name.
            val directory = mContext.getDir("wcea", Context.MODE_PRIVATE)
            val file = File(directory, fileName + ".zip")
            // A URL that cannot be parsed throws here and lands in the outer catch, taking the
            // failure path.
            val connection = URL(courseUrl).openConnection()
            // Both limits are 300000 ms, five minutes: one for connecting and one for each wait on
            // a read.
            connection.setConnectTimeout(300000)
            connection.setReadTimeout(300000)
            connection.connect()
            // getContentLength reports -1 when the server gives no length, which is the case
            // handled after the loop.
            val lenghtOfFile = connection.getContentLength()
            val outputStream = FileOutputStream(file)
            try {
                val inputStream = connection.getInputStream()
                try {
                    var total: Long = 0
                    val data = ByteArray(1024)
                    var count = 0
                    var progress = 0
                    // read returns -1 at end of stream; each chunk of up to 1024 bytes is counted
                    // and reported, then written.
                    while (inputStream.read(data).also { count = it } > 0) {
                        total += count.toLong()
                        // Percentage of bytes received against the reported length. For example, 512 of
                        // 2048 bytes gives 25. An unknown or zero length leaves it at 0 until the end.
                        progress = if (lenghtOfFile > 0) (total * 100 / lenghtOfFile).toInt() else 0
                        liveDataHelper.updateDownloadPercentage(isCourse,fileName!!,progress)
                        outputStream.write(data, 0, count)
                    }
                    // With no usable length the loop left progress at 0, so it is set to 100 here
                    // once the stream is fully read.
                    if (lenghtOfFile <= 0) {
                        progress = 100
                        liveDataHelper.updateDownloadPercentage(isCourse,fileName!!,progress)
                    }
                    // Completion events go out only for course files, and only once progress has
                    // reached exactly 100.
                    if(progress==100)
                    when(isCourse) {
                        true->  {
                            // courseObj!! throws if the course JSON was missing; the outer catch
                            // then reports a failure even though the file has been written.
                            FireBaseAnalyticsHandler.logCourseDownloadSuccessForParticularUser(mContext,userName,courseObj!!.name,courseUrl)

                            val messageEvent = MessageEvent()
                            messageEvent.status = "Complete"
                            messageEvent.id = courseObj!!.id
                            messageEvent.isFinalExamOrPreTest= isFinalExamOrPreTest
                            EventBus.getDefault().post(messageEvent)

                            // Listeners of this action get the original course JSON, a SUCCESS
                            // flag, the course id and, when present, the training id.
                            val intent = Intent()
                            intent.action = "wcea.download.complete.Receiver"
                            intent.putExtra("COURSE_STRING", courseString)
                            intent.putExtra("COURSE_DOWNLOAD_SUCCESS", "SUCCESS")
                            intent.putExtra("COURSE_ID", courseObj!!.id)
                            trainingId?.let { intent.putExtra("TRAINING_ID", it) }
                            mContext.sendBroadcast(intent)}
                        else-> {}
                    }
                } finally {
                    // The streams are closed in nested finally blocks, input first, so both close
                    // whether the copy succeeds or throws.
                    inputStream.close()
                }
            } finally {
                outputStream.close()
            }

            // Posted whenever the final-exam/pre-test flag is set, for course and non-course files
            // alike, so a completed course file with the flag posts two Complete events.
            if (isFinalExamOrPreTest) {
                val messageEvent = MessageEvent()
                messageEvent.status = "Complete"
                messageEvent.id = courseObj!!.id
                messageEvent.isFinalExamOrPreTest= isFinalExamOrPreTest
                EventBus.getDefault().post(messageEvent)
            }
            // If courseObj is null, the !! here throws and the worker returns success early,
            // skipping the learning-path updates and the success analytics event below.
            try {
                println("filename  " + fileName + " is_from_learning_path " + isFromLearningPath + " id" + courseObj!!.id)
            }
            catch (e:Exception)  {
                return Result.success()
            }


            try {
                // For the main course package, whose file name equals the course id,
                // updateDownloadStatus is called; once checkForAllDownload is true for the
                // training, its course is stored with the download and read status strings reset.
                if (isFromLearningPath) {
                    if (fileName!! == courseObj!!.id) {
                        LearningPathDataUpdater.updateDownloadStatus(trainingId,courseObj!!.id)
                        if (LearningPathDataUpdater.checkForAllDownload(trainingId)) {
                            val course = LearningPathDataUpdater.getCourseData(trainingId)!!
                            course.isDownload = "Not Downloaded"
                            course.isReadStatus = "Not Start"
                            courseDao.insert(course)
                        }
                    }
                }
                if (isFromLearningPath && (fileName!! == courseObj!!.id+"_evaluation") || fileName!! == courseObj!!.id+"_exam") {
                    LearningPathDataUpdater.updateDownloadStatus(trainingId,courseObj!!.id)
                    if (LearningPathDataUpdater.checkForAllDownload(trainingId)) {
                        val course = LearningPathDataUpdater.getCourseData(trainingId)!!
                        course.isDownload = "Not Downloaded"
                        course.isReadStatus = "Not Start"
                        courseDao.insert(course)
                    }
                }
                // Any exception in the learning-path block above is swallowed, and that also skips
                // this success event.
                FireBaseAnalyticsHandler.logCustomEvent(mContext, "file_download_success", bundle)
            } catch (e: Exception) {

            }

            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString("file_name", fileName)
            if (e.message != null) {
                bundle.putString("error", e.message)
            }

            // Only the main course package, not its _exam or _evaluation files, rolls back the
            // training's status through updateDownloadStatusOnDeleteOrFailed.
            if (isFromLearningPath) {
                if (courseObj != null && fileName.equals(courseObj.id)) {
                    LearningPathDataUpdater.updateDownloadStatusOnDeleteOrFailed(
                        trainingId, courseObj!!.id
                    )
                }
            }
            FireBaseAnalyticsHandler.logCustomEvent(mContext, "file_download_failed", bundle)

            when(isCourse) {
                true->  {
                    courseObj?.let { FireBaseAnalyticsHandler.logCourseDownloadFailForParticularUser(mContext,userName,it.name,courseUrl,e.toString()) }

                    // Unlike the success broadcast, the failure broadcast carries the course JSON
                    // and FAILED but no course id or training id.
                    val intent = Intent()
                    intent.action = "wcea.download.complete.Receiver"
                    intent.putExtra("COURSE_STRING", courseString)
                    intent.putExtra("COURSE_DOWNLOAD_SUCCESS", "FAILED")
                    mContext.sendBroadcast(intent)}
                else-> {}

            }
            // A failed event with no id is posted for every failure, whatever the file type.
            val messageEvent = MessageEvent()
            messageEvent.status = "failed"
            EventBus.getDefault().post(messageEvent)
            // Success is returned here too, so WorkManager does not retry, and later work appended
            // to the same unique chain still runs.
            return Result.success()
        } finally {
            // This runs after the return value is computed on both paths, so the per-worker
            // database is closed once doWork ends.
            appDatabase.close()
        }
    }
}
