/*
 * Holds an optional course id alongside an untyped, nullable data payload.
 */
package com.zallalio.wcea.network.models

data class SuccessResponse(
    val courseId: Int?,
    val data: Any?
)
