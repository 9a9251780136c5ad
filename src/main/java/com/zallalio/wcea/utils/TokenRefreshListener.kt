package com.zallalio.wcea.utils

/** Told the ID token that Utils.getRefreshToken ends with. */
interface TokenRefreshListener {
    fun onUpdate(msg: String)
}
