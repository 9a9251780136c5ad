/*
 * Gson fills this model from an exam result's JSON, mapping each serialized key onto a course,
 * pathway, score, status, answer or evaluation field.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only course_id, pathwayId, max_attempts, scoreStatus, is_required_evaluation_statement and
 * is_pretest are public, so other code can read just those, while finalscore is a Float here
 * rather than the Int used in Exam.
 */
data class ExamReceiveModel(
    @SerializedName("course_name")
    private var course_name:String,
    @SerializedName("course_id")
     var course_id: Int,
    @SerializedName("pathway_id")
    var pathwayId: String,
    @SerializedName("exam_no")
    private var exam_no: Int,
    @SerializedName("pass_rate_required")
    private var pass_rate_required:String,
    @SerializedName("max_attempts")
    var max_attempts:String,
    @SerializedName("totalquestions")
    private var totalquestions:Int,
    @SerializedName("correctAnswerCount")
    private var correctAnswerCount:Int,
    @SerializedName("finalscore")
    private var finalscore: Float,
    @SerializedName("scoreStatus")
    var scoreStatus:String,
    @SerializedName("answers")
    private var answers: List<AnswersBean>,
    @SerializedName("is_required_evaluation_statement")
    var is_required_evaluation_statement: Boolean,
    @SerializedName("is_pretest")
    var is_pretest: Int = 0
    ) {



}
