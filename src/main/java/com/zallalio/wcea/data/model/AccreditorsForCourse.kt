/*
 * Pairs a nullable id and name, both readable but set only internally.
 */
package com.zallalio.wcea.data.model

class AccreditorsForCourse {
    var id: String? = null
        private set

    var name: String? = null
        private set
}
