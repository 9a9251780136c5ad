/*
 * Data holder pairing an image URL string with a status string.
 */
package com.zallalio.wcea.presentation.certificate_viewer.model

data class JPEGCertificateResponse(val imageUrl:String,val status:String)
