/*
 * Bundles a request, a course page and filters, each defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class Data(

	val request: Request? = null,

	val coursesP: CoursesP? = null,

	val filters: Filters? = null
)
