package com.zallalio.wcea.utils

import android.app.Activity
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Course

/**
 * Exam attempts of a course: noOfAttempt attempts made out of maxAttempt allowed. When none is
 * left, the course has to be taken again before the exam opens.
 */
class RetakeCourseHelper {

    /**
     * True while an attempt is left. Otherwise false, after telling the user (unless showDialog is
     * false) that the course has to be taken again.
     */
    fun checkExamAvailable(course: Course, noOfAttempt: Int, maxAttempt: Int, activity: Activity, showDialog: Boolean = true): Boolean {
        if (!checkMaxAttempt(course, noOfAttempt, maxAttempt)) {
            return true
        }
        if (showDialog) {
            DialogUtils.showAlert(activity, R.string.app_name, R.string.no_exam_attempt_take_course_again, R.string.ok, null)
        }
        return false
    }

    /** True when every allowed attempt is used. */
    fun checkMaxAttempt(course: Course, noOfAttempt: Int, maxAttempt: Int): Boolean {
        return noOfAttempt >= maxAttempt
    }
}
