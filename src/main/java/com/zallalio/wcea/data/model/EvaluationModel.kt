/*
 * Holds one evaluation statement for a course and pathway, which Gson serializes by reading its
 * private fields under the given keys.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationModel(
    @SerializedName("course_id")
    private var course_id: String,
    @SerializedName("pathway_id")
    private var pathwayId: String,
    @SerializedName("evaluation_statement_data")
    private var evaluation_statement_data: String
)
