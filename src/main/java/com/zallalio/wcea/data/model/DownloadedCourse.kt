/*
 * Describes a downloaded course; Gson maps the snake_case JSON keys onto these nullable
 * properties, and any absent key stays null.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class DownloadedCourse(
    @SerializedName("course_id") var courseId: String? = null,
    @SerializedName("course_name") var courseName: String? = null,
    @SerializedName("downloaded_date") var downloadedDate: String? = null,
    @SerializedName("scorm_date_added") var scormDateAdded: String? = null
)
