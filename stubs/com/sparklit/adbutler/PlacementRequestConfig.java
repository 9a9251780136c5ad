/*
 * Stand-in for the AdButler SDK's PlacementRequestConfig (com.sparklit.adbutler is served by no
 * registry reachable here): the zone a placement request is for, with its targeting keywords.
 */
package com.sparklit.adbutler;

import android.os.Bundle;

import java.util.Set;

public class PlacementRequestConfig {
    final int zoneId;
    final Set<String> keywords;

    private PlacementRequestConfig(Builder builder) {
        zoneId = builder.zoneId;
        keywords = builder.keywords;
    }

    /** The account, the size and the custom extras are for the ad server, which the stand-in does not ask. */
    public static class Builder {
        private final int zoneId;
        private Set<String> keywords;

        public Builder(int accountId, int zoneId) {
            this.zoneId = zoneId;
        }

        public Builder(int accountId, int zoneId, int width, int height) {
            this(accountId, zoneId);
        }

        public Builder setKeywords(Set<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setCustomExtras(Bundle customExtras) {
            return this;
        }

        public PlacementRequestConfig build() {
            return new PlacementRequestConfig(this);
        }
    }
}
