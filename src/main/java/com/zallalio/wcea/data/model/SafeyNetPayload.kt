/*
 * Carries the ctsProfileMatch flag parsed from a payload as one immutable boolean.
 */
package com.zallalio.wcea.data.model

data class SafeyNetPayload(
    val ctsProfileMatch: Boolean
)
