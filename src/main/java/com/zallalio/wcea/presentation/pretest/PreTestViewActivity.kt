/*
 * Hosts a packaged pretest: the zip named by the intent is unpacked once the storage permission
 * step is settled, and its index.html is shown in a WebView that has a script bridge named
 * ExamJsInterface. Decompress's progress LiveData drives the loader and the page load, while the
 * view model's exam-response LiveData drives a blocking dialog during submission. A result arrives
 * as JSON in getExamResult, which updates attempt counters and either submits it online or appends
 * it to an offline queue. clickAccept marks the pretest done and then either closes the screen for
 * a pathway pretest or opens the SCORM player with the same intent.
 */
package com.zallalio.wcea.presentation.pretest

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.ExamReceiveModel
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity
import com.zallalio.wcea.presentation.terms_and_condition.AcceptInterface
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionViewModel
import com.zallalio.wcea.utils.CustomWebView
import com.zallalio.wcea.utils.Decompress
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.toast
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.ZipFile

import javax.inject.Inject

/**
 * Implements AcceptInterface, so the PreTestJsInterface built from this activity can reach
 * clickAccept and getExamResult.
 */
class PreTestViewActivity : BaseActivity(), AcceptInterface {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Obtained in initializeViews. It handles exam submission and the local attempt counters.
     */
    private lateinit var viewModel: TermAndConditionViewModel
    var webView: CustomWebView? = null
    var attempt = 0
    /**
     * Path of the pretest zip. It is empty unless the intent carries CurrentLocation.
     */
    var zipFilename = ""
    /**
     * Target folder for unpacking. It is used as a prefix for index.html, so it must end with a
     * path separator.
     */
    var unzipLocation = ""
    var examPassed = false
    var courseId = ""
    /**
     * True when the intent flag is_pathway_pretest is set. clickAccept then closes the screen
     * instead of opening the player.
     */
    var isPathWayPretest: Boolean = false
    lateinit var progressDialog: ProgressDialog;

    override fun getLayoutId(): Int = R.layout.activity_exam_view

    override fun initializeViews(savedInstanceState: Bundle?) {

        // Injection must run before the factory is read just below, or the lateinit field is still
        // unset.
        AndroidInjection.inject(this)

        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(TermAndConditionViewModel::class.java)

        webView = findViewById<View>(R.id.webview) as CustomWebView
        progressDialog = ProgressDialog(this)
        val intent = intent
        if (intent.hasExtra("CurrentLocation")) {
            // String?.toString() turns a missing extra into the text "null" rather than throwing.
            // Attempt defaults to 0 when absent.
            zipFilename = intent.getStringExtra("CurrentLocation").toString()
            unzipLocation = intent.getStringExtra("UnzipLocation").toString()
            attempt = intent.getIntExtra("Attempt",0)
            courseId = intent.getStringExtra("courseId").toString()
        }
        isPathWayPretest = intent.getBooleanExtra("is_pathway_pretest",false)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.pretest))
        // The bridge must be added before any page loads so its scripts can find ExamJsInterface.
        val ptji = PreTestJsInterface(this)
        enableWebViewSettings(webView!!)
        webView!!.addJavascriptInterface(ptji, "ExamJsInterface")

        // Nothing is unpacked here. unzip only runs from the permission callback below.
        val decompress = Decompress(zipFilename, unzipLocation)

        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // On Android 13 and later the unzip runs whatever the report says. On older
                    // versions it needs every permission granted. If permission is permanently
                    // denied, the settings dialog is shown instead. A plain denial, or a null
                    // report, leaves the loader as it is and loads nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        decompress.unzip()

                    } else if (report != null) {
                        if (report.areAllPermissionsGranted()) {
                            decompress.unzip()

                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showPermisionDialogAfterPermanentDeny()
                        }
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    // Continues the request straight away without showing any explanation of its
                    // own.
                    token?.continuePermissionRequest()
                }
            })
            .check()

        decompress.processLiveData.observe(this, Observer {
            when(it.status){
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }

                STATUS.SUCCESS -> {
                    try {
                        // For example, an unzipLocation of "/data/pkg/course/" gives
                        // "/data/pkg/course/index.html".
                        val file = File(unzipLocation+"index.html")
                        if (file.exists()) {
                            webView!!.loadUrl("file:///" + file)
                            webView!!.webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // The loader stays up from IN_PROGRESS until the first page
                                    // has finished loading.
                                    hideLoader()
                                }

                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    url: String?,
                                ): Boolean {
                                    // Keeps navigation to packaged file pages inside this WebView.
                                    // Other pages open outside the app.
                                    if (url?.startsWith("file:", ignoreCase = true) == true) {
                                        view?.loadUrl(url)
                                    } else if (url != null) {
                                        try {
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Always returning true means the WebView never follows a link
                                    // on its own. File links are reloaded here, and any other link
                                    // goes to an external app. A link that no app can open throws,
                                    // and the exception is only logged.
                                    return true
                                }
                            }
                        } else
                        {
                            // The unpacking succeeded but there is no index.html, so the same
                            // unzip error toast is shown.
                            hideLoader()
                            Toast.makeText(
                                applicationContext,
                                applicationContext.resources.getString(R.string.error_in_unzipping_str),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    } catch (e: Exception) {
                        // Any failure while loading is reported through Utils and the loader is
                        // hidden, so the screen is not left blocked.
                        Utils.sendUncaughtExceptionFirebase(this, e)
                        e.printStackTrace()
                        hideLoader()
                    }
                }
                STATUS.ERROR -> {
                    runOnUiThread {
                        hideLoader()
                        var sb = applicationContext.resources.getString(R.string.error_in_unzipping_str)
                        sb.toast(this)
                    }
                }
                else -> {}
            }
        })

        // Only the submission spinner changes here. Success and failure are just logged, and no
        // message is shown to the user.
        viewModel.examResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showProgressDialogWithTitle()
                    Log.d("EXAM VIEW","progress")
                }

                STATUS.SUCCESS -> {
                    hideProgressDialogWithTitle()
                    Log.d("EXAM VIEW","success")
                }
                STATUS.ERROR -> {
                    hideProgressDialogWithTitle()
                    Log.d("EXAM VIEW","fail")
                }
                else -> {
                }
            }
        })

    }

    /**
     * Shown only after a permanent denial. The button opens this app's system settings page,
     * because the permission can no longer be requested from inside the app.
     */
    fun showPermisionDialogAfterPermanentDeny(){
        android.app.AlertDialog.Builder(this)
            .setTitle(
                applicationContext.resources
                    .getString(R.string.wcea_permission_title_str)
            )
            .setMessage(
                applicationContext.resources
                    .getString(R.string.storage_permission_required_to_open_exam_str)
            )
            .setPositiveButton(
                applicationContext.resources
                    .getString(
                        R.string.open_setting_btn_positive_str
                    )
            ) { dialog, which ->
                val intent =
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with this packageName points the settings screen at this
                // app.
                val uri =
                    Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                startActivity(intent)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * For example, courseId "42" sets the preference "42_PreTest" to true before either branch
     * runs.
     */
    override fun clickAccept() {
        Prefs.putBoolean(courseId+"_PreTest",true)
        if (isPathWayPretest){
            finish()
        }
        else{
        // The incoming intent is reused, so every extra that opened this screen is passed on to
        // ScormPlayerActivity. Only courseId is written again.
        val intent = intent
        intent.setClass(applicationContext, ScormPlayerActivity::class.java)
        intent.putExtra("courseId",courseId)
        startActivity(intent)
        finish()
        }
    }

    private fun saveExamStatus(courseId: String, examPassed: Boolean) {

        // Reads the JSON map stored under certificate_data and writes it back as it is. Neither
        // parameter is used.
        val jsonInString: String? = Prefs.getString("certificate_data", "")
        if (jsonInString != null && jsonInString != "") {
            val gson = Gson()
            val type1 = object : TypeToken<HashMap<String, String>>() {}.type
            var certificateData: HashMap<String, String> = gson.fromJson(jsonInString, type1)
            Prefs.putString("certificate_data", gson.toJson(certificateData))

        }

    }

    override fun getExamResult(result: String) {
        try {
            Log.d("TAG", "asdss= $result")
            // The result is expected to be a JSON array, and only its first element is used. An
            // empty array throws on index 0. The catch below reports the error, and the pretest
            // flag is still set afterwards.
            val requestModel = Gson().fromJson<ArrayList<ExamReceiveModel>>(
                result,
                object : TypeToken<ArrayList<ExamReceiveModel?>?>() {}.type
            )

            // The evaluation flag is set on the received model before conversion, so the request
            // sent on carries it.
            val status = isEvaluationExist(courseId)
            requestModel[0].is_required_evaluation_statement = status

            val examRequestModel = convertToExamRequestModel(requestModel[0])

            // The counters are updated before the connectivity check, so they change whether the
            // result is submitted now or queued.
            viewModel.updateMaxAttempt(requestModel[0].course_id.toString(),requestModel[0].max_attempts.toInt())
            viewModel.updateExam(requestModel[0].course_id.toString(), attempt)
            val context: Context = applicationContext
            if (InternetConnectionHelper.isConnected(context)) {
                    viewModel.getLatestTokenAndSubmitResult(this,examRequestModel)
                    Log.d("Internet connection", "Called getLatestTokenAndSubmitResult")
            } else {
                // When offline, the stored queue is read, this request is appended, and the whole
                // list is saved again. For example, a stored list of 2 becomes 3 entries. A
                // missing or empty store starts a new list of one.
                val result: String? = com.zallalio.wcea.prefs.Prefs.getExamResult(this)
                val list = Gson().fromJson<ArrayList<ExamRequestModel>>(
                    result,
                    object : TypeToken<ArrayList<ExamRequestModel?>?>() {}.type
                )
                var modelList: ArrayList<ExamRequestModel>? = null
                if (list != null && list.size > 0) {
                    modelList = list
                    modelList.add(examRequestModel)
                } else {
                    modelList = ArrayList()
                    modelList.add(examRequestModel)
                }
                val examResultJson = Gson().toJson(modelList)
                com.zallalio.wcea.prefs.Prefs.setExamResult(this, examResultJson)


            }

        } catch (e: Exception) {
            Utils.sendUncaughtExceptionFirebase(this, e)
            e.printStackTrace()
        }
        // Runs after the try/catch, so the pretest is marked done even when parsing or submission
        // threw.
        Prefs.putBoolean(courseId+"_PreTest",true)

    }

    /**
     * Changes the passed model in place. It sets is_pretest to 1 and copies the learning path id
     * from the intent when that extra is present. The model is then wrapped as the only item in a
     * new list.
     */
    private fun convertToExamRequestModel(requestModel: ExamReceiveModel): ExamRequestModel {
        requestModel.is_pretest = 1
        val pathwayId: String? = intent.getStringExtra(Extras.LEARNING_PATH_ID)
        pathwayId?.let {
            requestModel.pathwayId = it
        }

        val list: ArrayList<ExamReceiveModel> = ArrayList()
        list.add(requestModel)
        return ExamRequestModel(list)
    }

    private fun enableWebViewSettings(webView: CustomWebView){
        // Clearing the cache and history means every visit starts from the freshly unpacked files.
        webView.clearCache(true)
        // An initial scale of 1 together with a wide viewport lets the page fit its own width to
        // the screen.
        webView.setInitialScale(1)
        webView.clearHistory()
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File pages may read other local files, which the packaged exam needs for its assets.
            // Universal access from file URLs stays off.
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.allowFileAccessFromFileURLs = true
        }
    }

    fun showProgressDialogWithTitle() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // The dialog cannot be dismissed by the user. Only hideProgressDialogWithTitle closes it,
        // once the submission reaches SUCCESS or ERROR.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setMessage(getString(R.string.please_wait_str))
        progressDialog.show()
    }

    fun hideProgressDialogWithTitle() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.dismiss()
    }

    /**
     * For example, courseId "42" checks the file 42_evaluation.zip in the app's private "wcea"
     * folder. The result is true only if that file exists and opens as a zip, and any exception
     * leaves it false.
     */
    private fun isEvaluationExist(courseId: String): Boolean {
        var exists = false
        try {
            val zipFilePath = applicationContext.getDir("wcea", Context.MODE_PRIVATE).absolutePath + "/" + (courseId + "_evaluation.zip")
            var file: File = File(zipFilePath);
            exists = file.exists() && isValid(file)
        }catch (e: Exception){
        }
        return exists
    }

    /**
     * A file counts as valid if ZipFile can open it. It is closed right away, and an error on
     * close still returns true.
     */
    fun isValid(file: File): Boolean {
        val zipfile: ZipFile
        try {
            zipfile = ZipFile(file)
        } catch (e: IOException) {
            return false
        }
        try {
            zipfile.close()
        } catch (ignored: IOException) {
        }
        return true
    }

}
