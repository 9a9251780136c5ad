/*
 * Holds an optional list of Buckets, exposed read-only through getBuckets().
 */
package com.zallalio.wcea.data.model

class Organizations {
    private val buckets: List<Buckets>? = null

    fun getBuckets(): List<Buckets>? {
        return buckets
    }
}
