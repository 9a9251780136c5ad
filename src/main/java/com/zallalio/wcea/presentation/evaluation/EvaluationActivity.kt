/*
 * Runs a course evaluation form shipped as a zip: the activity unpacks the archive into an
 * app-private folder named after the course, shows its index.html in a WebView and records the
 * result handed to getEvaluateResult. Unzipping starts from the storage permission callback, and
 * Decompress reports its progress through processLiveData, whose success branch loads the page. A
 * result is sent through RatingViewModel when online, or queued in local prefs when offline. The
 * view model's evaluation response, update response and education-data LiveData then lead into
 * completeTask, which leaves for the learning path detail page or the course completed page.
 * courseId and the other values set in initializeViews are read by every later step.
 */
package com.zallalio.wcea.presentation.evaluation

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.EvaluationModel
import com.zallalio.wcea.data.model.EvaluationRequest
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.rating.RatingViewModel
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.CustomWebView
import com.zallalio.wcea.utils.Decompress
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.toast
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class EvaluationActivity : BaseActivity(), EvaluateInterface {
    val TAG: String = EvaluationActivity::class.java.simpleName

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Obtained from viewModelFactory after injection; it must exist before any of the observers
     * below are attached.
     */
    private lateinit var viewModel: RatingViewModel
    /**
     * Read from the "is_pathway_exam" extra, default false; it decides whether a learning path is
     * also marked as exam passed and which screen completeTask opens.
     */
    var isPathWayExam: Boolean = false
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RatingViewModel::class.java]
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.evaluation_statement_str)
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.toolbar).background=getDrawable(R.color.green_color)
        webView = findViewById<View>(R.id.webview) as CustomWebView
        // If the extra is missing, courseId stays "" and the paths below become "_evaluation.zip"
        // and "_evaluation/". If the extra is present but null, toString turns it into the text
        // "null".
        if (intent.hasExtra("courseId")) courseId = intent.getStringExtra("courseId").toString()
        courseInString = intent.getStringExtra(Extras.COURSE)
        // getDir returns a directory private to the app, created if absent. For courseId "123"
        // this gives <dir>/123_evaluation.zip as the archive and <dir>/123_evaluation/ as the
        // target folder.
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        zipFilename = dir.absolutePath + "/" + courseId + "_evaluation.zip"
        unzipLocation = dir.absolutePath + "/" + courseId + "_evaluation/"
        val f = File(dir.absolutePath + "/" + courseId + "_evaluation")
        // Any folder left from an earlier run is wiped and recreated empty, so no stale files are
        // mixed with the new unzip. When no such folder exists, nothing is created here.
        if (f.exists()) {
            f.deleteRecursively()
            f.mkdir()
        }
        isPathWayExam = intent.getBooleanExtra("is_pathway_exam", false)
        // The object is exposed to page script under the name EvalJsInterface and is built with
        // this activity, which implements EvaluateInterface.
        val eji = EvalJsInterface(this)
        enableWebViewSettings(webView!!)
        webView!!.addJavascriptInterface(eji, "EvalJsInterface")
        // Only prepared here; unzip() is called later from the permission callback, and its
        // progress arrives through processLiveData.
        val decompress = Decompress(zipFilename, unzipLocation)
        viewModel.progressShow.observe(this, Observer {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        })
        viewModel.externalV2MutableLiveData.observe(this, Observer {
            DataHolder.externalEducationData = it
            DataHolder.externalV2MutableLiveData.value = it
            completeTask()
        })
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.apply {
                        // On Android 13 and above the unzip runs whatever the report says. Below
                        // that, it runs only when both storage permissions are granted. A
                        // permanent denial shows the settings dialog, and any other denial leaves
                        // the page unloaded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            decompress.unzip()
                        } else {
                            if (areAllPermissionsGranted()) {
                                decompress.unzip()
                            } else if (isAnyPermissionPermanentlyDenied) {
                                showPermisionDialogAfterPermanentDeny()
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request at once, so the system prompt is shown without an
                    // explanation.
                    token?.continuePermissionRequest()
                }
            }).check()
        decompress.processLiveData.observe(this, Observer {
            when(it.status){
                STATUS.IN_PROGRESS-> {
                    showLoader()
                }
                STATUS.SUCCESS->{
                    try {
                        // unzipLocation ends with a slash, so this is the archive's top-level
                        // index.html. If that file is absent, it is treated as an unzip error.
                        val indexPath = File("$unzipLocation" + "index.html")
                        if (indexPath.exists()) {
                            webView!!.loadUrl("file:///$indexPath")
                            webView!!.webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView, url: String) {
                                    super.onPageFinished(view, url)
                                    hideLoader()
                                }

                                // Always returns true, so the WebView never navigates on its own.
                                // file: links are loaded into this same view, and any other scheme
                                // goes to an external ACTION_VIEW activity. A failure such as no
                                // matching app is only printed.
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    url: String?
                                ): Boolean {
                                    if (url != null) {
                                        val uri = Uri.parse(url)
                                        if ("file".equals(uri.scheme, ignoreCase = true)) {
                                            view?.loadUrl(url)
                                        } else {
                                            try {
                                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    return true
                                }
                            }
                        } else {
                               // Setting this flag lets onBackPressed close the screen directly
                               // instead of showing the exit dialog.
                               errorInZipping =true
                                hideLoader()
                                Toast.makeText(applicationContext,getString(R.string.error_in_unzipping_str),Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Exception) {
                        Utils.sendUncaughtExceptionFirebase(this, e)
                        e.printStackTrace()
                    }
                }
                STATUS.ERROR->{
                    runOnUiThread{
                        errorInZipping =true
                        hideLoader()
                        toast(getString(R.string.error_in_unzipping_str),this@EvaluationActivity)
                    }
                }
                else ->{}
            }
        })
        viewModel.evaluationResponseLiveData.observe(this, Observer { response->
        when(response.status){
            STATUS.IN_PROGRESS->{
             showLoader()
            }
            // Only a String payload counts as a saved evaluation. The course is marked complete in
            // its learning path, and for a pathway exam the path id is also stored as passed in
            // certificate_data. The course itself is always stored as passed.
            STATUS.SUCCESS->{
                hideLoader()
                val data = response.data
                if (data is String) {
                    val learningPathId = intent.getStringExtra(Extras.LEARNING_PATH_ID)
                    if (learningPathId != null&&learningPathId.isNotEmpty()){
                    LearningPathDataUpdater.updateCompleteStatus(learningPathId!!,courseId)

                        if(isPathWayExam)saveExamStatus(learningPathId!!,true)
                    }


                    saveExamStatus(courseId,true)

                        viewModel.updateStatusExam(courseId,"false")//update that complete exam

                }
            }
            STATUS.ERROR->{
                hideLoader()
                val data = response.data
                // Any other error payload type is dropped without a message; the loader is hidden
                // either way.
                if(data is ErrprResponse){
                    Toast.makeText(this,data.msg,Toast.LENGTH_LONG).show()
                }
            }
            else ->{}
        }
        })
        viewModel.updateResponse.observe(this, Observer {
            if(it == "complete"){
                if (InternetConnectionHelper.isConnected(this))
                {
                    val token: String = Prefs.getString(Extras.USER_DATA, null)
                    val externalEducationBody = ExternalEducationBody()
                    viewModel.getAllEducations(token, this, externalEducationBody)
                }else{
                    completeTask()
                }
            }
        })
    }
/**
 * Picks the next screen and finishes this one. A non-pathway exam inside a learning path goes back
 * to that path's detail page. A pathway exam also goes there, passing the path id even when it is
 * null. Anything else opens CourseCompletedActivity with the course id, course JSON and path id.
 */
private  fun  completeTask(){
 val learningPathId = intent.getStringExtra(Extras.LEARNING_PATH_ID)

if(!isPathWayExam&&learningPathId!=null&&learningPathId.isNotEmpty()
){//----navigate back to path detail page
                        val intent = Intent(applicationContext, LearningPathDetailActivity::class.java)
                        intent.putExtra("COURSE_ID",learningPathId)
                        intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                        finish()

}else if(isPathWayExam){
    val intent = Intent(applicationContext, LearningPathDetailActivity::class.java)
    intent.putExtra("COURSE_ID",learningPathId)
    intent.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    startActivity(intent)
    finish()
}
else{

    val intent = Intent(this, CourseCompletedActivity::class.java)
    intent.putExtra("courseId", courseId)
    intent.putExtra(Extras.COURSE,courseInString)
    intent.putExtra(Extras.LEARNING_PATH_ID,getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
    startActivity(intent)
    finish()}
}
    var webView: CustomWebView? = null
    /**
     * Both paths are built from courseId in initializeViews; they stay "" until then.
     */
    var zipFilename: String ="" ;
    var unzipLocation: String  ="";
    /**
     * Raw course string from the Extras.COURSE extra, forwarded unchanged to
     * CourseCompletedActivity.
     */
    private var courseInString: String? = null
    var courseId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_exam_view
    }

    /**
     * certificate_data holds a JSON map from id to "Pass" or "Fail". An empty or missing value
     * starts a new map, and an existing key is overwritten. Example: {"A":"Pass"} plus ("B", true)
     * becomes {"A":"Pass","B":"Pass"}.
     */
    private fun saveExamStatus(courseId: String, examPassed:Boolean) {
        val certUnitStr: String? = com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "")
        if(certUnitStr==null||certUnitStr==""){
            var moduleUnitData: HashMap<String, String> = HashMap<String, String>()
            moduleUnitData!![courseId] = "Pass"
            com.pixplicity.easyprefs.library.Prefs.putString("certificate_data", Gson().toJson(moduleUnitData))
            return
        }
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        var moduleUnitData: HashMap<String, String> =
            Gson().fromJson(certUnitStr, type)

        if(examPassed){
            moduleUnitData!![courseId]="Pass"
        }else{
            moduleUnitData!![courseId]="Fail"
        }

        com.pixplicity.easyprefs.library.Prefs.putString("certificate_data", Gson().toJson(moduleUnitData))



    }

    /**
     * Set by both unzip error paths; read only by onBackPressed.
     */
    var errorInZipping:Boolean =false
    private fun enableWebViewSettings(webView: CustomWebView) {
        webView.clearCache(true)
        // Scale 1 together with useWideViewPort makes the WebView start at its minimum zoom, so
        // wide content is fitted to the screen width.
        webView.setInitialScale(1)
        webView.clearHistory()
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File-based pages may read local files (allowFileAccess) but are not given universal
            // access from file URLs.
            webView.settings.allowUniversalAccessFromFileURLs = false
        }
    }

    /**
     * used for show permission dialog when any permission have permanently denied
     */
    fun showPermisionDialogAfterPermanentDeny(){
        // Has no negative button; the positive button opens this app's system settings page so
        // storage access can be granted there.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.wcea_permission_title_str))
            .setMessage(getString(R.string.storage_permission_required_to_open_exam_str))
            .setPositiveButton(
                getString(R.string.open_setting_btn_positive_str)
            ) { _, _ ->
                val actionApplicationDetailsSettings = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val intent = Intent(actionApplicationDetailsSettings)
                val uri = Uri.fromParts(
                    "package",
                    packageName, null
                )
                intent.data = uri
                startActivity(intent)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()
    }

    /**
     * Wraps one result as an EvaluationModel with the course id, the learning path id (or "") and
     * the page's result string. Online, it is posted as a one-item EvaluationRequest. Offline, the
     * course is marked complete locally and the model is appended to the stored JSON list of
     * pending results.
     */
    override fun getEvaluateResult(result: String) {
      val  evaluationModel  = EvaluationModel(courseId,
            intent.getStringExtra(Extras.LEARNING_PATH_ID) ?: "",result)
        val list = arrayListOf<EvaluationModel>()
        list.add(evaluationModel)
        val request = EvaluationRequest(list)

        if (InternetConnectionHelper.isConnected(applicationContext))
           viewModel.saveEvaluateStatement(request)
        else{

                val learningPathId = intent.getStringExtra(Extras.LEARNING_PATH_ID)

            if (learningPathId != null&&learningPathId.isNotEmpty()){
                        LearningPathDataUpdater.updateCompleteStatus(learningPathId,courseId)
                    }
            viewModel.updateStatusExam(courseId,"false")


          // exam result submission in case of no internet connection
            val colorsList = com.zallalio.wcea.prefs.Prefs.getEvaluationResult(this)
            var temp: ArrayList<EvaluationModel>? = null
            temp = Gson().fromJson<ArrayList<EvaluationModel>>(colorsList, object : TypeToken<ArrayList<EvaluationModel?>?>() {}.type)

            // A missing, unparsable-to-null or empty stored list is replaced by a new list, so the
            // stored value always ends up as a JSON array holding at least this model.
            if (temp != null && temp.size > 0) {
                temp.add(evaluationModel)
            } else  {
                temp= arrayListOf<EvaluationModel>()
                temp.add(evaluationModel)
            }

            val colorString: String = Gson().toJson(temp)
            com.zallalio.wcea.prefs.Prefs.setEvaluationResult(this,colorString)
            // Logs the offline save with the request JSON and course id so it can be traced in
            // analytics.
            val bundle = Bundle()
            bundle.putString("evaluation_request", Gson().toJson(request))
            bundle.putString("error", "no_internet_connection")
            bundle.putString("course_id", courseId!!)
            FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "evaluation_saved_to_local", bundle)}

    }

    override fun showValidationPopupInMobileApps(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_LONG).show()
    }

    /**
     * After an unzip error, back closes the screen. Otherwise the dialog asks the user to finish
     * the evaluation, and its OK button does nothing, so the user stays on the page.
     */
    override fun onBackPressed() {
       if(errorInZipping){
           finish()
       }else
        showExitDialog()
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.complete_evaluation_title_str))
        builder.setMessage(getString(R.string.please_complete_evaluation_to_get_certificate_str))
        builder.setPositiveButton(
            getString(R.string.ok_str)
        ) { dialog, which ->

        }
        builder.show()
    }
}
