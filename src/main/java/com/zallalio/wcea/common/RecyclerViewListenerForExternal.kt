/*
 * List callbacks for expanding an item, tapping it, and tapping dialog entries.
 */
package com.zallalio.wcea.common

interface RecyclerViewListenerForExternal {
    fun expandClicked(position: Int)
    fun itemClicked(position: Int, type: String)
    fun dialogItemClicked(position: Int, type: String)
}
