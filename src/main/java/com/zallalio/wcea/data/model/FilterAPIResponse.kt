/*
 * Filter response with a status flag defaulting to false and optional FilterData.
 */
package com.zallalio.wcea.data.model

class FilterAPIResponse {
    val status: Boolean = false
    val data: FilterData? = null
}
