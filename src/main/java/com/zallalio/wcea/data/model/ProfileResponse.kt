/*
 * Holds a user profile read from JSON, where @SerializedName binds each property to its JSON key,
 * so Kotlin names can change freely but the key strings must match the payload exactly.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only leadSubscription, uToken and verificationDate are var; uToken and verificationDate are
 * nullable, and leadSubscription defaults to an empty list when Kotlin code omits it.
 */
data class ProfileResponse(

 @SerializedName("councils") val councils: List<Council>,
 @SerializedName("country") val country: String,
 @SerializedName("firebaseUuid") val firebaseUuid: String,
 @SerializedName("wceaHasDownloadApp") val wceaHasDownloadApp: String,
 @SerializedName("wceaRegistered") val wceaRegistered: String,
 @SerializedName("isFirstLogin") val isFirstLogin: Boolean,
 @SerializedName("firstname") val firstname: String,
 @SerializedName("lastname") val lastname: String,
 @SerializedName("learnerId") val learnerId: Int,
 @SerializedName("username") val username: String,
 @SerializedName("wcea_username") val wceaUsername: String,
 @SerializedName("lmsUser") val lmsUser: LmsUser,
 @SerializedName("wceaKeywords") val wceaKeywords: String,
    @SerializedName("leadSubscription") var leadSubscription:ArrayList<LeadSubscription> = ArrayList(),
    @SerializedName("advertisingConfig") val advertisingConfig: AdvertisingConfig,
    @SerializedName("email") val email: String,
    @SerializedName("utoken") var uToken: String?,
    @SerializedName("verificationDate") var verificationDate: String?
    )
