package com.zallalio.wcea.network

import android.content.Context
import android.net.ConnectivityManager

object InternetConnectionHelper {

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
