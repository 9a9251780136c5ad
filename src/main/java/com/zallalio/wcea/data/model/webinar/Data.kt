/*
 * Gson fills last_page by its own field name because it has no annotation, and callers must pass
 * it since it has no default.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

data class Data(@field:SerializedName("coursesP") val coursesP: CoursesP? = null, val last_page: Int?)
