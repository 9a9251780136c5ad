/*
 * Wraps an Encrypt payload with a numeric code, result and message.
 */
package com.zallalio.wcea.data.model

data class EncryptCourseResultModel(
    val code: Int,
    val result: Int,
    val msg: String,
    val data: Encrypt
)
