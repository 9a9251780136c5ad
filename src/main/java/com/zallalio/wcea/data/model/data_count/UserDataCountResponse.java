/*
 * Wraps the counts object found under the JSON key payload; getPayload returns null when that key
 * is missing.
 */
package com.zallalio.wcea.data.model.data_count;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDataCountResponse implements Serializable {

    @SerializedName("payload")
   private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
