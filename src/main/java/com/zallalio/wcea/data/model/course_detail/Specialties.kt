/*
 * Same shape as Sectors, so callers must null-check every field before use.
 */
package com.zallalio.wcea.data.model.course_detail

data class Specialties(
	val docCountErrorUpperBound: Int? = null,
	val sumOtherDocCount: Int? = null,
	val buckets: List<BucketsItem>? = null
)
