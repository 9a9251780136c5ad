/*
 * Mirrors TopologyLevel2 field for field, including the snake_case keys Gson reads.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both counts are nullable, so callers must handle a missing value.
 */
data class TopologyLevel3 (
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound : Int?              = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount        : Int?              = null,
    @SerializedName("buckets")
    var buckets                 : ArrayList<Buckets> = arrayListOf()
)
