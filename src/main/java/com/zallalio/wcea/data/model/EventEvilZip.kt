/*
 * Parsed response that holds one nullable myevalurl string, which is null when the key is absent.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class EventEvilZip(
    @SerializedName("myevalurl")
    var myevalurl: String? = null
)
