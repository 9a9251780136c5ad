/*
 * Holds two counts and an untyped bucket list; every field defaults to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class Accreditors(
    val docCountErrorUpperBound: Int? = null,
    val sumOtherDocCount: Int? = null,
    val buckets: List<Any?>? = null
)
