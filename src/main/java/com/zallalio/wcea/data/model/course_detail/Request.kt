/*
 * Carries an optional mobile string, course string list and url, null by default.
 */
package com.zallalio.wcea.data.model.course_detail

data class Request(
	val mobile: String? = null,
	val course: List<String>? = null,
	val url: String? = null
)
