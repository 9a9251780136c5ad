/*
 * Wraps one Payload read from the key payload; the name resolves to this package's class, not the
 * data_count one.
 */
package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

public class LiveEventResponse {

    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
