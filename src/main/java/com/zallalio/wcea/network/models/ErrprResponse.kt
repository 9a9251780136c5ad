/*
 * Holds an error reply: an optional numeric result plus a message.
 */
package com.zallalio.wcea.network.models

data class ErrprResponse(
    val result: Int?,
    val msg: String
)
