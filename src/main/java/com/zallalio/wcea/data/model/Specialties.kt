/*
 * Holds a nullable buckets list that outside code can read but not reassign.
 */
package com.zallalio.wcea.data.model

class Specialties {
    var buckets: List<Buckets>? = null
        private set
}
