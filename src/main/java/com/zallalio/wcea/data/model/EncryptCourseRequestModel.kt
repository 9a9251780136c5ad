/*
 * Pairs an integer course id and pre-test value with a reassignable group id.
 */
package com.zallalio.wcea.data.model

data class EncryptCourseRequestModel(
    val course_id: Int,
    val preTest: Int,
    var groupId: String
)
