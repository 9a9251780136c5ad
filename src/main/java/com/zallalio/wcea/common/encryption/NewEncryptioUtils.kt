package com.zallalio.wcea.common.encryption

import com.zallalio.wcea.utils.Decompress
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the downloaded course packages (`<courseId>.zip` in the app's "wcea" folder). A package
 * is a zip encrypted for one user: 16 bytes of IV, then the zip encrypted with AES/CBC/PKCS5Padding
 * under the SHA-256 digest of the user's key string (the Firebase UID) as a 256-bit AES key.
 */
object NewEncryptioUtils {

    private const val IV_SIZE = 16

    /**
     * A stream of the plain zip; the caller closes it. Throws if the file cannot be read.
     */
    fun openDecrypted(file: File, key: String): InputStream {
        val input = FileInputStream(file)
        try {
            val iv = ByteArray(IV_SIZE)
            DataInputStream(input).readFully(iv)
            val aesKey = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(iv))
            return CipherInputStream(input, cipher)
        } catch (e: Exception) {
            input.close()
            throw e
        }
    }

    /**
     * Decrypts the package and saves its files under outFolder, keeping the zip's folders.
     * Returns the folder, or null when there is no package or it cannot be opened with this key.
     * Entries that would land outside the folder are skipped.
     */
    fun decryptAndSave(file: File?, key: String, outFolder: String?): File? {
        if (file == null || !file.isFile || outFolder == null) return null
        val folder = File(outFolder)
        return try {
            if (Decompress.extract(openDecrypted(file, key), folder)) folder else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
