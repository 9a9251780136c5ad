/*
 * Gson reads a premium package record into this class, with each SerializedName tying a snake_case
 * JSON key to a camelCase property.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so keys missing from the JSON leave
 * their properties null and callers can reassign fields later.
 */
data class PremiumPackage(
    @SerializedName("license") var license: String? = null,
    @SerializedName("date_added") var dateAdded: String? = null,
    @SerializedName("premium_package") var premiumPackage: String? = null,
    @SerializedName("is_active") var isActive: Boolean? = null,
    @SerializedName("date_modified") var dateModified: String? = null,
    @SerializedName("package_order") var packageOrder: Int? = null,
    @SerializedName("package_icon") var packageIcon: String? = null,
    @SerializedName("council_id") var councilId: Int? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("package_message") var packageMessage: String? = null
)
