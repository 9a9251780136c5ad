/*
 * One rating serialized as JSON, with course, pathway, stars and comment all sent as private
 * strings.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class RatingModel(
    @SerializedName("course_id") private var course_id: String,
    @SerializedName("pathway_id") private var pathwayId: String,
    @SerializedName("stars") private var stars: String,
    @SerializedName("comment") private var mcommentsg: String

)
