/*
 * Holds icon image strings under five size names, and any of them may be null.
 */
package com.zallalio.wcea.data.model

data class Icon(
	val small: String? = null,
	val larger: String? = null,
	val smaller: String? = null,
	val large: String? = null,
	val topbar: String? = null
)
