/*
 * Callback interface that receives a list of Placement objects through adsFetched.
 */
package com.zallalio.wcea.common;

import com.sparklit.adbutler.Placement;

import java.util.ArrayList;

public interface MultiAdsFetcherInterface {
    void adsFetched(ArrayList<Placement> placement);
}
