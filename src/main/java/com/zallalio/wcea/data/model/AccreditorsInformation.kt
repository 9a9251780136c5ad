/*
 * Holds six nullable accreditor text fields with private setters, and lets callers check whether a
 * record carries any content at all.
 */
package com.zallalio.wcea.data.model

class AccreditorsInformation {
    var accreditor_logo: String? = null
        private set

    var accreditor_name: String? = null
        private set

    var accreditor_title: String? = null
        private set

    var accreditors_info: String? = null
        private set

    var accreditors_info_type: String? = null
        private set

    var accreditor_value: String? = null
        private set

    /**
     * True only when all six fields are null or empty; a single non-empty field makes it false.
     */
    fun isAllEmpty(): Boolean {
        return accreditor_logo.isNullOrEmpty() && accreditor_name.isNullOrEmpty() && accreditor_title.isNullOrEmpty()
                && accreditors_info.isNullOrEmpty() && accreditor_value.isNullOrEmpty() && accreditors_info_type.isNullOrEmpty()
    }
}
