/*
 * Gson maps the snake_case keys doc_count_error_upper_bound, sum_other_doc_count and buckets onto
 * nullable fields, and each bucket parses as a BucketsItem.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class Bundles(

	@field:SerializedName("doc_count_error_upper_bound")
	val docCountErrorUpperBound: Int? = null,

	@field:SerializedName("sum_other_doc_count")
	val sumOtherDocCount: Int? = null,

	@field:SerializedName("buckets")
	val buckets: List<BucketsItem>? = null
)
