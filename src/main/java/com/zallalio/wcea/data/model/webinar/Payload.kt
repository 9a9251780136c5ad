/*
 * Holds the total_records count from JSON; stays null if absent.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class Payload(

    @field:SerializedName("total_records")
    val totalRecords: Int? = null
)
