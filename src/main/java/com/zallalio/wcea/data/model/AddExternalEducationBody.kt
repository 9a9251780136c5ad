/*
 * Wraps a mutable ArrayList of AddExternalEducationData entries under the external_education
 * property.
 */
package com.zallalio.wcea.data.model

data class AddExternalEducationBody(
    val external_education: ArrayList<AddExternalEducationData>
)
