/*
 * Request body that carries a single secret_code, set through setSecretCode.
 */
package com.zallalio.wcea.data.model

class EventCodeCheckingBody {
    private lateinit var secret_code: String

    fun setSecretCode(code: String) {
        this.secret_code = code
    }
}
