/*
 * Course tap callback passing a position and the isCourseDownloaded flag.
 */
package com.zallalio.wcea.common

interface RecyclerViewClickListenerForCourse {
    fun courseClicked(position: Int, isCourseDownloaded: Boolean)
}
