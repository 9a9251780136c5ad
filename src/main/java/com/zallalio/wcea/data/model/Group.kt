/*
 * Maps one JSON group record to a numeric id, a name and a list of licence strings.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("groupId")
    val groupId: Int,
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("licences")
    val licences: List<String>,
)
