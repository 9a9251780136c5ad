package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * The social network's user_add request, with the fields the app sends when it registers a user.
 */
data class AddUserBody(
    @SerializedName("api_key_token")
    val apiKeyToken: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val reemail: String? = null,
    val gender: String? = null,
    val birthdate: String? = null,
    val username: String? = null,
    val password: String? = null
)
