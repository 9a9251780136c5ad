package com.zallalio.wcea.data.model

/**
 * token is the Firebase custom token the app signs in with.
 */
data class LoginApiResponse(
    val token: String
)
