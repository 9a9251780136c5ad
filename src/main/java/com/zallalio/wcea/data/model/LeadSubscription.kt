/*
 * Gson maps a subscription JSON object onto these three nullable fields, and keys missing from the
 * payload stay null.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class LeadSubscription(

    @SerializedName("license" ) var license : String?      = null,
    @SerializedName("renewal_date"        ) var renewalDate        : String?      = null,
    @SerializedName("premium_package_id"        ) var premiumPackageId        : Int?      = null,

)
