package com.zallalio.wcea.presentation.validation_form

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.zallalio.wcea.R
import com.zallalio.wcea.databinding.ValidationFormBinding
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.BaseActivity

/**
 * The account verification form in a WebView. DashBoardActivity starts it for request 299, with
 * "utoken" and "username", once the profile's verification date has passed.
 *
 * Only the page says that the account is verified, by calling
 * `VerificationInterface.verificationSuccess(otp)` from its JavaScript; the result is then
 * RESULT_OK and the caller reads the profile again. Leaving the page any other way returns
 * RESULT_CANCELED.
 */
class ValidationFormActivity : BaseActivity(), VerificationInterface {

    private lateinit var binding: ValidationFormBinding

    private var isVerificationReported = false

    override fun getLayoutId() = R.layout.validation_form

    override fun initializeViews(savedInstanceState: Bundle?) {
        // BaseActivity has inflated validation_form into baseFrame; binding its root keeps the
        // loader overlay of the base layout.
        binding = ValidationFormBinding.bind(findViewById<ViewGroup>(R.id.baseFrame)!!.getChildAt(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val webView = binding.webviewPayment
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(VerificationJsInterface(this), "VerificationInterface")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoader()
            }
        }

        if (InternetConnectionHelper.isConnected(applicationContext)) {
            showLoader()
            val uToken = intent.getStringExtra("utoken") ?: ""
            val userName = intent.getStringExtra("username") ?: ""
            webView.loadUrl(
                VERIFICATION_URL + "?utoken=" + Uri.encode(uToken) + "&username=" + Uri.encode(userName)
            )
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Called by the page, on the WebView's JavaScript thread.
     */
    override fun verificationSuccess(otp: String) {
        runOnUiThread {
            if (isVerificationReported || isFinishing) {
                return@runOnUiThread
            }
            isVerificationReported = true
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webviewPayment.canGoBack()) {
            binding.webviewPayment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The only method the page can call. It forwards to the activity and nothing else.
     */
    private class VerificationJsInterface(private val callback: VerificationInterface) {
        @JavascriptInterface
        fun verificationSuccess(otp: String) {
            callback.verificationSuccess(otp)
        }
    }

    companion object {
        /**
         * No other file names the verification page; it sits on the registration site that
         * LoginActivity opens for new learners.
         */
        private const val VERIFICATION_URL = "https://registration.example/verify"
    }
}
