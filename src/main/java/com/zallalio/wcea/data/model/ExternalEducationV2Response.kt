/*
 * Gson-mapped response whose payload list of PayloadV2 items stays null when absent.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExternalEducationV2Response {
    @Expose
    @SerializedName("payload")
    var payload: List<PayloadV2>? = null
}
