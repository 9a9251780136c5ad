/*
 * Course tap callback passing the nullable Course and its downloaded flag.
 */
package com.zallalio.wcea.common

import com.zallalio.wcea.data.model.Course

interface RecyclerViewClickListenerForCourseWithCourseData {
    fun courseClicked(course: Course?, isCourseDownloaded: Boolean)
}
