/*
 * Maps the author part of a filter aggregation, shaped the same as FilterAccreditors.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All defaults allow a no-argument constructor, with buckets starting empty.
 */
data class FilterAuthors(

    @SerializedName("doc_count_error_upper_bound")
    var docCountErrorUpperBound: Int? = null,
    @SerializedName("sum_other_doc_count")
    var sumOtherDocCount: Int? = null,
    @SerializedName("buckets")
    var buckets: ArrayList<Buckets> = arrayListOf()
)
