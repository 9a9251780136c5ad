/*
 * Stand-in for the AdButler SDK's Placement (com.sparklit.adbutler is served by no registry
 * reachable here): one banner of stubs/data/adbutler.json.
 */
package com.sparklit.adbutler;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Placement {
    int bannerId;
    String imageUrl = "";
    String altText = "";
    String redirectUrl = "";
    String accupixelUrl = "";
    int width;
    int height;
    /** Targeting: when not empty, the banner is served only to a request naming one of these keywords. */
    List<String> keywords = Collections.emptyList();

    public int getBannerId() {
        return bannerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAltText() {
        return altText;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getAccupixelUrl() {
        return accupixelUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void recordImpression() {
        AdButler.record("impression", this);
    }

    public void recordClick() {
        AdButler.record("click", this);
    }

    boolean matches(Set<String> requested) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String keyword : keywords) {
            if (requested != null && requested.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
