/*
 * Exposes a nullable Buckets list that only this class can reassign.
 */
package com.zallalio.wcea.data.model

class Authors {
    var buckets: List<Buckets>? = null
        private set
}
