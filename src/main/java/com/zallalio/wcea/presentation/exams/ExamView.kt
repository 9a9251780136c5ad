/*
 * Runs one exam that is delivered as a zip package. Paths taken from the launching intent are
 * unzipped once storage permission is settled, and the package's index.html is then loaded into a
 * web view that has a JavaScript bridge. Two LiveData streams drive the screen: the unzip status
 * shows and hides the loader and loads the page, and the view model's exam response toggles a
 * blocking progress dialog. A reported result is parsed, pass or fail is recorded in preferences,
 * and the attempt counters are updated. The result is then submitted at once or queued offline,
 * and accepting moves on to the rating screen.
 */
package com.zallalio.wcea.presentation.exams

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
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
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.ExamReceiveModel
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.rating.RatingActivity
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

class ExamView :  BaseActivity() , AcceptInterface{
    /**
     * Created in initializeViews, and then used both for the exam status and counter updates and
     * for submitting the result, so nothing may touch it before that method runs.
     */
    private lateinit var viewModel: TermAndConditionViewModel

    /**
     * Nullable, but it is assigned in initializeViews and force-unwrapped everywhere after that.
     */
    var webView: CustomWebView? = null

    /**
     * These three strings are filled only when the intent carries "CurrentLocation"; otherwise
     * they stay empty. Because they use string templates, a missing extra becomes the text "null"
     * rather than a null value.
     */
    var zipFilename = ""
    var unzipLocation= ""
    var courseId = ""

    @Inject lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Attempt number passed in by the caller; the value written back is attempt + 1.
     */
    var attempt = 0
    var isPathWayExam = false
    /**
     * Set by getExamResult and forwarded to the rating screen by clickAccept.
     */
    var examPassed = false
    lateinit var progressDialog:ProgressDialog
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection has to happen before the next line reads viewModelFactory.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[TermAndConditionViewModel::class.java]

        webView = findViewById(R.id.webview) as CustomWebView

        progressDialog = ProgressDialog(this)

        if(intent.hasExtra("CurrentLocation")){
            zipFilename = "${intent.getStringExtra("CurrentLocation")}"
            unzipLocation = "${intent.getStringExtra("UnzipLocation")}"
            attempt = intent.getIntExtra("Attempt",0)
            courseId = "${intent.getStringExtra("courseId")}"
        }

        isPathWayExam = intent.getBooleanExtra("is_pathway_exam", false)

        val eji = ExamJsInterface(this)

        // Settings and the bridge are installed before any page is loaded, so the exam page can
        // use them from its first script.
        enableWebViewSettings(webView!!)
        webView!!.addJavascriptInterface(eji, "ExamJsInterface")

        // Building the object does not unzip anything; unzip() runs only from the permission
        // callback below.
        val decompress = Decompress(zipFilename, unzipLocation)
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // On API 33 and above the report is ignored and unzipping goes ahead whatever
                    // the grant state is.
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

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {

                    // Goes straight on to the system prompt without showing any rationale.
                    token?.continuePermissionRequest()

                }
            }).check()

        // LiveData hands the latest value to an observer once the activity is active, so a status
        // posted before this registration still arrives here.
        decompress.processLiveData.observe(this@ExamView, Observer<NetworkResponse> {
            when(it.status){
                STATUS.SUCCESS -> {
                    try {
                        // unzipLocation is joined with no separator, so it has to end with one;
                        // for example, "/data/exam/" gives "/data/exam/index.html".
                        val filePath: String = unzipLocation.toString() + "index.html"
                        val file = File(filePath)
                        if (file.exists()) {
                            webView!!.loadUrl("file:///$file")
                            // The client's onPageFinished hides the loader that IN_PROGRESS
                            // showed.
                            webView!!.webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    hideLoader()

                                }

                                // Always returns true, so the WebView never navigates on its own.
                                // File URLs under the unzip folder are reloaded in this view, any
                                // other URL is handed to an external app, and a null URL is
                                // dropped.
                                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                                    if (url == null) return true
                                    if (isInsideExamFolder(url)) {
                                        view?.loadUrl(url)
                                    } else {
                                        try {
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                        } catch (e: ActivityNotFoundException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    return true
                                }
                            }
                        } else{
                            // Reached when unzipping reported success but no index.html exists at
                            // the expected path.
                            hideLoader()
                            Toast.makeText(
                                applicationContext,
                                applicationContext.resources.getString(R.string.error_in_unzipping_str),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        Utils.sendUncaughtExceptionFirebase(this,e)
                        e.printStackTrace()
                        hideLoader()
                    }
                }
                STATUS.ERROR -> {
                    runOnUiThread {
                        hideLoader()
                        applicationContext.resources.getString(R.string.error_in_unzipping_str).toast(this)
                    }

                }
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                else -> {}
            }
        })

        // This stream reflects result submission only; IN_PROGRESS shows a dialog that cannot be
        // cancelled, and both SUCCESS and ERROR dismiss it.
        viewModel.examResponseLiveData.observe(this , Observer {
            when(it.status){
                STATUS.SUCCESS -> {
                    hideProgressDialogWithTitle()
                    Log.d("EXAM VIEW", "success")
                }
                STATUS.ERROR -> {
                    hideProgressDialogWithTitle()
                    Log.d("EXAM VIEW", "fail")
                }
                STATUS.IN_PROGRESS -> {
                    showProgressDialogWithTitle()
                    Log.d("EXAM VIEW", "progress")
                }
                else -> {}
            }
        })

    }

    /**
     * Shown only after a permanent denial. The positive button opens this app's system settings
     * page so the user can grant storage access there.
     */
    internal fun showPermisionDialogAfterPermanentDeny(){

        AlertDialog.Builder(this)
            .setTitle(
                applicationContext.resources.getString(
                    R.string.wcea_permission_title_str
                )
            )
            .setMessage(
                applicationContext.resources.getString(
                    R.string.storage_permission_required_to_open_exam_str
                )
            )
            .setPositiveButton(
                applicationContext.resources.getString(
                    R.string.open_setting_btn_positive_str
                ), DialogInterface.OnClickListener { dialog, which ->
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package" URI carrying this app's package name tells the settings screen
                    // which app's details to open.
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)


                }
            ).setIcon(R.mipmap.ic_launcher_new)
            .show()

    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_exam_view
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Forwards the course id, pass flag, pathway flag, course and learning path extras to
     * RatingActivity, then finishes so that Back does not return to the exam.
     */
    override fun clickAccept() {
        val intent= Intent(this, RatingActivity::class.java)
        intent.putExtra("courseId", courseId)
        intent.putExtra("from","exam_activity")
        intent.putExtra("examPassed", examPassed)
        intent.putExtra("is_pathway_exam", this.intent.getBooleanExtra("is_pathway_exam", false))
        intent.putExtra(Extras.COURSE, this.intent.getStringExtra(Extras.COURSE))
        val lpId = this.intent.getStringExtra(Extras.LEARNING_PATH_ID)
        intent.putExtra(Extras.LEARNING_PATH_ID, lpId)
        startActivity(intent)
        finish()
    }

    /**
     * "certificate_data" holds a JSON map from id to "Pass" or "Fail". An existing map is read
     * back and the entry is overwritten; for example, {"12":"Fail"} followed by a pass for 12
     * becomes {"12":"Pass"}. A missing or empty value starts a new map with one entry.
     */
    private fun saveExamStatus(courseId: String, examPassed: Boolean) {
        val data = Prefs.getString("certificate_data", "")
        if (data != null && data != "") {
            var hashMapPassedCourses: HashMap<String, String> = Gson().fromJson(data, object: TypeToken<HashMap<String, String>>(){}.type)
            if (examPassed) hashMapPassedCourses.put(courseId, "Pass") else hashMapPassedCourses.put(courseId, "Fail")

            Prefs.putString("certificate_data", Gson().toJson(hashMapPassedCourses))
        } else {
            val hashMapPassedCourses = HashMap<String, String>()
            if (examPassed) hashMapPassedCourses.put(courseId, "Pass") else hashMapPassedCourses.put(courseId, "Fail")

            Prefs.putString("certificate_data", Gson().toJson(hashMapPassedCourses))
        }
    }

    /**
     * result is a JSON array of ExamReceiveModel, and only the first element is used. Any
     * exception raised while parsing or updating is reported to Firebase and skips the remaining
     * steps.
     */
    override fun getExamResult(result: String) {
        try {
            val lpId = intent.getStringExtra(Extras.LEARNING_PATH_ID)
            Log.d("TAG", "GetExamResult")
            val scoreData = Gson().fromJson<ArrayList<ExamReceiveModel>>(
                result,
                object : TypeToken<ArrayList<ExamReceiveModel>>() {}.type
            )

            // Every status other than "Fail", compared without regard to case, counts as a pass;
            // "PASS", "Passed" and an empty string all take this branch.
            if (!scoreData[0].scoreStatus.equals("Fail", true)) {
                saveExamStatus(courseId, true)

                // For a pathway exam, the learning path id is also marked as passed, both through
                // the view model and in preferences.
                if (isPathWayExam) {
                    viewModel.updateStatusExam(lpId!!, "true")
                    saveExamStatus(lpId, true)
                }
                viewModel.updateStatusExam("${scoreData[0].course_id}", "true")
                // examPassed turns true only when a valid evaluation zip exists for the course.
                // Otherwise a pass leaves the field at its earlier value, which is false unless it
                // was set before.
                if (isEvaluationExist(courseId))
                    examPassed = true
            } else {
                saveExamStatus(courseId, false)
                examPassed = false
            }

            // Set before the conversion so that the submitted or queued request carries the
            // evaluation flag.
            scoreData[0].is_required_evaluation_statement = isEvaluationExist(courseId)

            val examRequestModel = convertToExamRequestModel(scoreData[0])

            viewModel.updateMaxAttempt("${scoreData[0].course_id}",scoreData[0].max_attempts.toInt())
            // For example, an activity launched with Attempt 2 records 3 here.
            viewModel.updateExam("${scoreData[0].course_id}",attempt + 1)

            if (InternetConnectionHelper.isConnected(applicationContext))
                viewModel.getLatestTokenAndSubmitResult(this, examRequestModel)
            else {
                Log.d("Exam Finished", "User is offline")
                val data  = com.zallalio.wcea.prefs.Prefs.getExamResult(this)
                // Pending results form a JSON list in app preferences. Gson returns null for null
                // input, and a null or empty list is replaced by a new list holding just this
                // request; otherwise the request is appended.
                var examRequestList : ArrayList<ExamRequestModel>? = Gson().fromJson(data, object: TypeToken<ArrayList<ExamRequestModel>>() {}.type)
                if (examRequestList != null && examRequestList.size > 0) {
                    examRequestList.add(examRequestModel)
                } else {
                    examRequestList = ArrayList<ExamRequestModel>()
                    examRequestList.add(examRequestModel)
                }
                val list = Gson().toJson(examRequestList)
                Log.d("Pending Exam activity", list)
                com.zallalio.wcea.prefs.Prefs.setExamResult(this, list)

                // Logs an analytics event holding the queued request so that offline saves can be
                // traced.
                val params = Bundle()
                params.putString("evaluation_request", Gson().toJson(examRequestModel))
                params.putString("error", "no_internet_connection")
                params.putString("course_id", courseId)
                FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "exam_saved_to_local", params)
            }
        } catch (e: Exception) {
            Utils.sendUncaughtExceptionFirebase(this, e)
            e.printStackTrace()
        }

    }

    /**
     * Wraps the single result in a one-element list. It also mutates the model passed in, setting
     * pathwayId to the learning path id, or to "" when there is none.
     */
    private fun convertToExamRequestModel(requestModel : ExamReceiveModel): ExamRequestModel {
        val examScoreList = ArrayList<ExamReceiveModel>()
        val lpId = intent.getStringExtra(Extras.LEARNING_PATH_ID)

        if (lpId != null) {
            requestModel.pathwayId = lpId
        } else {
            requestModel.pathwayId = ""
        }
        examScoreList.add(requestModel)
        return ExamRequestModel(examScoreList)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun enableWebViewSettings(webView: CustomWebView) {
        // Cache and history are cleared every time the view is set up here.
        webView.clearCache(true)
        // A scale of 1 asks for the smallest zoom; together with the wide viewport, this shows the
        // full page width.
        webView.setInitialScale(1)
        webView.clearHistory()
        // File access is needed to load index.html from local storage. Access from file URLs lets
        // package pages load their sibling files, while universal access stays off.
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.settings.allowUniversalAccessFromFileURLs =
                false
            webView.settings.allowFileAccessFromFileURLs =
                true
        }
    }

    private fun isInsideExamFolder(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            if (!"file".equals(uri.scheme, true)) return false
            val path = uri.path ?: return false
            val base = File(unzipLocation).canonicalPath
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            val target = File(path).canonicalPath
            target == base || target.startsWith(prefix)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Shows a spinner that touch and Back cannot dismiss; only hideProgressDialogWithTitle closes
     * it.
     */
    fun showProgressDialogWithTitle() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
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
     * Looks for <courseId>_evaluation.zip in the app's private "wcea" directory, which Android
     * names app_wcea; courseId 42 maps to .../app_wcea/42_evaluation.zip. Any exception counts as
     * not found.
     */
    private fun isEvaluationExist(courseId: String): Boolean {
        val evaluationZipFilePath: String = applicationContext.getDir(
            "wcea",
            Context.MODE_PRIVATE
        ).absolutePath + "/" + courseId + "_evaluation.zip"
        try {
            val file = File(evaluationZipFilePath)
            if (file.exists()) {
                if (isValid(file)) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * A file is valid when ZipFile can open it. An IOException, including ZipException, yields
     * false, and the entries themselves are never read.
     */
    fun isValid(file: File): Boolean {
        val zipfile = try {
            ZipFile(file)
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
