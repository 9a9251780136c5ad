/*
 * Describes one webinar record as Gson reads it from JSON: each snake_case key is bound to a
 * camelCase property through a field-level SerializedName, and every property is nullable with a
 * null default, so an absent key leaves it null.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets whole records pass through Java serialization, which also needs the nested
 * author value to be serializable; times stay raw strings and isFree is an integer, not a boolean.
 */
data class DataItem(

    @field:SerializedName("date_updated")
    val dateUpdated: String? = null,

    @field:SerializedName("rating")
    val rating: Int? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("duration")
    val duration: Int? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("webinar_maximum_attendees")
    val webinarMaximumAttendees: Int? = null,

    @field:SerializedName("course_id")
    val courseId: String? = null,

    @field:SerializedName("author")
    val author: Author? = null,

    @field:SerializedName("training_cover")
    val trainingCover: String? = null,

    @field:SerializedName("webinar_start_time")
    val webinarStartTime: String? = null,

    @field:SerializedName("preview_url")
    val previewUrl: String? = null,

    @field:SerializedName("thumbnail_name")
    val thumbnailName: String? = null,

    @field:SerializedName("is_free")
    val isFree: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("launch_date")
    val launchDate: String? = null,

    @field:SerializedName("thumbnail_storage")
    val thumbnailStorage: String? = null
) : Serializable
