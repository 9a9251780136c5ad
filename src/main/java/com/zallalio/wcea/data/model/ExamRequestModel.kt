/*
 * Wraps a list of exam results for Gson under the user_exam_results key.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class ExamRequestModel(
    @SerializedName("user_exam_results")
     private var user_exam_results: List<ExamReceiveModel>)
