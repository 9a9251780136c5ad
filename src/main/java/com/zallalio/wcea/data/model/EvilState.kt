/*
 * Pairs a course identifier with its evaluation statement data as two required, read-only strings.
 */
package com.zallalio.wcea.data.model

data class EvilState(
    val course_id: String,
    val evaluation_statement_data: String
)
