package com.zallalio.wcea.data.model

/**
 * The social network's answer to user_add; both fields default to null.
 */
data class UserAddResponse(
    val code: String? = null,
    val message: String? = null
)
