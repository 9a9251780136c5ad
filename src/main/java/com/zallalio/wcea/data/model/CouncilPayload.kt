package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class CouncilPayload(
    @SerializedName("Category 1") var Category_1: Category? = Category(),
    @SerializedName("Category 2") var Category_2: Category? = Category(),
    @SerializedName("Category 3") var Category_3: Category? = Category()
)
