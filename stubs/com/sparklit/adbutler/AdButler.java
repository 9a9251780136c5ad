/*
 * Stand-in for the AdButler ad SDK (com.sparklit.adbutler), which no registry reachable here serves.
 * It is not the ad service: a request is answered from the placements listed per zone in
 * stubs/data/adbutler.json, and impressions and clicks are only recorded in memory.
 */
package com.sparklit.adbutler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdButler {

    private static class Zone {
        int zoneId;
        List<Placement> placements;
    }

    private static class Zones {
        List<Zone> zones;
    }

    private static AdButler instance;
    private static List<Zone> zones;
    /** Banner ids served since the last resetUniqueDelivery: a banner is served once until then. */
    private static final Set<Integer> delivered = new HashSet<>();
    /** Requests, impressions and clicks, e.g. "request 12", "click 5001", in the order they happened. */
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());

    public static void initialize(Context context) {
        zones();
    }

    public static synchronized AdButler getInstance() {
        if (instance == null) {
            instance = new AdButler();
        }
        return instance;
    }

    public static synchronized void resetUniqueDelivery() {
        delivered.clear();
    }

    public void requestPlacement(PlacementRequestConfig config, PlacementResponseListener listener) {
        requestPlacements(Collections.singletonList(config), listener);
    }

    /** One response for all requests, on the main thread: "SUCCESS" with the placements found, or "NO_ADS". */
    public void requestPlacements(List<PlacementRequestConfig> configs, final PlacementResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            List<Placement> found = new ArrayList<>();
            for (PlacementRequestConfig config : configs) {
                recorded.add("request " + config.zoneId);
                Placement placement = next(config);
                if (placement != null) {
                    found.add(placement);
                }
            }
            final PlacementResponse response = new PlacementResponse(found.isEmpty() ? "NO_ADS" : "SUCCESS", found);
            main.post(() -> listener.success(response));
        } catch (final RuntimeException e) {
            main.post(() -> listener.error(e));
        }
    }

    /** The zone's first placement not yet delivered whose keywords, if it has any, the request names. */
    private static synchronized Placement next(PlacementRequestConfig config) {
        for (Zone zone : zones()) {
            if (zone.zoneId != config.zoneId || zone.placements == null) {
                continue;
            }
            for (Placement placement : zone.placements) {
                if (!delivered.contains(placement.bannerId) && placement.matches(config.keywords)) {
                    delivered.add(placement.bannerId);
                    return placement;
                }
            }
        }
        return null;
    }

    private static synchronized List<Zone> zones() {
        if (zones == null) {
            InputStream in = AdButler.class.getResourceAsStream("/stubs/data/adbutler.json");
            if (in == null) {
                throw new IllegalStateException("stubs/data/adbutler.json is not on the class path");
            }
            zones = new Gson().fromJson(new InputStreamReader(in), Zones.class).zones;
        }
        return zones;
    }

    static void record(String event, Placement placement) {
        recorded.add(event + " " + placement.bannerId);
    }
}
