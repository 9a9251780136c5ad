/*
 * Gson model of a name and integer id; missing keys leave them null.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Organization(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: Int? = null
) : Serializable
