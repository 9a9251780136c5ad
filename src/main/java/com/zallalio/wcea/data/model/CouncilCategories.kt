/*
 * Wraps a CouncilPayload under the JSON key "payload", defaulting to an empty payload.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class CouncilCategories (

  @SerializedName("payload") var payload : CouncilPayload? = CouncilPayload()

)
