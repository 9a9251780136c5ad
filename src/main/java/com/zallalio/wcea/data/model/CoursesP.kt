/*
 * Holds one page of Course items with paging counters and the URLs of the first, last and
 * neighbouring pages.
 */
package com.zallalio.wcea.data.model

data class CoursesP(
    val current_page: Int,
    val data: List<Course>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val prev_page_url: String,
    val to: Int,
    val total: Int
)
