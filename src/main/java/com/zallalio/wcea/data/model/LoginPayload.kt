package com.zallalio.wcea.data.model

/**
 * Body of the custom-token login request.
 */
data class LoginPayload(
    val username: String,
    val password: String
)
