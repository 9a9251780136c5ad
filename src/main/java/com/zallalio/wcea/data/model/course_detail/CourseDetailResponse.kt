/*
 * Wraps a Data value and a Boolean status, both defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class CourseDetailResponse(
    val `data`: Data? = null,
    val status: Boolean? = null
)
