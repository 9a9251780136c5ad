/*
 * Intercepts every request and adds a JSON Content-Type header and an X-Authorization value before
 * passing the request down the chain.
 */
package com.zallalio.wcea.network

import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SupportInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // addHeader appends rather than replaces, so a request that already has either header is
        // sent with both values. Prefs returns an empty string when Extras.USER_DATA is unset.
        request = request?.newBuilder()
            ?.addHeader("Content-Type", "application/json")
            ?.addHeader("X-Authorization", Prefs.getString(Extras.USER_DATA, ""))
            ?.build()
        return chain.proceed(request)
    }
}
