/*
 * Reads the JSON array under the key payload into a list of PayloadItem entries; the list stays
 * null when the key is absent.
 */
package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveEventReadyForAssessmentResponse {

    @SerializedName("payload")
   private List<PayloadItem> payload;

    public List<PayloadItem> getPayload() {
        return payload;
    }
}
