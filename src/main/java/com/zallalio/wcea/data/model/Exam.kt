/*
 * Holds one exam's course, question and score counts, text-valued pass rate, attempt limit and
 * status, and its answer list.
 */
package com.zallalio.wcea.data.model

import java.util.ArrayList

data class Exam(
    var course_name:String,
    var course_id: Long,
    var exam_no: Long,
    var finalscore: Int,
    var totalquestions:Int,
    var correctAnswerCount:Int,
    var pass_rate_required:String,
    var max_attempts:String,
    var scoreStatus:String,
    var answers: ArrayList<Answer>)
