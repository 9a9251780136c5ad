package com.zallalio.wcea.data.model

/**
 * Date filter posted with the education list and the CPD report. Either date may stay null, and
 * Gson leaves a null field out of the body.
 */
class ExternalEducationBody {
    var startDate: String? = null
    var endDate: String? = null
}
