package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

/**
 * A user's completion or attendance state for a live event, in a live_events.Payload.
 */
public class LiveEventCompleteStatus {

    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
