/*
 * Wraps a list of Exam results as the body of one exam submission.
 */
package com.zallalio.wcea.data.model

import java.util.ArrayList

data class ExamSubmitRequest(
    var user_exam_results: ArrayList<Exam>
)
