/*
 * Checks whether a course's downloaded pretest, exam or evaluation archive is present and usable.
 * Each check builds a path inside the app's private directory from the course id and a suffix,
 * then passes the file to isValid, which tries to open it as a zip. A missing file, an unreadable
 * archive or any exception during the check gives false.
 */
package com.zallalio.wcea.utils

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class LocalDataValidation {


    //Check Pre Test
    fun isPreTestExist(context: Context, courseId: String):Boolean {
        // Example: courseId 42 gives <private dir>/42_pretest.zip; getDir creates the directory
        // first if it does not exist.
        val prefCoursePath = context.getDir(FilePath.DIR_NAME, Context.MODE_PRIVATE).absolutePath + "/" + courseId + "_pretest" + FilePath.ZIP_FILE_EXTENSION
        try {
            val file = File(prefCoursePath)
            if (file.exists()) {
                if (isValid(file)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }


    //Check Final Exam
    fun isExamExist(context: Context, courseId: String):Boolean {
        // Same check as the pretest one, with the _exam suffix.
        val prefCoursePath = context.getDir(FilePath.DIR_NAME, Context.MODE_PRIVATE).absolutePath + "/" + courseId + "_exam" + FilePath.ZIP_FILE_EXTENSION
        try {
            val file = File(prefCoursePath)
            if (file.exists()) {
                if (isValid(file)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }


    //Check Evaluation Form
    fun isEvaluationExist(context: Context, courseId: String):Boolean {
        val prefCoursePath = context.getDir(FilePath.DIR_NAME, Context.MODE_PRIVATE).absolutePath + "/" + courseId + "_evaluation" + FilePath.ZIP_FILE_EXTENSION
        try {
            val file = File(prefCoursePath)
            if (file.exists()) {
                if (isValid(file)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    // A file is valid when it can be opened as a zip archive
    fun isValid(file: File): Boolean {
        var zip: ZipFile? = null
        try {
            // Opening reads the archive's central directory, so a truncated or non-zip file throws
            // here and the method reports false.
            zip = ZipFile(file)
        } catch (e: IOException) {
            return false
        } finally {
            try {
                zip?.close()
            } catch (e: IOException) {

            }
        }
        return true
    }
}
