/*
 * Callback interface that receives a single Placement through adLoadedOnDashboard.
 */
package com.zallalio.wcea.common;

import com.sparklit.adbutler.Placement;

public interface DashboardAdLoadedListener {
    void adLoadedOnDashboard(Placement placement);
}
