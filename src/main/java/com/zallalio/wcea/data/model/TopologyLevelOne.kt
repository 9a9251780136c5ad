/*
 * Exposes a read-only bucket list that starts out null, not empty.
 */
package com.zallalio.wcea.data.model

class TopologyLevelOne {
    val buckets: List<Buckets>? = null
}
