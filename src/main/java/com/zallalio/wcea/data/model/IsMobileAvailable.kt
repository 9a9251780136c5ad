/*
 * Gson fills this from a JSON aggregation object holding two optional counts and a list of
 * buckets.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent buckets key leaves an empty list.
 */
data class IsMobileAvailable(
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound: Int? = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount: Int? = null,
    @SerializedName("buckets")
    var buckets: ArrayList<Buckets> = arrayListOf()
)
