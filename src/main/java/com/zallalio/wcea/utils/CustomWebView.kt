/*
 * A WebView whose constructors all pass their context through webViewContext before handing it to
 * WebView.
 */
package com.zallalio.wcea.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {
    constructor(context: Context?) : super(webViewContext(context)!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(webViewContext(context)!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        webViewContext(
            context
        )!!, attrs, defStyle
    )

    companion object {
        // Below API 24 the context is replaced by one made from an empty Configuration; otherwise
        // it is returned unchanged. A null context gives null, which the !! in each constructor
        // turns into a NullPointerException.
        private fun webViewContext(baseContext: Context?): Context? {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) baseContext?.createConfigurationContext(Configuration()) else baseContext
        }
    }
}
