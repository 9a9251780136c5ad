/*
 * Holds one course record as an immutable value: every property is nullable and defaults to null,
 * so an instance can be built from any subset of fields and callers must null-check each read;
 * author and organization nest further types.
 */
package com.zallalio.wcea.data.model.course_detail

/**
 * Being a data class, equality and copy cover all properties, including pairs such as
 * trainingCover/training_cover and dateUpdated/date_updated, which are separate fields;
 * yes/no-like flags mix String (isFree) and Int (onlyFree) types.
 */
data class DataItem(

	val codes: List<String?>? = null,

	val dateUpdated: String? = null,

	val accreditationValue: String? = null,

	val rating: Int? = null,

	val description: String? = null,

	val scormResourcesUrl: String? = null,

	val duration: String? = null,

	val specialties: List<String?>? = null,

	val id: Int? = null,

	val examType: String? = null,

	val social_group_level_1: List<String?>? = null,

	val courseId: Int? = null,

	val social_group_level_2: List<String?>? = null,

	val sectors: List<String?>? = null,

	val social_group_level_3: List<String?>? = null,

	val topology_level_3: List<String?>? = null,

	val currencySymbol: String? = null,

	val author: Author? = null,

	val canBeDownloadable: String? = null,

	val isMobileAvailable: String? = null,

	val topology_level_1: List<String?>? = null,

	val countries: List<String?>? = null,

	val topology_level_2: List<String?>? = null,

	val onlyFree: Int? = null,

	val trainingCover: String? = null,

	val training_cover: String? = null,

	val dateModified: String? = null,

	val previewUrl: String? = null,

	val accreditors: List<Any?>? = null,

	val thumbnailName: String? = null,

	val isFree: String? = null,

	val isDownloadable: String? = null,

	val organization: Organization? = null,

	val bundles: List<String?>? = null,

	val name: String? = null,

	val launchDate: String? = null,

	val thumbnailStorage: String? = null,

	val scorm_date_added: String? = null,

	val date_updated: String? = null,

	val is_scorm_completed_event_available: Int? = null
)
