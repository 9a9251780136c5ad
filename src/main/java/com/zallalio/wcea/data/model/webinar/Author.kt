/*
 * Gson maps the JSON name and id onto nullable fields, and Serializable permits Java
 * serialization.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Author(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Serializable
