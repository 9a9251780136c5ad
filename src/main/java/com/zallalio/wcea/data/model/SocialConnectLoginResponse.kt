/*
 * Immutable response whose fields all default to null; payload accepts a value of any type.
 */
package com.zallalio.wcea.data.model

data class SocialConnectLoginResponse(
    val code: String? = null,
    val payload: Any? = null,
    val timeToken: Int? = null,
    val merchant: String? = null,
    val message: String? = null,
    val url: String? = null
)
