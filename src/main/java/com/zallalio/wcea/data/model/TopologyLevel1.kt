/*
 * Gson fills these fields from the snake_case JSON keys of one bucket level; absent counts stay
 * null and buckets starts as an empty list.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class TopologyLevel1(
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound: Int? = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount: Int? = null,
    @SerializedName("buckets")
    var buckets: ArrayList<Buckets> = ArrayList()
)
