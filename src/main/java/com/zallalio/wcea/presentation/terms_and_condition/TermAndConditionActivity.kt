/*
 * Shows the terms page in a WebView and drives what happens after the user accepts. The page URL
 * is built from names, username and council read from preferences, and a TermsAcceptJSInterface
 * built with this activity is registered on the page as "JSInterface". After acceptance, three
 * view-model LiveData streams run in order: the accept result, then (3 s later) the connection
 * call using the returned wceaId, then either the profile fetch leading to the dashboard or, when
 * there is not exactly one council, the council picker. Back steps through WebView history, or
 * wipes both preference stores and returns to login. initializeViews needs DataHolder.profileData
 * to be non-null.
 */
package com.zallalio.wcea.presentation.terms_and_condition

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.AcceptResponse
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.Group
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.one_signal.UpdateOneSignalDataHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.council.CouncilActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.registration.auth.LoginActivity
import com.zallalio.wcea.utils.AdbutlerPrefsHandler
import com.zallalio.wcea.utils.CustomToast
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.LollipopFixedWebView
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import com.zallalio.wcea.prefs.Prefs as AppPrefs

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

class TermAndConditionActivity : BaseActivity(), AcceptInterface {

    /**
     * Filled by AndroidInjection.inject in initializeViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var  viewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: TermAndConditionViewModel
    /**
     * firstName, councilName, lastName and userName are filled by getDataFromPrefs and only used
     * to build the portal URL.
     */
    var firstName:String?=null
    var councilName:String?=null
    var lastName:String?=null
    var userName:String?=null
    /**
     * Stays null until setUpWebView runs; canGoBack's !! would then throw, and its catch handles
     * that by logging out.
     */
    var webView: LollipopFixedWebView? = null
    override fun getLayoutId() = R.layout.tnc_activity
    /**
     * Copied from the cached profile; its size picks the path taken in onMauticResponse.
     */
    lateinit var listCouncil: List<Council>
    var appVersion:String?=null
    override fun initializeViews(savedInstanceState: Bundle?) {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Stays visible until onPageFinished hides it or a response handler does.
        showLoader()
        // Injection must come before the view model is built on the next lines, since they read
        // viewModelFactory.
        AndroidInjection.inject(this)
        appVersion = applicationContext.packageManager.getPackageInfo(packageName, 0).versionName

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TermAndConditionViewModel::class.java)
        // Each LiveData is tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        viewModel.acceptResponseLiveData.observe(this) {
            onAcceptResponse(it) }
        viewModel.mauticResponseLiveData.observe(this)
        {
            onMauticResponse(it)
        }
        viewModel.profileResponse.observe(this)
        {
            onProfileResponse(it)
        }

        // The toolbar arrow shares the back-key logic, so both can log the user out.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener { canGoBack() })
         // Throws NullPointerException if no profile was cached before this screen opened.
         listCouncil = DataHolder.profileData!!.councils
        getDataFromPrefs()
        setUpWebView()


    }

    private fun onAcceptResponse(response: NetworkResponse) {
        when (response.status)
        {
            STATUS.IN_PROGRESS->showLoader()
            STATUS.SUCCESS-> {
                hideLoader()
                val acceptResponse = response.data as AcceptResponse
                UpdateOneSignalDataHelper.updateOneSignal()
                // The delayed task runs on the main thread 3000 ms later and passes the accept
                // result on to the connection call.
                Handler(Looper.getMainLooper()).postDelayed({ acceptAfterDelay(acceptResponse) },3000)

            }
            STATUS.ERROR->
            {
                // A safe cast, so an error body of any other type just hides the loader with no
                // message.
                val errorResponse = response.data as? ErrprResponse
                if (errorResponse != null) {
                    Toast.makeText(this,errorResponse.msg,Toast.LENGTH_LONG).show()
                }
                hideLoader()

            }
            else -> {}

        }
    }

    private fun acceptAfterDelay(acceptResponse: AcceptResponse) {
        // Throws if the accept response had no wceaId.
        viewModel.setUoneSignalMauticConnection(acceptResponse.wceaId!!)
    }

    private fun onMauticResponse(response: NetworkResponse) {
        when (response.status)
        {
            STATUS.IN_PROGRESS->showLoader()
            STATUS.SUCCESS-> {

                hideLoader()
                // Saved before branching, so the session counts as accepted whichever screen comes
                // next.
                Prefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE)
                // Only exactly one council is chosen automatically; a list of 0 or of 2+ councils
                // goes to CouncilActivity.
                if (listCouncil.size == 1) {
                    Prefs.putInt(Extras.COUNCIL_POSITION, 0)
                    if (listCouncil[0].logo!=null)
                    {
                        AppPrefs.setSelectedLogo(this@TermAndConditionActivity,listCouncil.get(0).logo)
                    }
                    var council = listCouncil?.get(0)
                    if (council != null) {
                        // Flattens the licences of every group, e.g. groups [A, B] and [C] give
                        // [A, B, C].
                        var listLicence = ArrayList<String>()
                        for (group: Group in council.groups) {
                            listLicence?.addAll(group.licences)
                        }
                        Utils.saveLicences(this,listLicence)
                    }
                    viewModel.getProfile()
                } else {
                    val intent = Intent(this@TermAndConditionActivity, CouncilActivity::class.java)
                    // The picker is told the caller through the FROM extra with the value "term".
                    intent.putExtra(IntentConstant.FROM,"term")
                    startActivity(intent)
                }
            }
            STATUS.ERROR->
            {
                hideLoader()
                val errorResponse = response.data as? ErrprResponse
                if (errorResponse != null) {
                    Toast.makeText(this,errorResponse.msg,Toast.LENGTH_LONG).show()
                }
            }
            else -> {}

        }
    }

    /**
     * Both SUCCESS and ERROR open the dashboard, so a failed profile fetch does not block the
     * user; only success refreshes the cached profile and stored preferences.
     */
    private fun onProfileResponse(response: NetworkResponse) {
        when (response.status)
        {
            STATUS.IN_PROGRESS->showLoader()
            STATUS.SUCCESS-> {

                val profileResponse = response.data as ProfileResponse
                DataHolder.profileData = profileResponse
                // Checked before get(0), so an empty council list skips the council-based
                // preference updates.
                if (profileResponse.councils!=null&&profileResponse.councils.size>0)
                {   AdbutlerPrefsHandler.setPrefsForAdbutler(profileResponse)
                    AppPrefs.setSocialEnabled(applicationContext,profileResponse.councils.get(0).socialEnabled.toString())
                    AppPrefs.setStrictMode(applicationContext,profileResponse.councils.get(0).strictMode)
                }
                // Stored names are overwritten only when the profile has them, so null keeps the
                // earlier value.
                if (profileResponse.firstname!=null)
                {
                    AppPrefs.setFirstName(applicationContext,profileResponse.firstname)
                }
                if (profileResponse.lastname!=null)
                {
                    AppPrefs.setLastname(applicationContext,profileResponse.lastname)

                }

                startActivity(Intent(this@TermAndConditionActivity, DashBoardActivity::class.java))

            }
            STATUS.ERROR->
            {
                hideLoader()
                startActivity(Intent(this@TermAndConditionActivity, DashBoardActivity::class.java))
            }
            else -> {}

        }
    }

    override fun onBackPressed() {
        canGoBack()

    }

    /**
     * Back with no WebView history, or any exception such as a null webView, logs the user out.
     */
    private fun canGoBack() {
        try {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                Prefs.clear()
                AppPrefs.clearAllPref(this@TermAndConditionActivity)
                // Finishes this activity and those below it in the task, so back from login cannot
                // return here.
                this.finishAffinity()
                startActivity(Intent(this@TermAndConditionActivity, LoginActivity::class.java))

            }
        } catch (exception: Exception) {
            Prefs.clear()
            AppPrefs.clearAllPref(this@TermAndConditionActivity)
            this.finishAffinity()
            startActivity(Intent(this@TermAndConditionActivity, LoginActivity::class.java))

        }
    }

    private fun getDataFromPrefs() {
        firstName = AppPrefs.getFirstName(this@TermAndConditionActivity)
        // Throws if no council is stored; the upper-cased name becomes the first path segment of
        // the page URL.
        councilName=AppPrefs.getCouncil(this@TermAndConditionActivity)!!.toUpperCase()
        lastName=AppPrefs.getLastName(this@TermAndConditionActivity)
        userName=AppPrefs.getUserName(this@TermAndConditionActivity)
    }

    private fun setUpWebView() {
        // JavaScript must be enabled for the page to reach the object registered under the name
        // "JSInterface".
        val javascriptInterface = TermsAcceptJSInterface(this)

        webView=findViewById(R.id.tnc_webview)
        findViewById<LollipopFixedWebView>(R.id.tnc_webview).settings.javaScriptEnabled = true
        findViewById<LollipopFixedWebView>(R.id.tnc_webview).addJavascriptInterface(javascriptInterface, "JSInterface")

        findViewById<LollipopFixedWebView>(R.id.tnc_webview).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loader shown in initializeViews once a page has loaded.
                hideLoader()
            }

            // Returning true every time means the WebView never follows a link by itself: https
            // links on the portal host are reloaded here, and all others go to an external app via
            // ACTION_VIEW.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                if (view != null) {
                    if (isPortalUrl(url!!)) {
                        view.loadUrl(url)
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (exception: ActivityNotFoundException) {
                            System.out.println("errorxx "+exception)
                        }
                    }

                }

                return true
            }

            // Load errors are only logged, then left to the default handling.
            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                System.out.println("errorxx "+error)
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                System.out.println("errorxx "+errorResponse)
                super.onReceivedHttpError(view, request, errorResponse)


            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                System.out.println("errorxx "+error)
                // The default WebViewClient cancels the load on an SSL error, so the page does not
                // load.
                super.onReceivedSslError(view, handler, error)
            }
        }
        // When offline only a toast is shown and no page is requested.
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            // Usernames without "@" get a generated alias e-mail address
            if (userName!!.contains("@"))
            {

            var url ="https://engagement.portal.example/"+Uri.encode(councilName)+"-ANDROID?|first_name="+Uri.encode(firstName)+"|last_name="+Uri.encode(lastName)+"|username="+Uri.encode(userName)+"|wcea_alias_email="+Uri.encode(userName)+"|app_downloaded=Yes|app_version="+Utils.getDeviceDetail()+" "+appVersion
             findViewById<LollipopFixedWebView>(R.id.tnc_webview).loadUrl(url)
            }else
            {

                var url ="https://engagement.portal.example/"+Uri.encode(councilName)+"-ANDROID?|first_name="+Uri.encode(firstName)+"|last_name="+Uri.encode(lastName)+"|username="+Uri.encode(userName)+"|wcea_alias_email="+Uri.encode(userName)+"@contact.example|app_downloaded=Yes|app_version="+Utils.getDeviceDetail()+" "+appVersion
                findViewById<LollipopFixedWebView>(R.id.tnc_webview).loadUrl(url)
            }
        } else {
            CustomToast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun isPortalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return "https".equals(uri.scheme, ignoreCase = true) &&
            "engagement.portal.example".equals(uri.host, ignoreCase = true)
    }

    override fun clickAccept() {
        // The result comes back through acceptResponseLiveData into onAcceptResponse.
        viewModel.acceptTerms()
    }

    override fun getExamResult(result: String) {

    }

}
