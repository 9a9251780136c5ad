/*
 * Text values for each download state, compared as plain strings.
 */
package com.zallalio.wcea.utils

class DOWNLOAD_STATUS {
    companion object {
        const val DOWNLOADING = "Downloading"
        const val COMPLETE = "Complete"
        const val FAILED = "failed"
        const val CANCEL = "Cancel"
        const val NOT_DOWNLOADED = "Not Downloaded"
    }
}
