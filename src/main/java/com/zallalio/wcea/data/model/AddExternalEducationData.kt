/*
 * Describes one external education entry. Every property is fixed at construction except
 * training_format, which can be reassigned later. AddExternalEducationBody carries a list of
 * these.
 */
package com.zallalio.wcea.data.model

data class AddExternalEducationData(
    val name: String,
    val cpd_value: String,
    val duration: Long,
    val date_completion: String,
    var training_format: String,
    val training_format_id: String,
    val cpd_measurement: String,
    val pass_exam_verification: Int,
    val exam_pass_rate_score: Int,
    val exam_pass_rate_out_of: Int,
    val exam_attempts: Int,
    val isAccredited: Int
)
