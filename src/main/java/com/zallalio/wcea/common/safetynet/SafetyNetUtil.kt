package com.zallalio.wcea.common.safetynet

import android.app.Activity
import android.util.Base64
import com.google.android.gms.safetynet.SafetyNet
import com.zallalio.wcea.R
import java.security.SecureRandom

/**
 * Device attestation through Play services' SafetyNet. The result goes to listener on the main
 * thread, and only while activity is alive.
 */
class SafetyNetUtil(private val activity: Activity, private val listener: SatefyNetInteractionListner) {

    interface SatefyNetInteractionListner {
        /** data is the attestation statement as a JSON String (ctsProfileMatch, basicIntegrity, nonce, ...). */
        fun onSatefyNetSuccess(data: Any?)

        /** data is the exception, or the response whose statement could not be read. */
        fun onSatefyNetFailure(data: Any?)
    }

    /** Asks for an attestation with a new random nonce and the project's API key. */
    fun sendSafetyNetRequest() {
        val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
        SafetyNet.getClient(activity).attest(nonce, activity.getString(R.string.google_api_key))
            .addOnSuccessListener(activity) { response ->
                val statement = statementOf(response.jwsResult)
                if (statement != null) {
                    listener.onSatefyNetSuccess(statement)
                } else {
                    listener.onSatefyNetFailure(response)
                }
            }
            .addOnFailureListener(activity) { listener.onSatefyNetFailure(it) }
    }

    // The result is a JWS, header.payload.signature in base64url; the payload is the statement.
    private fun statementOf(jws: String?): String? {
        return try {
            String(Base64.decode(jws!!.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
