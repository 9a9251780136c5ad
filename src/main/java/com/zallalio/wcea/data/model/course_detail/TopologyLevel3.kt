/*
 * Immutable holder of two nullable counts and a nullable bucket list, all defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class TopologyLevel3(

	val docCountErrorUpperBound: Int? = null,

	val sumOtherDocCount: Int? = null,

	val buckets: List<BucketsItem>? = null
)
