/*
 * Holds a read-only, nullable bucket list initialized to null.
 */
package com.zallalio.wcea.data.model

class TopologyLevelThree {
    val buckets: List<Buckets>? = null
}
