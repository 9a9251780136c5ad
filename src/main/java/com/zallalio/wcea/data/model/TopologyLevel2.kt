/*
 * Gson maps the same snake_case keys as TopologyLevel1, leaving either count null when absent.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each instance gets its own new empty buckets list by default.
 */
data class TopologyLevel2 (
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound : Int?              = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount        : Int?              = null,
    @SerializedName("buckets")
    var buckets                 : ArrayList<Buckets> = arrayListOf()
)
