/*
 * Gson reads a contact id and two recorded flags from a snake_case JSON response into this.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class MauticOneSignalResponse(
    @SerializedName("contact_id")
    val contactId: Long,

    @SerializedName("push_id_recorded")
    val pushIdRecorded: Boolean,

    @SerializedName("stat_recorded")
    val statRecorded: Boolean
)
