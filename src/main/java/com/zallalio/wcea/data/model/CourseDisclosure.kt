/*
 * Holds disclosure text plus its author's name and file URL, all nullable and read-only.
 */
package com.zallalio.wcea.data.model

class CourseDisclosure {
    val disclosure: String? = null
    val disclosure_author_name: String? = null
    val disclosure_author_file_url: String? = null

    /**
     * True only when all three fields are null or empty, so a blank disclosure with an author name
     * returns false.
     */
    fun isAllEmpty(): Boolean {
        return disclosure.isNullOrEmpty() && disclosure_author_file_url.isNullOrEmpty() && disclosure_author_name.isNullOrEmpty()
    }
}
