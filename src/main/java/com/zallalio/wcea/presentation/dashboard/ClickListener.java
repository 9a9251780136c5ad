/*
 * Callback through which the position of a clicked item is passed to a listener.
 */
package com.zallalio.wcea.presentation.dashboard;

public interface ClickListener {
    void clickedItem(int position);
}
