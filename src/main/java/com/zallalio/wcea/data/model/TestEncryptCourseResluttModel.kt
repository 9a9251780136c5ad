/*
 * Immutable result holding a numeric code and result, a message, and nested data.
 */
package com.zallalio.wcea.data.model

data class TestEncryptCourseResluttModel(
    val code: Int,
    val result: Int,
    val msg: String,
    val data: TestEncryptData
)
