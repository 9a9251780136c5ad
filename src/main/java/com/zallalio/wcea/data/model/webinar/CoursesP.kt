/*
 * Wraps the JSON data array as a nullable list of Course objects.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName
import com.zallalio.wcea.data.model.Course

data class CoursesP(

	@field:SerializedName("data")
	val data: List<Course>? = null
)
