/*
 * Holds a Gson-parsed reply whose payload is an optional list of strings.
 */
package com.zallalio.wcea.data.model.webinar_exam

import com.google.gson.annotations.SerializedName

data class WebinarExamResponse(
    @SerializedName("payload")
    val payload: List<String>? = null
)
