/*
 * Wraps RatingModel entries in a list under the JSON key ratings.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RatingRequest (
 @SerializedName("ratings") private var ratings: ArrayList<RatingModel>,
    )
