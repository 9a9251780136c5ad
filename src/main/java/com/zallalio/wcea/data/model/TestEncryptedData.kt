/*
 * Carries two strings together: the iv and the encrypted data.
 */
package com.zallalio.wcea.data.model

data class TestEncryptedData (
    val iv:String,
    val encryptedData: String
)
