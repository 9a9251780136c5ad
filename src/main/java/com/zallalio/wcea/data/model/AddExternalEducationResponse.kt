/*
 * Gson fills payloadList from the payload key and description from the description key; only
 * description is declared nullable.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class AddExternalEducationResponse (
    @SerializedName("payload")
    val payloadList : List<String>,

    @SerializedName("description")
    val description : String?
)
