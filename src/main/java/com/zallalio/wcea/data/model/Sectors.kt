/*
 * Holds a nullable buckets list that outside code can read but not reassign.
 */
package com.zallalio.wcea.data.model

class Sectors {
    var buckets: List<Buckets>? = null
        private set
}
