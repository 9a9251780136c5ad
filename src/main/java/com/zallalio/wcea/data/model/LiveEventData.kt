/*
 * A plain holder for four live event strings, all required at construction.
 */
package com.zallalio.wcea.data.model

data class LiveEventData(
    val secret_code: String,
    val live_event_name: String,
    val targetId: String,
    val live_event_date: String
)
