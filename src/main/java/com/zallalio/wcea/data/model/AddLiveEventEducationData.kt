/*
 * Wraps a read-only list of ExternalEducation entries under the external_education property.
 */
package com.zallalio.wcea.data.model

data class AddLiveEventEducationData(
  val external_education: List<ExternalEducation>
)
