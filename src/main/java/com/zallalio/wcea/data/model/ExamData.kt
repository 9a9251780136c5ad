/*
 * Tracks one exam's attempt count against a maximum of five by default, keeping submission and
 * pass state as strings.
 */
package com.zallalio.wcea.data.model

data class ExamData(
    var examID: String = "",
    var numberOfAttempts: Int = 0,
    var maxAttempt: Int = 5,
    var examSubmitArray: String = "",
    var examPassed: String = "false",
)
