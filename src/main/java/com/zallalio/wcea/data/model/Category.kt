/*
 * Gson-mapped record of a name, a description and a list of Taxonomy entries.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Taxonomy defaults to an empty list, so code that builds this directly can iterate it without a
 * null check.
 */
data class Category(

    @SerializedName("name"        ) var name        : String?           = null,
    @SerializedName("description" ) var description : String?           = null,
    @SerializedName("taxonomy"    ) var taxonomy    : ArrayList<Taxonomy> = arrayListOf()

)
