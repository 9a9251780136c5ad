/*
 * Describes one accreditor read from JSON. Every field is a nullable String that defaults to null,
 * so a missing key leaves that property null instead of failing the parse.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

data class EventAccreditors(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("abbreviation")
    var abbreviation: String? = null,
    @SerializedName("has_evaluation_statement")
    var hasEvaluationStatement: String? = null,
    @SerializedName("additional_fields")
    var additionalFields: String? = null,
    @SerializedName("additional_fields_values")
    var additionalFieldsValues: String? = null
)
