/*
 * Holds a timeline-write reply; its four string fields all default to null.
 */
package com.zallalio.wcea.data.model.write_to_timeline

data class WriteToTimelineResponse(
    val code: String? = null,
    val merchant: String? = null,
    val message: String? = null,
    val url: String? = null
)
