/*
 * Holds a nullable list of Buckets whose setter is private to this class.
 */
package com.zallalio.wcea.data.model

class Accreditors {
    var buckets: List<Buckets>? = null
        private set
}
