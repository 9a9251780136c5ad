/*
 * Wraps the JSON payload array as PayloadItem entries, and is Serializable; a missing payload
 * stays null rather than empty.
 */
package com.zallalio.wcea.data.model.webinar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegisteredWebinarsResponse(

	@field:SerializedName("payload")
	val payload: List<PayloadItem>? = null
) : Serializable
