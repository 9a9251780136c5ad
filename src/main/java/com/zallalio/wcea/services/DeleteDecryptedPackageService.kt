/*
 * Job service that deletes the courses directory off the main thread. enqueueWork schedules it
 * under job id 2, onCreate builds a FilesRepository, and onHandleWork recursively removes whatever
 * Utils.getCoursesDirectory returns.
 */
package com.zallalio.wcea.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.zallalio.wcea.data.repository.FilesRepository
import com.zallalio.wcea.utils.Utils

import java.io.File

class DeleteDecryptedPackageService : JobIntentService() {

    private lateinit var filesRepo: FilesRepository
    private val TAG = "DeleteDecryptedPackageService"

    companion object {
        /**
         * Unique job ID for this service.
         */
        private const val JOB_ID = 2

        /**
         * Callers such as the boot receiver go through this method, so the fixed job id is always
         * used.
         */
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, DeleteDecryptedPackageService::class.java, JOB_ID, work)
        }
    }

    override fun onCreate() {
        super.onCreate()
        filesRepo = FilesRepository(applicationContext)
    }

    override fun onHandleWork(intent: Intent) {
        deleteCourseFolder(Utils.getCoursesDirectory(applicationContext))
    }

    /**
     * Proceeds only for a non-null argument, then looks the directory up again and deletes that
     * result with all its contents, ignoring the Boolean outcome.
     */
    private fun deleteCourseFolder(mydir: File?) {
        if (mydir != null) {
            val coursesDirectory: File? =
                Utils.getCoursesDirectory(applicationContext)
            if (coursesDirectory != null) {
                coursesDirectory.deleteRecursively()
            }
        }
    }
}
