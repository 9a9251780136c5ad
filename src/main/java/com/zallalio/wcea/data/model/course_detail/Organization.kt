/*
 * Holds an optional name and id, each defaulting to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class Organization(
	val name: String? = null,
	val id: String? = null
)
