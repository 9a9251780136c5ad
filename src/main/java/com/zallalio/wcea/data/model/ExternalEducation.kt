/*
 * Holds one externally completed education record. Dates, durations, CPD values, exam scores and
 * attempt counts are all kept as raw Strings, next to nested live event and evaluation data.
 */
package com.zallalio.wcea.data.model

data class ExternalEducation(
    val name: String,
    val duration: String,
    val training_format: String,
    val cpd_measurement: String,
    val date_completion: String,
    val cpd_value: String,
    val pass_exam_verification: String,
    val exam_pass_rate_score: String,
    val exam_pass_rate_out_of: String,
    val exam_attempts: String,
    val live_event_data: LiveEventData,
    val evaluation_statement: EvilState
)
