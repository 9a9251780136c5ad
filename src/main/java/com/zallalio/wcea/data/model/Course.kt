/*
 * Holds one course record as a plain data class: descriptive text, pricing, scheduling and
 * classification lists, nested organization, author and accreditor objects, and a few mutable
 * fields such as codes, exam type and download and reading status.
 */
package com.zallalio.wcea.data.model

/**
 * Equality, hashing and copy() use every constructor property, including the var ones, so changing
 * isDownload on an instance held as a map key changes its hash. Only isDownload and isReadStatus
 * may be omitted, starting as "Not Downloaded" and "Not Start"; nullable parameters must still be
 * passed.
 */
data class Course(
    val id:String,
    val name:String,
    var codes:List<String>?,
    val preview_url:String,
    var scorm_resources_url: String,
    val description:String,
    val thumbnail_name:String,
    val thumbnail_storage:String,
    val training_cover:String,
    var exam_type: String,
    val price:Float,
    val currency_symbol: String,
    val is_free:String,
    val only_free:String,
    val duration: String,
    val can_be_downloadable: String,
    val is_downloadable: String,
    val rating:Int,
    val date_modified:String,
    var date_updated:String,
    val launch_date:String,
    val organization: Organization,
    val author: Author,
    val specialties:List<String>,
    val sectors:List<String>,
    val accreditors: List<AccreditorsForCourse>,
    var isDownload: String = "Not Downloaded",
    var isReadStatus: String = "Not Start",
    var is_scorm_completed_event_available: Int?,
    val social_group_level_1: List<String>?,
    val social_group_level_2: List<String>?,
    val social_group_level_3: List<String>?,
    val content_type: Int?,
    val webinar_start_time: String?,
    var scorm_date_added: String?,
    val webinar_maximum_attendees: Int?,
    val topology_level_1: List<String>?,
    val topology_level_2: List<String>?,
    val topology_level_3: List<String>?,
    val accreditors_information: List<AccreditorsInformation>?,
    val course_disclosure: List<CourseDisclosure>?,
    val event_location: String?,
    val event_geo_location: String?,
    val course_disclosures: String?
)
