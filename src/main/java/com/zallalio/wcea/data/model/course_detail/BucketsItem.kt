/*
 * Pairs a string key with an Int count; either may be null.
 */
package com.zallalio.wcea.data.model.course_detail

data class BucketsItem(
    val docCount: Int? = null,
    val key: String? = null
)
