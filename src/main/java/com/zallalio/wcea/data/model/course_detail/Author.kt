/*
 * Holds a name and an id, both nullable and null by default.
 */
package com.zallalio.wcea.data.model.course_detail

data class Author(
    val name: String? = null,
    val id: String? = null
)
