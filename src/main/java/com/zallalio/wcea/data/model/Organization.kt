package com.zallalio.wcea.data.model

/**
 * The organization of a Course; stored in Room as JSON by ResponseTypeConverters.
 */
data class Organization(
    val name: String? = null,
    val id: String? = null
)
