/*
 * Wraps EvaluationModel entries so they serialize under one evaluation_statements JSON array.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationRequest(
    @SerializedName("evaluation_statements")
    private var evaluation_statements: ArrayList<EvaluationModel>
)
