/*
 * Pairs a status flag with a Data payload, both required, non-null constructor parameters.
 */
package com.zallalio.wcea.data.model

data class CourseResultModel(val status: Boolean, val data: Data)
