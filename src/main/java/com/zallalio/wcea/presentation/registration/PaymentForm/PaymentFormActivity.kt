package com.zallalio.wcea.presentation.registration.PaymentForm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.databinding.PaymentFormBinding
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.registration.PaymentEventInterface
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs
import com.zallalio.wcea.prefs.Prefs

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * The council's payment page in a WebView. Started for request 199 (DashBoardActivity when the
 * subscription has to be paid or renewed; a premium purchase reads the same result with "status").
 *
 * The app never decides that a payment went through: only the page does, by calling
 * `PaymentEventInterface.paymentSuccess(paymentId)` from its JavaScript. Then, and only then, the
 * result is RESULT_OK with "status" true; the profile is read again so that the renewal date and
 * the purchased packages come from the server. Leaving the page any other way returns
 * RESULT_CANCELED, so the caller's licence and premium checks stay as they were.
 */
class PaymentFormActivity : BaseActivity(), PaymentEventInterface {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: PaymentFormViewModel
    private lateinit var binding: PaymentFormBinding

    /**
     * Set once the page has reported a payment; a second report is ignored.
     */
    private var isPaymentReported = false

    /**
     * Set when the page itself failed to load, so that onPageFinished shows the restart view
     * instead of the broken page.
     */
    private var isPageFailed = false

    override fun getLayoutId() = R.layout.payment_form

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // BaseActivity has inflated payment_form into baseFrame; binding its root keeps the
        // base layout, and with it the loader overlay.
        binding = PaymentFormBinding.bind(findViewById<ViewGroup>(R.id.baseFrame)!!.getChildAt(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentFormViewModel::class.java)
        viewModel.profileResponseLiveData.observe(this) { onProfileResponse(it) }

        setUpWebView()
        binding.restartApp.setOnClickListener { loadPaymentPage() }
        loadPaymentPage()
    }

    private fun setUpWebView() {
        val webView = binding.webviewPayment
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(PaymentJsInterface(this), "PaymentEventInterface")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoader()
                if (isPageFailed) {
                    showRestartView()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only the page itself counts; a missing image or script on it does not.
                if (request?.isForMainFrame == true) {
                    isPageFailed = true
                }
            }
        }
    }

    /**
     * The same payment page DashBoardActivity opens in the browser for councils that collect
     * payment outside the app, here with the JavaScript bridge.
     */
    private fun loadPaymentPage() {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            isPageFailed = false
            binding.restartAppView.visibility = View.GONE
            binding.webviewPayment.visibility = View.VISIBLE
            showLoader()
            binding.webviewPayment.loadUrl(PAYMENT_URL + Prefs.getUserName(applicationContext))
        } else {
            showRestartView()
            Toast.makeText(
                applicationContext,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showRestartView() {
        binding.webviewPayment.visibility = View.GONE
        binding.restartAppView.visibility = View.VISIBLE
    }

    /**
     * Called by the page, on the WebView's JavaScript thread.
     */
    override fun paymentSuccess(paymentId: String) {
        runOnUiThread {
            if (isPaymentReported || isFinishing) {
                return@runOnUiThread
            }
            isPaymentReported = true
            val data = Intent()
            data.putExtra("status", true)
            setResult(Activity.RESULT_OK, data)
            viewModel.getProfile(this)
        }
    }

    private fun onProfileResponse(response: NetworkResponse) {
        when (response.status) {
            STATUS.IN_PROGRESS -> showLoader()
            STATUS.SUCCESS -> {
                hideLoader()
                val profile = response.data as? ProfileResponse
                if (profile != null) {
                    DataHolder.profileData = profile
                    EasyPrefs.putString(Extras.PROFILE_DATA, Gson().toJson(profile))
                }
                finish()
            }
            STATUS.ERROR -> {
                // The page has reported the payment; the caller reads the profile again itself.
                hideLoader()
                finish()
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        if (binding.webviewPayment.visibility == View.VISIBLE && binding.webviewPayment.canGoBack()) {
            binding.webviewPayment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The only method the page can call. It forwards to the activity and nothing else.
     */
    private class PaymentJsInterface(private val callback: PaymentEventInterface) {
        @JavascriptInterface
        fun paymentSuccess(paymentId: String) {
            callback.paymentSuccess(paymentId)
        }
    }

    companion object {
        private const val PAYMENT_URL = "https://cpd.learning.example/?u="
    }
}
