package com.zallalio.wcea.presentation.dashboard

import com.google.gson.annotations.SerializedName

/**
 * One result (exam, rating or evaluation) queued in prefs while offline, as the dashboard reads
 * the queues to see whether any is waiting. The rating and evaluation entries carry these ids; an
 * exam entry holds its results in a list, so both stay null there.
 */
data class ExamResultForCPD(
    @SerializedName("course_id") val courseId: String? = null,
    @SerializedName("pathway_id") val pathwayId: String? = null
)
