/*
 * Immutable response with an optional code and message, both defaulting to null.
 */
package com.zallalio.wcea.data.model

data class SocialConnectRegisterResponse(
    val code: String? = null,
    val message: String? = null
)
