package com.zallalio.wcea.data.model

/**
 * The CPD report answer: payload is the PDF's address without its scheme ("//host/path"), which
 * the caller prefixes with "https:".
 */
data class CPDReportResponse(
    val payload: String
)
