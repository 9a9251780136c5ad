/*
 * Holds one registered-webinar entry as Gson reads it from JSON, with each property bound to its
 * JSON key by SerializedName, so renaming a Kotlin property leaves the key it reads unchanged.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor, and keys missing from the JSON stay null; the two Any fields receive whatever maps,
 * lists, numbers or strings Gson builds for them.
 */
data class PayloadItem(

	@field:SerializedName("course_id")
	val courseId: String? = null,

	@field:SerializedName("lastExamResult")
	val lastExamResult: Any? = null,

	@field:SerializedName("resumeSlideId")
	val resumeSlideId: Int? = null,

	@field:SerializedName("cpdHours")
	val cpdHours: Double? = null,

	@field:SerializedName("lastExamNumber")
	val lastExamNumber: Int? = null,

	@field:SerializedName("examAttempts")
	val examAttempts: Int? = null,

	@field:SerializedName("examRate")
	val examRate: Int? = null,

	@field:SerializedName("webinar_zoom_registrant_id")
	val webinarZoomRegistrantId: String? = null,

	@field:SerializedName("outOf")
	val outOf: Int? = null,

	@field:SerializedName("resumeInfo")
	val resumeInfo: Any? = null,

	@field:SerializedName("webinar_zoom_join_url")
	val webinarZoomJoinUrl: String? = null,

	@field:SerializedName("isSelfVerified")
	val isSelfVerified: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
)
