/*
 * Immutable pair of an encrypted data object and a decrypted string.
 */
package com.zallalio.wcea.data.model

data class TestEncryptData(
    val encrypteddata: TestEncryptedData,
    val decrypteddata: String
)
