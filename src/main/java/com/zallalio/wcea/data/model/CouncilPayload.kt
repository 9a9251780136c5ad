/*
 * Maps three Category objects from JSON keys that contain spaces, so each field needs an explicit
 * SerializedName.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class CouncilPayload(
    @SerializedName("Category 1") var category_1: Category? = Category(),
    @SerializedName("Category 2") var category_2: Category? = Category(),
    @SerializedName("Category 3") var category_3: Category? = Category()
)
