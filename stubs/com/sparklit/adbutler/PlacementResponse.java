/*
 * Stand-in for the AdButler SDK's PlacementResponse (com.sparklit.adbutler is served by no registry
 * reachable here): "SUCCESS" with the placements found, or "NO_ADS" with none.
 */
package com.sparklit.adbutler;

import java.util.List;

public class PlacementResponse {
    private final String status;
    private final List<Placement> placements;

    PlacementResponse(String status, List<Placement> placements) {
        this.status = status;
        this.placements = placements;
    }

    public String getStatus() {
        return status;
    }

    public List<Placement> getPlacements() {
        return placements;
    }
}
