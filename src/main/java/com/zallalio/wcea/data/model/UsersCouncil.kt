/*
 * Wraps exactly one Council, which Kotlin typing keeps non-null.
 */
package com.zallalio.wcea.data.model

data class UsersCouncil (
    val council: Council
)
