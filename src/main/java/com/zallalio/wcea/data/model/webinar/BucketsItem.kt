/*
 * Gson maps doc_count and key onto one bucket, and absent keys stay null.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class BucketsItem(

	@field:SerializedName("doc_count")
	val docCount: Int? = null,

	@field:SerializedName("key")
	val key: String? = null
)
