/*
 * Stand-in for the AdButler SDK's PlacementResponseListener (com.sparklit.adbutler is served by no
 * registry reachable here): called on the main thread with the answer to a placement request.
 */
package com.sparklit.adbutler;

public interface PlacementResponseListener {
    void success(PlacementResponse response);

    void error(Throwable throwable);
}
