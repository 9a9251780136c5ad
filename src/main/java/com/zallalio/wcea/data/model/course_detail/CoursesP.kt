/*
 * Holds one page of course items with its page numbers, counts and neighbouring page links; every
 * field defaults to null.
 */
package com.zallalio.wcea.data.model.course_detail

data class CoursesP(

	val firstPageUrl: String? = null,

	val path: String? = null,

	val perPage: Int? = null,

	val total: Int? = null,

	val data: List<DataItem>? = null,

	val lastPage: Int? = null,

	val lastPageUrl: String? = null,

	val nextPageUrl: Any? = null,

	val from: Int? = null,

	val to: Int? = null,

	val prevPageUrl: Any? = null,

	val currentPage: Int? = null
)
