/*
 * Holds one parsed aggregation for specialties: its buckets, plus two optional counts about
 * documents the buckets leave out.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class FilterSpecialties(
    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound: Int? = null,

    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount: Int? = null,

    @SerializedName("buckets")
    var buckets: ArrayList<Buckets> = ArrayList()
)
