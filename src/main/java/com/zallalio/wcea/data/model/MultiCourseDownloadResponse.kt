package com.zallalio.wcea.data.model

/**
 * The encrypted package URLs of several courses, one DataItem per course.
 */
data class MultiCourseDownloadResponse(
    val data: List<DataItem>
)
