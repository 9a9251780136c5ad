/*
 * Response model nesting an Image part (message, status) and a Pdf part (numeric code, message,
 * status).
 */
package com.zallalio.wcea.presentation.certificate_viewer.model

data class PDFCertificateResponse(
    val image: Image,
    val pdf: Pdf
) {
    data class Image(
        val msg: String,
        val status: String
    )
    data class Pdf(
        val code: Int,
        val msg: String,
        val status: String
    )
}
