/*
 * Matches Organizations' shape; every field may be null, including the buckets list.
 */
package com.zallalio.wcea.data.model.course_detail

data class TopologyLevel2(
	val docCountErrorUpperBound: Int? = null,
	val sumOtherDocCount: Int? = null,
	val buckets: List<BucketsItem>? = null
)
