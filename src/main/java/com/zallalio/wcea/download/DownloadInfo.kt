/*
 * Holds a download's id, payload object, percentage progress and state flags.
 */
package com.zallalio.wcea.download

data class DownloadInfo(
    var obj: Any? = null,
    val downloadId: Long,
    var progress: Int = 0,
    var isComplete: Boolean = false,
    var isCancelled: Boolean = false,
    var isStarted:Boolean = true

)
