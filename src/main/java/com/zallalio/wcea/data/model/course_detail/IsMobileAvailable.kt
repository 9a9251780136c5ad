/*
 * Holds a bucket list and two count fields, all defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class IsMobileAvailable(

	val docCountErrorUpperBound: Int? = null,

	val sumOtherDocCount: Int? = null,

	val buckets: List<BucketsItem>? = null
)
