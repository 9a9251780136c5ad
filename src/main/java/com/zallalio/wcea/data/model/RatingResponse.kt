/*
 * Reads a single message string from the JSON key msg.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class RatingResponse (
 @SerializedName("msg") private var msg: String,
    )
