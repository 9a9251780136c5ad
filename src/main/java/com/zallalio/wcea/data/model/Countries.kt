/*
 * Exposes a nullable, read-only list of Buckets that stays null unless a reflective deserializer
 * fills it.
 */
package com.zallalio.wcea.data.model

class Countries {
    val buckets: List<Buckets>? = null
}
