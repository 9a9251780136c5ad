/*
 * Top-level webinar response holding a Data body and a Boolean status, each null when its key is
 * absent.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class WebinarsResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
