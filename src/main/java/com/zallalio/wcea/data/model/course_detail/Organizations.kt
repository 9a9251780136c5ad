/*
 * Two nullable counters plus a nullable list of BucketsItem, all defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class Organizations(
	val docCountErrorUpperBound: Int? = null,
	val sumOtherDocCount: Int? = null,
	val buckets: List<BucketsItem>? = null
)
