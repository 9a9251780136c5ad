/*
 * Holds two counts and a BucketsItem list, each field null unless set.
 */
package com.zallalio.wcea.data.model.course_detail

data class Countries(
    val docCountErrorUpperBound: Int? = null,
    val sumOtherDocCount: Int? = null,
    val buckets: List<BucketsItem?>? = null
)
