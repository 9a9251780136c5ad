/*
 * Holds one event record as decoded by Gson, with each property bound through @SerializedName to
 * its JSON key. Almost every value stays a raw string, even counts and dates such as credits,
 * duration and expire. The exceptions are durationInDecimalFormat, which Gson parses as a Double,
 * and the accreditors list of EventAccreditors.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can call. A key missing from the JSON therefore leaves its property null, or leaves
 * accreditors as an empty list. Equality and copy() cover all properties, and the properties are
 * mutable.
 */
data class EventPayload(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("organization_id")
    var organizationId: String? = null,

    @SerializedName("certificate_id")
    var certificateId: String? = null,

    @SerializedName("secret_code")
    var secretCode: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("expire")
    var expire: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("event_duration")
    var eventDuration: String? = null,

    @SerializedName("credits")
    var credits: String? = null,

    @SerializedName("objectives")
    var objectives: String? = null,

    @SerializedName("joint_sponsorship")
    var jointSponsorship: String? = null,

    @SerializedName("ACPE")
    var ACPE: String? = null,

    @SerializedName("integration_fields_values")
    var integrationFieldsValues: String? = null,

    @SerializedName("author_name")
    var authorName: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("date_modified")
    var dateModified: String? = null,

    @SerializedName("date_added")
    var dateAdded: String? = null,

    @SerializedName("durationInTimeFormat")
    var durationInTimeFormat: String? = null,

    @SerializedName("durationInDecimalFormat")
    var durationInDecimalFormat: Double? = null,

    @SerializedName("accreditors")
    var accreditors: ArrayList<EventAccreditors> = ArrayList()


)
