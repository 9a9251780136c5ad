/*
 * Request body that carries live_event_id, which stays unset until setLiveEventId runs.
 */
package com.zallalio.wcea.data.model

class EventEvilBody {
    private lateinit var live_event_id: String

    fun setLiveEventId(code: String) {
        this.live_event_id = code
    }
}
