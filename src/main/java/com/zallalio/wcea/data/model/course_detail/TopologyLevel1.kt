/*
 * Unlike its siblings, buckets here is List<Any>, so elements need casting.
 */
package com.zallalio.wcea.data.model.course_detail

data class TopologyLevel1(
	val docCountErrorUpperBound: Int? = null,
	val sumOtherDocCount: Int? = null,
	val buckets: List<Any>? = null
)
