/*
 * Parsed response with status, msg and an EventPayload. Because payload defaults to an empty
 * EventPayload, it is non-null unless the JSON sends null.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class EventDetailsFromSecretCode(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("payload")
    var payload: EventPayload? = EventPayload()
)
