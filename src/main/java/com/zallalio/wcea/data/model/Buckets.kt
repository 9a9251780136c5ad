/*
 * A fixed key with a mutable doc_count and a mutable selection flag.
 */
package com.zallalio.wcea.data.model

class Buckets(
    val key: String,

    var doc_count: Int ,
    var isSelected :Boolean
)
