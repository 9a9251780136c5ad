/*
 * Gson-mapped holder for two nullable counts and a list of Buckets, matched to snake_case JSON
 * keys.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The buckets list defaults to empty rather than null.
 */
data class Bundles(
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound: Int? = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount: Int? = null,
    @SerializedName("buckets")
    var buckets: ArrayList<Buckets> = arrayListOf()
)
