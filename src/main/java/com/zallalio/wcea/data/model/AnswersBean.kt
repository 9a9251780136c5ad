/*
 * Gson maps the question_id and answers keys; both properties are private, so other Kotlin code
 * cannot read them.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class AnswersBean(
    @SerializedName("question_id")
    private val question_id: String,
    @SerializedName("answers")
    private val answers: List<Int>
)
