package com.zallalio.wcea.common.encryption

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts small strings (the stored password) with AES-256/GCM. The key is made at random on
 * first use and kept in a private preferences file of its own, apart from the values it protects.
 * A value is Base64 of the 12-byte IV followed by the ciphertext and its tag.
 */
object EncryptionUtils {

    private const val KEY_FILE = "enc_key_prefs"
    private const val KEY = "aes_key"
    private const val IV_SIZE = 12

    @Synchronized
    private fun key(context: Context): SecretKeySpec {
        val prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE)
        var encoded = prefs.getString(KEY, null)
        if (encoded == null) {
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            prefs.edit().putString(KEY, encoded).commit()
        }
        return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
    }

    /**
     * Returns the encrypted text, or null if encryption fails.
     */
    fun encrypt(context: Context, plain: String): String? = try {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(context), GCMParameterSpec(128, iv))
        Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * An empty value (nothing stored) gives "", null gives null, and a value that does not
     * decrypt with this installation's key gives null.
     */
    fun decrypt(context: Context, encrypted: String?): String? {
        if (encrypted.isNullOrEmpty()) return encrypted
        return try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key(context), GCMParameterSpec(128, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
