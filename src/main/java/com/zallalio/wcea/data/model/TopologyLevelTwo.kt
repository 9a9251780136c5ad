/*
 * Carries one read-only bucket list, null until something assigns it.
 */
package com.zallalio.wcea.data.model

class TopologyLevelTwo {
    val buckets: List<Buckets>? = null
}
