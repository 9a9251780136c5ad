/*
 * Callback for a single list item tap, given its adapter position.
 */
package com.zallalio.wcea.common

interface RecyclerViewClickListener {
    abstract fun itemClicked(position: Int)
}
