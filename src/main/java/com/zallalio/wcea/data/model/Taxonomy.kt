/*
 * Mutable code and description pair, each nullable and defaulting to null.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class Taxonomy(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("description")
    var description: String? = null
)
