package com.zallalio.wcea.data.model

/**
 * The author of a Course; stored in Room as JSON by ResponseTypeConverters.
 */
data class Author(
    val name: String? = null,
    val id: String? = null
)
