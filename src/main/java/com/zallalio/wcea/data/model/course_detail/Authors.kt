/*
 * Holds two counts plus a list of BucketsItem entries; all fields default to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class Authors(
    val docCountErrorUpperBound: Int? = null,
    val sumOtherDocCount: Int? = null,
    val buckets: List<BucketsItem?>? = null
)
