package com.zallalio.wcea.data.model

/**
 * EventBus event for download progress ("Downloading", "Complete", "failed") and for network
 * changes (Extras.IS_NET_CONNECTED). id is the course id, when there is one.
 */
class MessageEvent {
    var status: String? = null
    var id: String? = null
    var isFinalExamOrPreTest: Boolean = false
}
