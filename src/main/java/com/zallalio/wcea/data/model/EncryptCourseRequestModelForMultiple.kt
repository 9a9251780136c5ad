/*
 * Carries several course ids as strings, with a pre-test value and a reassignable group id.
 */
package com.zallalio.wcea.data.model

import java.util.ArrayList

data class EncryptCourseRequestModelForMultiple(
    val preTest: Int,
    var groupId: String,
    var courseIds: ArrayList<String>
)
