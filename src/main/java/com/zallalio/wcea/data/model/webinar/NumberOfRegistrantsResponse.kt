/*
 * Gson envelope for a payload key; a missing key leaves payload null.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class NumberOfRegistrantsResponse(

    @field:SerializedName("payload")
    val payload: Payload? = null
)
