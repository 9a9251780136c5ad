/*
 * Pairs a request STATUS with an untyped payload, null by default.
 */
package com.zallalio.wcea.network.models

data class NetworkResponse(
    val status: STATUS,
    val data: Any? = null
)
