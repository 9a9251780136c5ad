/*
 * Maps a JSON location object: lat and lng are kept as strings, beside southwest and northeast
 * nested objects, so callers must parse the coordinates themselves before using them as numbers.
 */
package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

public class LocationEventObject {

    @SerializedName("southwest")
    private Southwest southwest;

    @SerializedName("lng")
    private String lng;

    @SerializedName("northeast")
    private Northeast northeast;

    @SerializedName("lat")
    private String lat;

    public Southwest getSouthwest() {
        return southwest;
    }

    public String getLng() {
        return lng;
    }

    public Northeast getNortheast() {
        return northeast;
    }

    public String getLat() {
        return lat;
    }
}
