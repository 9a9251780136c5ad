/*
 * Binds the sector aggregation's two integer counts and its BucketsItem list; any key absent from
 * the JSON leaves that property null.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class Sectors(

	@field:SerializedName("doc_count_error_upper_bound")
	val docCountErrorUpperBound: Int? = null,

	@field:SerializedName("sum_other_doc_count")
	val sumOtherDocCount: Int? = null,

	@field:SerializedName("buckets")
	val buckets: List<BucketsItem>? = null
)
