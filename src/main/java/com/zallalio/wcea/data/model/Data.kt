/*
 * Groups a course payload and its filters with a nested Request record whose fields are all
 * strings or string lists.
 */
package com.zallalio.wcea.data.model

data class Data(
    val coursesP: CoursesP,
    val filters: NewFilters,
    val request: Request
) {
    data class Request(
        val _url: String,
        val bundle: List<String>,
        val course: List<String>,
        val device: String,
        val is_mobile_available: String,
        val mobile: String,
        val version_code: String
    )
}
