/*
 * Shows the page passed in the "external_link" intent extra in a WebView with JavaScript and zoom
 * controls enabled, under a toolbar whose up arrow closes the screen. The hardware back key first
 * steps back through the WebView's history and closes the activity only when there is no earlier
 * page.
 */
package com.zallalio.wcea.presentation.scorm_player

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zallalio.wcea.R
import com.zallalio.wcea.utils.LollipopFixedWebView

class WebviewForExternalLinksActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_for_external_links_activity)
        var tool_bar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(tool_bar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The extra must be present: loadUrl(url!!) below throws a NullPointerException if it is
        // missing.
        var url = intent.getStringExtra("external_link")

        findViewById<LollipopFixedWebView>(R.id.webview_external_links).settings.javaScriptEnabled =
            true
        findViewById<LollipopFixedWebView>(R.id.webview_external_links).settings.displayZoomControls =
            true
        findViewById<LollipopFixedWebView>(R.id.webview_external_links).settings.builtInZoomControls =
            true
        // A plain WebViewClient keeps links that are tapped inside this WebView instead of passing
        // them to another app.
        findViewById<LollipopFixedWebView>(R.id.webview_external_links).setWebViewClient(WebViewClient())
        println("url " + url)
        findViewById<LollipopFixedWebView>(R.id.webview_external_links).loadUrl(url!!)
        tool_bar.setNavigationOnClickListener { finish() }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled, so a single back press acts once.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (findViewById<LollipopFixedWebView>(R.id.webview_external_links).canGoBack()) {
                        findViewById<LollipopFixedWebView>(R.id.webview_external_links).goBack()
                    } else {
                        finish()
                    }
                    // Returning true consumes the back key, so the default handling, which would
                    // also finish the activity, does not run.
                    return true
                }
            }

        }
        // Every other key, and key-up events, get the default handling.
        return super.onKeyDown(keyCode, event)
    }


}
