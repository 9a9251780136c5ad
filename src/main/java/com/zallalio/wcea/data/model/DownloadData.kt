/*
 * Mutable holder pairing a download id, empty by default, with an optional course.
 */
package com.zallalio.wcea.data.model

class DownloadData() {
    var downloadId: String = ""
    var course: String? = null
}
