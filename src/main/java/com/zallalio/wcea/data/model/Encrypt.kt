/*
 * Carries four non-null URL strings together as one immutable value.
 */
package com.zallalio.wcea.data.model

data class Encrypt(
    val encryptedcoursezipurl: String,
    val examzipurl: String,
    val myevalurl: String,
    val preTestUrl: String
)
