package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

/**
 * The northeast corner of an event location's bounds, as strings like LocationEventObject's own lat and lng.
 */
public class Northeast {

    @SerializedName("lng")
    private String lng;

    @SerializedName("lat")
    private String lat;

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}
