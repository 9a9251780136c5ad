package com.zallalio.wcea.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView for layouts. On Android 5.0 and 5.1 the WebView gets a context built from an empty
 * Configuration, since those versions crash creating it with the app's context; from 6.0 on
 * the given context passes through unchanged (CustomWebView does the same below 7.0).
 */
class LollipopFixedWebView(context: Context, attrs: AttributeSet?) : WebView(fixedContext(context), attrs) {

    companion object {
        private fun fixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
        }
    }
}
