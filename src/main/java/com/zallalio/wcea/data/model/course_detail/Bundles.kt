/*
 * Has the same shape as Authors: two counts plus BucketsItem entries, all nullable.
 */
package com.zallalio.wcea.data.model.course_detail

data class Bundles(
    val docCountErrorUpperBound: Int? = null,
    val sumOtherDocCount: Int? = null,
    val buckets: List<BucketsItem?>? = null
)
