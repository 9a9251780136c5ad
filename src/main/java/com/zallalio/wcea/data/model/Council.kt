/*
 * Holds one council's settings as mapped from JSON by Gson, with each SerializedName annotation
 * tying a backing field to its JSON key. Every key matches its property name except country_code,
 * which fills countryCode. The object carries branding (logo, background image, name parts),
 * switches for advertising, social features, courses, live events and external education, and
 * renewal and in-app payment settings. Nothing in the class computes or validates these values,
 * and it declares no methods of its own.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property,
 * including the var ones. Reassigning premiumPackage, chargeable, renewalDate, stopMessage or any
 * other mutable property therefore changes equality and the hash code of an instance already held
 * in a hash-based collection. Kotlin callers must null-check the nullable properties, such as
 * councilId, renewalDays and isoCountry. Identifiers come in mixed types: ownerId is Int,
 * contactId is Long and organisationId is String.
 */
data class Council(

    @field:SerializedName("backgroundImg")
    val backgroundImg: String,

    @field:SerializedName("premiumPackage")
    var premiumPackage: ArrayList<PremiumPackage> =  ArrayList(),

    @field:SerializedName("councilCountry")
    val councilCountry: Int,

    @field:SerializedName("councilFirstName")
    val councilFirstName: String,

    @field:SerializedName("councilLastName")
    val councilLastName: String,

    @field:SerializedName("councilGroupParentName")
    val councilGroupParentName: String,

    @field:SerializedName("councilName")
    val councilName: String,

    @field:SerializedName("groups")
    val groups: List<Group>,

    @field:SerializedName("isCouncil")
    val isCouncil: Boolean,

    @field:SerializedName("isExamExemptEnabled")
    val isExamExemptEnabled: Boolean,

    @field:SerializedName("logo")
    val logo: String,

    @field:SerializedName("organisationId")
    val organisationId: String,

    @field:SerializedName("ownerId")
    val ownerId: Int,

    @field:SerializedName("contactId")
    val contactId: Long,

    @field:SerializedName("councilId")
    val councilId: Int?,

    @field:SerializedName("wceaRegistered")
    val wceaRegistered: String,

    @field:SerializedName("socialEnabled")
    val socialEnabled: Boolean,

    @field:SerializedName("strictMode")
    val strictMode: Boolean,

    @field:SerializedName("lmsGroupId")
    val lmsGroupId: Int,

    @field:SerializedName("advertisingOnHomepage")
    val advertisingOnHomepage: Boolean,

    @field:SerializedName("advertisingPublisher")
    val advertisingPublisher: String,

    @field:SerializedName("courseCompletion")
    val courseCompletion: Boolean,

    @field:SerializedName("courseRating")
    val courseRating: Boolean,

    @field:SerializedName("zones")
    val zones: String,

    @field:SerializedName("country_code")
    val countryCode: String,

    @field:SerializedName("showAdvertising")
    val showAdvertising: Boolean,

    @field:SerializedName("searchPage")
    val searchPage: Boolean,

    @field:SerializedName("showAccreditor")
    val showAccreditor: Boolean,

    @field:SerializedName("showFreeIcon")
    val showFreeIcon: Boolean,

    @field:SerializedName("courseRatio")
    val courseRatio: String,

    @field:SerializedName("maxAdsPerDay")
    val maxAdsPerDay: Int,

    @field:SerializedName("homepageAdPercentage")
    val homepageAdPercentage: Int,

    @field:SerializedName("chargeable")
    var chargeable: Boolean?,

    @field:SerializedName("allowLiveEvents")
    var allowLiveEvents: Boolean?,

    @field:SerializedName("allowExternalEducation")
    var allowExternalEducation: Boolean?,

    @field:SerializedName("collectAppPayment")
    val collectAppPayment: Boolean?,

    @field:SerializedName("isoCountry")
    val isoCountry: String?,

    @field:SerializedName("renewalDays")
    val renewalDays: Int?,

    @field:SerializedName("renewalText")
    val renewalText: String?,

    @field:SerializedName("renewalDate")
    var renewalDate: String?,

    @field:SerializedName("collectAppPaymentValue")
    var collectAppPaymentValue: Int,

    @field:SerializedName("stopMessage")
    var stopMessage: String?,

    @field:SerializedName("isVerificationFormAssigned")
    var isVerificationFormAssigned: Boolean?
)
