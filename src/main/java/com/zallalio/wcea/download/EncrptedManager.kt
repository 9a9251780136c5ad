/*
 * Runs as a background worker that asks the API for one course's encrypted package URLs and
 * enqueues one DownloadWorker job for each URL returned. doWork builds a Retrofit client, reads
 * the auth token and group id from preferences, and makes a synchronous call. Each non-blank exam,
 * evaluation, pre-test and course URL first marks the course as downloading in
 * LearningPathDataUpdater and is then handed to startDownloadWork. startDownloadWork packs the
 * input keys that DownloadWorker reads and appends the request to one shared unique work chain;
 * createWorkRequest builds each request with a network constraint and linear backoff.
 */
package com.zallalio.wcea.download

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EncrptedManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val liveDataHelper = LiveDataHelper.getInstance()!!
    private val data = workerParams.inputData

    /**
     * Read from the lowercase course_id key; it must hold an integer string, because doWork
     * converts it with toInt.
     */
    private val courseId = data.getString("course_id")
    private val courseString: String? = data.getString("COURSE_STRING")
    private val trainingId: String? = data.getString("TRAINING_ID")

    private val courseObj: Course? = Gson().fromJson<Course>(courseString, object : TypeToken<Course>() {}.type)


    override fun doWork(): Result {
        System.out.println("In Worker")
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.addNetworkInterceptor(StethoInterceptor())

        val client: OkHttpClient = builder.build()

        val retrofit = Retrofit.Builder().baseUrl("https://courses.example")
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        // A missing token falls back to an empty string and is still sent.
        var auth_token = Prefs.getString(Extras.USER_DATA, "")
        var groupId = Prefs.getString("group_id", "");
        // Example: a stored group id of "0" or "" is sent as "", while "17" is sent as it is.
        if (groupId != null && !groupId.equals("") && !groupId.equals("0")) {
        } else {
            groupId = "";
        }
        var encrptedList:Call<EncryptCourseResultModel?>
        // courseId!!.toInt() runs outside the try below, so a null or non-numeric id throws out of
        // doWork instead of returning failure.
        encrptedList= apiInterface.getCourseEncrypLearningPath(auth_token, EncryptCourseRequestModel(courseId!!.toInt(),1,groupId))




        encrptedList.let {
            try {
                // execute blocks on the worker thread; a response without a body, such as one with
                // an error status, makes body()!! throw, and the worker returns failure.
                val result = it.execute()
                var courseResult = result.body()!!
                var encryptedcourseListdata = courseResult.data.encryptedcoursezipurl
                var examzipurl = courseResult.data.examzipurl
                var myevalurl = courseResult.data.myevalurl
                var preTestUrl = courseResult.data.preTestUrl

                // Each non-blank URL is handled on its own, in the order exam, evaluation,
                // pre-test, course; with courseId "42" the files are 42_exam, 42_evaluation,
                // 42_pretest and 42. Only the last is flagged as a course, which in DownloadWorker
                // enables the completion broadcast and the learning-path match on the plain id.
                if (!examzipurl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(
                        trainingId,
                        this.courseId
                    )
                    startDownloadWork(
                        examzipurl,
                        this.courseString!!,
                        false,
                        courseId + "_exam"
                    )
                }

                if (!myevalurl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(
                        trainingId,
                        this.courseId
                    )
                    startDownloadWork(
                        myevalurl,
                        this.courseString!!,
                        false,
                        courseId + "_evaluation"
                    )
                }

                if (!preTestUrl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(
                        trainingId,
                        this.courseId
                    )
                    startDownloadWork(
                        preTestUrl,
                        this.courseString!!,
                        false,
                        courseId + "_pretest"
                    )
                }

                if (!encryptedcourseListdata.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(
                        trainingId,
                        this.courseId
                    )
                    // The id is added to DataHolder.downloadList only for the main course package.
                    DataHolder.downloadList.add(courseId!!)
                    startDownloadWork(
                        encryptedcourseListdata,
                        this.courseString!!,
                        true,
                        courseId!!
                    )
                }
                System.out.println(courseResult)
            } catch (e: Exception) {
                e.printStackTrace()
                // Network errors and a missing response body end here with failure, and any
                // downloads already enqueued stay queued.
                return Result.failure()
            }
        }
        // Returns success once the response has been read.
        return Result.Success()
    }


    // Create the Constraints object
    fun createConstraints(): Constraints {
        // Jobs wait until a network connection is available before they start.
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    // Create the download work request
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        // Linear backoff, starting at the library's minimum delay, applies only when the worker
        // asks to retry.
        var oneTimeWorkRequest2 =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data)
                .setConstraints(createConstraints()).setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    OneTimeWorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                ).build()
        return oneTimeWorkRequest2
    }

    // Start the do work manager
    fun startDownloadWork(url: String, courseString: String, isCourse: Boolean, fileName: String) {

        // These keys match the ones DownloadWorker reads. Neither COURSE_ID nor
        // is_FINAL_EXAM_OR_PRETEST is set, so DownloadWorker uses COURSE_STRING directly and
        // treats the flag as false, and IS_LEARNING is always true from here.
        val data: Data = Data.Builder()
            .putString("URL", url)
            .putString("FILE_NAME", fileName)
            .putString("COURSE_STRING", courseString)
            .putBoolean("IS_COURSE", isCourse)
            .putBoolean("IS_LEARNING", true)
            .putString("TRAINING_ID", trainingId)
            .build()

        val myWorkRequest = createWorkRequest(data)
        // All requests share one unique name, so downloads run one after another in the order they
        // were enqueued, not in parallel.
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.enqueueUniqueWork( // To avoid running the same work multiple time at the same time
            applicationContext.getString(R.string.do_work_str),     //String identifier for the work queue
            ExistingWorkPolicy.APPEND_OR_REPLACE,  // Append if the work already exists, or replace a failed chain
            myWorkRequest
        )
    }

}
