/*
 * Same shape as Organizations: two nullable counts and nullable BucketsItem buckets.
 */
package com.zallalio.wcea.data.model.course_detail

data class Sectors(
	val docCountErrorUpperBound: Int? = null,
	val sumOtherDocCount: Int? = null,
	val buckets: List<BucketsItem>? = null
)
