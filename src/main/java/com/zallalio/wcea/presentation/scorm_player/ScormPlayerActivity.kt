/*
 * Plays a downloaded SCORM course package inside a WebView and tracks the learner's progress. On
 * start it parses the Course from the intent and asks the view model for saved progress. When that
 * data arrives it builds a JSON snapshot, decrypts the package into a per-course folder, loads the
 * zip through ZipHandler and points the WebView at the launcher page named in courselauncher.json.
 * Page scripts call back through a JavaScript bridge that reads and writes Prefs keys prefixed
 * with the course id and pushes ScormData to the view model. checkData then decides which
 * follow-up buttons (exam, self-verify, evaluation) show and what they open, while pause and
 * resume delete and re-create the decrypted files.
 */
package com.zallalio.wcea.presentation.scorm_player

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.View
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.encryption.NewEncryptioUtils
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.ScormData
import com.zallalio.wcea.data.repository.FilesRepository
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.preview.PreviewViewModel
import com.zallalio.wcea.presentation.rating.RatingActivity
import com.zallalio.wcea.services.DeleteDecryptedPackageService
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.LocalDataValidation
import com.zallalio.wcea.utils.LollipopFixedWebView
import com.zallalio.wcea.utils.RetakeCourseHelper
import com.zallalio.wcea.utils.ScormPlayerUtils
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.zipmanager.ZipHandler
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.crypto.Cipher
import javax.inject.Inject

import org.json.JSONObject

/**
 * Fields are shared between lifecycle callbacks, LiveData observers and the JavaScript bridge,
 * which Android calls on a WebView thread rather than the main thread; course must be set in
 * initializeViews before anything else runs, since nearly every method dereferences it with !!.
 */
class ScormPlayerActivity : BaseActivity() {
    private var file: File? = null
    /**
     * Created once per activity instance in playScormFile; a non-null value means the zip has
     * already been loaded, so later calls skip straight to playScormPackage. It is reset to null
     * in onDestroy.
     */
    private var zipHandelr: ZipHandler? = null
    /**
     * Holds the zip-loading subscription so it can be cleared and disposed in onDestroy.
     */
    protected var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val START_PAGE = "http://test.com"
    private var webView: LollipopFixedWebView? = null
    /**
     * Snapshot built by createJsonObject and handed to the page by getJson; getJson uses !!, so
     * the page must not ask for it before the first ScormData emission.
     */
    private var jsonObject: JSONObject? = null
    private lateinit var observer: Observer<ScormData>
    private lateinit var viewModel: ScormPlayerViewModel
    private lateinit var previewViewModel: PreviewViewModel
    /**
     * One mutable instance reused for every save from setValue, so fields set by an earlier key
     * carry over; for example lessonKey stays set after a later session_time save.
     */
    private val scormData = ScormData()
    private var isArticle = false
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Absolute path of the course folder the package is decrypted into; the launcher path is built
     * relative to it.
     */
    private var filePathNew: String? = null
    /**
     * Starts as the imsmanifest.xml path, then is replaced by the launcher page path in
     * getIndexFilePath; getPath returns whichever value is current.
     */
    private var courseLauncherFile: String? = null
    private var previousOrientation: Int = 0
    private var rotating: Boolean = false
    /**
     * lessionLocation, suspend_data, sessionTime and lastViewed keep the last values the page
     * reported in this session, so each save can copy them in and one key update does not blank
     * the others.
     */
    private var lessionLocation: String? = null
    /**
     * Name under which the bridge object is exposed to page script, so the page calls it as
     * jsinterface.setValue(key, value).
     */
    private var jsInterFaceName = "jsinterface"
    private var suspend_data: String? = null
    private var sessionTime: String? = null
    /**
     * Counts cmi.suspend_data writes made in this activity instance, starting from 0.
     */
    private var lastViewed: Int = 0
    private var lastLocation: String = ""
    var course: Course? = null
    private var aes: Cipher? = null
    var courseInString: String? = null
    private var fileRepo: FilesRepository? = null
    private var fileDecrypted: File? = null
    val localDataValidation = LocalDataValidation()

    var retakeCourseHelper = RetakeCourseHelper()

    /**
     * A method to perform the task of binding the views and adding the listeners etc.
     * @param savedInstanceState the current state of the instance
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must happen first because viewModelFactory is used a few lines below.
        AndroidInjection.inject(this)
        // Installs a VM policy built with no detections, so no VM-level StrictMode checks apply in
        // this process afterwards.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The article flag changes the toolbar title here and the message and button wording in
        // checkTakeExam.
        isArticle = intent.getBooleanExtra(Extras.IS_ARTICLE_SELECTED, false)
        if (isArticle) {
            toolbar.title = getString(R.string.take_article)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Both view models come from the same factory and are scoped to this activity, so they
        // survive rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScormPlayerViewModel::class.java)
        previewViewModel = ViewModelProviders.of(this, viewModelFactory).get(PreviewViewModel::class.java)

        webView = findViewById<View>(R.id.webview) as LollipopFixedWebView
        enableWebViewSettings(webView!!)
        // The COURSE extra is required: it is parsed from JSON into course, and later code uses
        // course!! throughout.
        courseInString = intent.getStringExtra(Extras.COURSE)
        val itemType = object : TypeToken<Course>() {}.type
        this.course = Gson().fromJson(courseInString, itemType) as Course

        // The saved-data request is made before the observer is registered; LiveData hands the
        // latest value to an observer as soon as it becomes active, so an early result is not
        // lost.
        viewModel.getSavedScormData(course!!.id)
        // Each non-null emission rebuilds the JSON snapshot and calls playScormFile, which
        // decrypts again and reloads the launcher page; a null emission does nothing.
        observer = Observer { data ->
            data?.let {
                createJsonObject(data)
                playScormFile()
            }
        }
        // The observer is tied to this activity's lifecycle; onPause removes it when the pause is
        // not a configuration change, and onResume does not register it again.
        viewModel.scormData.observe(this, observer)

        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * A method to
     * perform decryption and start playing file
     * @param resume whether playback resumes
     */
    private fun playScormFile(resume: Boolean = false) {
        // The encrypted package lives in the app-private "wcea" directory as <course id>.zip; for
        // course id 42, getDir yields .../app_wcea, giving .../app_wcea/42.zip.
        val packageZipLocation = "${applicationContext.getDir("wcea", Context.MODE_PRIVATE).absolutePath}/${course!!.id}.zip"
        val coursesDirectory = Utils.getCoursesDirectory(this)
        // mkdir creates only one level, so the courses directory is created before the per-course
        // folder inside it.
        if (coursesDirectory != null && !coursesDirectory.exists()) {
            coursesDirectory.mkdir()
        }
        val courseDirectory = File(coursesDirectory, course!!.id)
        if (!courseDirectory.exists()) {
            courseDirectory.mkdir()
        }

        val folder = courseDirectory
        this.filePathNew = folder.absolutePath

        file = File(packageZipLocation)

        val folderPath = filePathNew

        // The stored UID is passed as the key for decryption and again to ZipHandler below.
        val accessToken = Prefs.getString(Extras.UID, "")
        // Passes the package zip, the UID and the course folder to decryptAndSave; its result is
        // kept in fileDecrypted.
        fileDecrypted = NewEncryptioUtils.decryptAndSave(file, accessToken, folderPath)

        // Provisional launcher path used until playScormPackage finds courselauncher.json.
        courseLauncherFile = "${filePathNew}/imsmanifest.xml"

        // The zip is loaded on the io scheduler and its emitted value is ignored; playScormPackage
        // then runs on the main thread because it touches the WebView. Later calls reuse the
        // existing handler and play straight away.
        if (zipHandelr == null) {
            val accessToken = Prefs.getString(Extras.UID, "")
            zipHandelr = ZipHandler(file, this, accessToken)
            mCompositeDisposable.add(zipHandelr!!.loadZip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    playScormPackage(resume)
                })
        } else
            playScormPackage(resume)
    }

    /**
     * Builds the JSON the page reads through getJson. Example: suspend_data "abc", lastViewed 3,
     * lessonKey set, lessonLocation "p2", sessionTime "00:10" gives
     * {"suspend_data":"viewed3","core":{"lesson_location":"p2","session_time":"00:10"}}; only the
     * presence of suspend_data matters, not its text.
     */
    private fun createJsonObject(scormData: ScormData) {
        this.jsonObject = JSONObject()

        if (scormData.suspend_data != null) jsonObject!!.put("suspend_data","viewed${scormData.lastViewed}")
        // core is added when either lessonKey or sessionKey is set, with the same two fields in
        // both cases; JSONObject.put with a null value leaves that name out, so a missing location
        // or time is simply absent.
        if (scormData.lessonKey != null) {
            val core: JSONObject = JSONObject()
            core.put("lesson_location", scormData.lessonLocation)
            core.put("session_time", scormData.sessionTime)
            jsonObject!!.put("core",  core)
        } else
            if (scormData.sessionKey != null) {
                val core: JSONObject = JSONObject()
                core.put("lesson_location", scormData.lessonLocation)
                core.put("session_time", scormData.sessionTime)
                jsonObject!!.put("core",  core)
            }

        println("Json is :"+jsonObject)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun enableWebViewSettings(webview: LollipopFixedWebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView content is switched on only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)//Debugger
        }
        webview.clearCache(true)
        // An initial scale of 1 together with overview mode and a wide viewport makes the page
        // start zoomed out to fit the screen.
        webview.setInitialScale(1)
        webview.settings.builtInZoomControls = true
        webview.clearHistory()
        webview.settings.allowFileAccess = true
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        webview.settings.allowFileAccessFromFileURLs = true
        webview.settings.allowContentAccess = true

        webview.webViewClient = object : WebViewClient() {
            // The default implementation of this overload passes the request URL to the string
            // overload below, so both paths share one routing rule.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".pdf")) {
                    return false
                } else {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        val i = Intent(applicationContext, WebviewForExternalLinksActivity::class.java)
                        i.putExtra("external_link", url)
                        startActivity(i)
                        return true
                    } else {
                        return false
                    }
                }
            }
        }
        webview.webChromeClient = WebChromeClient()
        webview.settings.pluginState = WebSettings.PluginState.ON
        webview.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webview.settings.allowUniversalAccessFromFileURLs = true
        }
        // The bridge is registered before any page is loaded (loadUrl happens later in
        // getIndexFilePath), so the first page already sees the jsinterface object.
        webview.addJavascriptInterface(
                WebViewJavaScriptInterface(this),
                jsInterFaceName
        )
        webview.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
                val request = DownloadManager.Request(Uri.parse(url))
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                request.setDescription("Downloading file...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
                val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(applicationContext, "Downloading...", Toast.LENGTH_SHORT).show()
                val filter = IntentFilter()
                filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // From API 33 the receiver is registered with an explicit export flag; earlier
                // versions use the plain overload.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                    registerReceiver(onComplete, filter, null, null, Context.RECEIVER_EXPORTED)
                }else{
                    registerReceiver(onComplete, filter)
                }
            }

            // One receiver instance is shared by all downloads and shows a toast on any
            // DOWNLOAD_COMPLETE broadcast it receives.
            var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(p0: Context?, p1: Intent?) {
                    Toast.makeText(applicationContext, "Downloading Complete", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    inner class WebViewJavaScriptInterface(private val context: Context) {

        @JavascriptInterface
        fun getPath(): String? {
            // Returns the manifest path until playScormPackage swaps in the launcher page path.
            return courseLauncherFile
        }

        @JavascriptInterface
        fun getJson(): String {
            return jsonObject!!.toString()
        }

        @JavascriptInterface
        fun getSuspendedData(): String? {
            // Returns what setValue stored for cmi.suspend_data under "<course
            // id>_suspanded_data", letting the page resume from it.
            val suspenedData = Prefs.getString("${course!!.id}_suspanded_data", "")
            return suspenedData
        }

        @JavascriptInterface
        fun getLastLocation(): String? {
            // Returns what setValue stored for cmi.location (the SCORM 2004 location key) under
            // "<course id>_cmi_location".
            val cmi_loc = Prefs.getString("${course!!.id}_cmi_location", "")
            return cmi_loc
        }

        /**
         * Key checks are independent, so one call can hit several of them. Example:
         * setValue("cmi.suspend_data", "abc") stores the pref and then reaches the last branch,
         * raising lastViewed from 0 to 1 and saving. cmi.completion_status "completed" sets the
         * exam flag and shows the completion UI; the SCORM 1.2 cmi.core.lesson_status "completed"
         * only sets the flag.
         */
        @JavascriptInterface
        fun setValue(key: String, value: String) {
            println("key :"+key+" value :"+value)
            if (key == "cmi.suspend_data") Prefs.putString("${course!!.id}_suspanded_data", value)
            if (key == "cmi.location") Prefs.putString("${course!!.id}_cmi_location", value)
            if (key == "cmi.completion_status" && value == "completed") {
                Prefs.putBoolean("${course!!.id}_exam_enabled", true)
                // manageCompleteEvent posts its view changes with runOnUiThread because this
                // method runs on the bridge thread.
                manageCompleteEvent()
            }
            if (key == "cmi.core.lesson_status" && value == "completed") {
                Prefs.putBoolean("${course!!.id}_exam_enabled", true)
            }
            // SCORM 1.2 location updates mark progress "Complete" only when the location is
            // exactly "References"; any other value saves "InProgress".
            if (key == "cmi.core.lesson_location") {
                scormData.id = course!!.id
                scormData.lessonKey = key
                scormData.lessonLocation = value
                scormData.sessionTime = sessionTime
                lessionLocation = value
                scormData.suspend_data = suspend_data
                scormData.lastViewed = lastViewed
                if (key == "cmi.core.lesson_location" && value == "References") {
                    scormData.progressStatus = "Complete"
                } else {
                    scormData.progressStatus = "InProgress"
                }
                viewModel.saveScormData (scormData)
            } else if (key == "cmi.core.session_time") {
                scormData.id = course!!.id
                scormData.sessionKey = key
                scormData.sessionTime = value
                scormData.lessonLocation = lessionLocation
                scormData.suspend_data = suspend_data
                scormData.lastViewed = lastViewed
                sessionTime = value
                viewModel.saveScormData (scormData)
            } else if (key == "cmi.suspend_data") {
                scormData.id = course!!.id
                // lastViewed grows by one for every suspend_data write and feeds the "viewed<n>"
                // value in the next JSON snapshot.
                lastViewed = lastViewed + 1
                scormData.sessionTime = sessionTime
                scormData.lessonLocation = lessionLocation
                scormData.suspend_data = value
                scormData.lastViewed = lastViewed
                suspend_data = value
                viewModel.saveScormData(scormData)
            }
        }

        @JavascriptInterface
        fun sendJson(value: Any) {
        }

        @JavascriptInterface
        fun getValue(key: String, value: String) {
        }

    }

    private fun playScormPackage(resume: Boolean = false) {
        // The launcher page name is looked up from courselauncher.json inside the loaded zip; a
        // null or empty result counts as a failed load.
        val newLauncherFile = ScormPlayerUtils.getNewLauncherFile(this.zipHandelr, "courselauncher.json")
        when {
            (newLauncherFile != "" && newLauncherFile != null) -> {
                this.courseLauncherFile = this.getIndexFilePath(newLauncherFile, resume)
            }
            else -> {
                setAnalyticsForCourseFailed()
            }
        }
    }

    private fun setAnalyticsForCourseFailed() {
        com.zallalio.wcea.prefs.Prefs.getFirstName(applicationContext)
        com.zallalio.wcea.prefs.Prefs.getLastName(applicationContext)
        // Logs a failure event with the course name and resource URL, then tells the user the
        // launcher file could not be found.
        FireBaseAnalyticsHandler.courseFailToLoadEvent(applicationContext,"course_failed_to_load",course!!.name,course!!.scorm_resources_url)
        Toast.makeText(applicationContext, this.getString(R.string.unable_to_find_laucher_file), Toast.LENGTH_LONG).show()
    }

    private fun getIndexFilePath(launcherFile: String, resume: Boolean = false): String? {
        val file = launcherFile
        courseLauncherFile = "${filePathNew}/$file"

        val url = "file:///$courseLauncherFile"
        webView!!.loadUrl(url)
        return courseLauncherFile

    }

    /**
     * Shows the completion message, then refreshes the follow-up buttons; checkData posts its own
     * work to the UI thread.
     */
    private fun manageCompleteEvent() {
        runOnUiThread {
            findViewById<LinearLayout>(R.id.completeStudyMessageView).visibility = View.VISIBLE
        }
        checkData()
    }

    /**
     * Runs on resume and on course completion to set up the exam, evaluation and self-verify
     * buttons from local exam data and the view models' LiveData.
     */
    private fun checkData() {
        runOnUiThread {
            checkTakeExam()
            val isExam = localDataValidation.isExamExist(applicationContext, course!!.id)
            if (isExam) {
                // Only here, when an exam exists, can strict mode enable the take-exam button.
                checkIfCourseTaken(course!!.is_scorm_completed_event_available)

                previewViewModel.getPassedStatus(course!!.id)
                previewViewModel.passedStatus.observe(this, Observer {
                    // The evaluation button shows only when the passed status is "true" (case
                    // ignored) and an evaluation exists locally; otherwise it is hidden.
                    if (it.equals("true", true)) {
                        var isEvaluation = localDataValidation.isEvaluationExist(applicationContext, course!!.id)
                        if (isEvaluation) {
                            findViewById<Button>(R.id.id_evaluation).visibility = View.VISIBLE
                        } else {
                            findViewById<Button>(R.id.id_evaluation).visibility = View.GONE
                        }
                    } else {
                        findViewById<Button>(R.id.id_evaluation).visibility = View.GONE
                    }
                })
            }

            // Placeholder limits of 0 of 5 attempts give the button a handler at once; the
            // examData observer rebinds it with real values when they arrive.
            var maxAttempt = 5
            var noOfAttempt = 0
            setTakeExamButton(noOfAttempt, maxAttempt)
            previewViewModel.getExamData(course!!.id)
            previewViewModel.examData.observe(this, Observer {
                maxAttempt = it.maxAttempt
                noOfAttempt = it.numberOfAttempts
                setTakeExamButton(noOfAttempt, maxAttempt)
            })
            val button = findViewById<Button>(R.id.id_evaluation)
            // The evaluation button opens EvaluationActivity with the course and learning path,
            // then closes the player.
            button.click {
                FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "take_eval_btn_clicked", Bundle())
                val intent = Intent(this, EvaluationActivity::class.java)
                intent.putExtra("courseId", course!!.id)
                intent.putExtra("courseName", course!!.name)
                intent.putExtra(Extras.LEARNING_PATH_ID, getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                intent.putExtra(Extras.COURSE, courseInString)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The click handler captures the attempt counts passed in at bind time. When an exam is
     * available it empties the <id>_exam extraction folder (deleted and recreated only if it
     * already exists) and opens ExamView with the zip path and an unzip location ending in "/";
     * otherwise it offers to retake the course.
     */
    private fun setTakeExamButton(noOfAttempt: Int, maxAttempt: Int) {
        val button = findViewById<Button>(R.id.take_exam)
        button.click {
            FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "take_exam_btn_clicked", Bundle())
            val isExamExist = retakeCourseHelper.checkExamAvailable(course!!, noOfAttempt, maxAttempt, this, false)
            if (isExamExist) {
                previewViewModel.getExamData(course!!.id)
                val fileFolder = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                val filePath = fileFolder.absolutePath + "/${course!!.id}_exam.zip"
                var unzipLocation = fileFolder.absolutePath + "/${course!!.id}_exam/"
                var destinationPath = fileFolder.absolutePath + "/${course!!.id}_exam"
                var destinationPathFile = File(destinationPath)
                if (destinationPathFile.exists()) {
                    destinationPathFile.deleteRecursively()
                    destinationPathFile.mkdir()
                }
                val intent = Intent(this, ExamView::class.java)
                intent.putExtra("CurrentLocation", filePath)
                intent.putExtra("UnzipLocation", unzipLocation)
                intent.putExtra("Attempt", noOfAttempt)
                intent.putExtra("courseId", course!!.id)
                intent.putExtra(Extras.COURSE, courseInString)
                startActivity(intent)
                finish()
            } else {
                DialogUtils.showAlert(this, R.string.app_name, R.string.no_exam_attempt_take_course_again, R.string.ok) { _, _ ->
                    retakeCourse(noOfAttempt)
                }

            }
        }
    }

    /**
     * Greys out and disables take-exam, refreshes exam data, then closes the player.
     */
    private fun retakeCourse(noOfAttempt: Int) {
        findViewById<Button>(R.id.take_exam).isEnabled = false
        (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg_gray)
        previewViewModel.getExamData(course!!.id)
        finish()
    }

    /**
     * Enables take-exam only when the completed-event flag is exactly 1 and strict mode is on;
     * getIsStrictMode must return non-null here because of the !!.
     */
    private fun checkIfCourseTaken(is_scorm_completed_event_available: Int?) {
        if (is_scorm_completed_event_available != null) {
            if (is_scorm_completed_event_available == 1) {
                val ifStrictMode = com.zallalio.wcea.prefs.Prefs.getIsStrictMode(applicationContext)
                if (ifStrictMode!!) {
                    findViewById<Button>(R.id.take_exam).isEnabled = true
                    (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg)
                }
            }
        }
    }

    /**
     * With an exam, take-exam shows and self-verify hides; without one, self-verify shows with a
     * message built from the completed text, "article" or "course", ". ", and the evaluate text
     * when an evaluation exists.
     */
    private fun checkTakeExam() {
        var isExam = localDataValidation.isExamExist(applicationContext, course!!.id)
        if (isExam) {
            findViewById<Button>(R.id.take_exam).visibility = View.VISIBLE
            findViewById<Button>(R.id.id_self_verify).visibility = View.GONE
        } else {

            findViewById<Button>(R.id.take_exam).visibility = View.GONE
            findViewById<Button>(R.id.id_self_verify).visibility = View.VISIBLE
            var messageStart = this.resources.getString(R.string.you_have_completed_the_course)
            var messageEnd = messageStart + this.resources.getString(if (isArticle) R.string.article else R.string.course) + ". "
            var isEvaluation = localDataValidation.isEvaluationExist(applicationContext, course!!.id)
            if (isEvaluation) {
                messageEnd += this.resources.getString(R.string.evaluate_to_obtain_your_certificate)
                if (isArticle) {
                    findViewById<Button>(R.id.id_self_verify).text = this.resources.getString(R.string.evaluate_article)
                } else {
                    findViewById<Button>(R.id.id_self_verify).text = this.resources.getString(R.string.evaluate_course)
                }
            }
            findViewById<TextView>(R.id.messageBox).text = messageEnd
        }
        // Set by the observer below once the read status is "InProgress" (case ignored) and never
        // reset; the self-verify click reads its value at click time.
        var isReadInProgress = false
        try {
            previewViewModel.getCourseReadStatus(course!!.id)
            previewViewModel.courseReadStatus.observe(this, Observer {
                if (it != null) {
                    if (it.equals("InProgress", true)) {
                        isReadInProgress = true
                    }
                }
            })
        } catch (e: Exception) {
        }
        val button = findViewById<Button>(R.id.id_self_verify)
        button.click {
            // In strict mode with the completed-event flag at 1, self-verify also needs the
            // exam-enabled pref that setValue sets on completion; in every other case it is
            // allowed.
            var isExamEnablesReader = true
            if (course!!.is_scorm_completed_event_available != null) {
                if (course!!.is_scorm_completed_event_available == 1) {
                    val ifStrictMode = com.zallalio.wcea.prefs.Prefs.getIsStrictMode(applicationContext)
                    if (ifStrictMode!!) {
                        isExamEnablesReader = Prefs.getBoolean("${course!!.id}_exam_enabled", false)
                    }
                }
            }
            // RatingActivity opens only when reading is in progress and the gate passed; otherwise
            // an alert matching article or course explains why.
            if (isReadInProgress && isExamEnablesReader) {
                var intent = Intent(this, RatingActivity::class.java)
                intent.putExtra("courseId", course!!.id)
                intent.putExtra("from", "preview_activity")
                intent.putExtra("examPassed", false)
                intent.putExtra(Extras.COURSE, courseInString)
                intent.putExtra(Extras.LEARNING_PATH_ID, getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticle)
                startActivity(intent)
                finish()
            } else {
                if (isArticle) {
                    DialogUtils.showAlert(this, R.string.app_name, R.string.plz_read_article_before, R.string.ok) { _, _ -> }
                } else {
                    DialogUtils.showAlert(this, R.string.app_name, R.string.please_take_course_first, R.string.ok) { _, _ -> }
                }

            }
        }
        // If a pre-test exists but has not been taken, take-exam is left untouched. Otherwise the
        // in-memory course is marked read InProgress and downloaded Complete, and take-exam is
        // enabled when the completed-event flag is 0 or null; a flag of 1 leaves enabling to
        // checkIfCourseTaken.
        val isPreTestExists = localDataValidation.isPreTestExist(applicationContext, course!!.id)
        if (isPreTestExists) {
            val isPreTestTaken = Prefs.getBoolean("${course!!.id}_PreTest", false)
            if (isPreTestTaken) {
                course!!.isReadStatus = "InProgress"
                course!!.isDownload = "Complete"
                if (course!!.is_scorm_completed_event_available != null) {
                    if (course!!.is_scorm_completed_event_available == 0) {
                        findViewById<Button>(R.id.take_exam).isEnabled = true
                        (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg)
                    }
                } else {
                    findViewById<Button>(R.id.take_exam).isEnabled = true
                    (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg)
                }
            }
        } else {
            course!!.isReadStatus = "InProgress"
            course!!.isDownload = "Complete"
            if (course!!.is_scorm_completed_event_available != null) {
                if (course!!.is_scorm_completed_event_available == 0) {
                    findViewById<Button>(R.id.take_exam).isEnabled = true
                    (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg)
                }
            } else {
                findViewById<Button>(R.id.take_exam).isEnabled = true
                (findViewById<Button>(R.id.take_exam)).setBackgroundResource(R.drawable.button_bg)
            }
        }
    }

    /**
     * A method to perform the task after the acticity pauses
     */
    override fun onPause() {
        super.onPause()
        // Skipped during rotation so the decrypted files and the observer survive the
        // configuration change; otherwise deletion of the decrypted package is queued, the pause
        // is recorded for onResume, and further ScormData emissions stop re-running playScormFile.
        if (!isChangingConfigurations) {
            val serviceIntent = Intent(this, DeleteDecryptedPackageService::class.java)
            DeleteDecryptedPackageService.enqueueWork(this, serviceIntent)
            viewModel.playerPaused = true
            viewModel.scormData.removeObservers(this)
        }
    }

    /**
     * A method to perform the task after the acticity resumes
     */
    override fun onResume() {
        super.onResume()
        // the pause deleted the decrypted package; the page goes on reading its files
        if (viewModel.playerPaused) fileDecrypted = NewEncryptioUtils.decryptAndSave(file, Prefs.getString(Extras.UID, ""), filePathNew)
        // Runs on every resume, including the first, so the buttons always reflect the current
        // exam, evaluation and read state.
        checkData()
    }

    /**
     * A method to perform the task after the acticity destroys
     */
    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this activity across rotation, so the pause flag is cleared
        // to stop a new instance from decrypting again in its first onResume.
        viewModel.playerPaused = false
        // clear stops the zip-loading subscription, and dispose makes the container reject
        // anything added later.
        mCompositeDisposable.clear()
        mCompositeDisposable.dispose()
        zipHandelr = null
    }

    /**
     *
     * A method to perform the task after the instance state saves
     * @param outState the bundle to save the instance state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's back/forward state goes into the same bundle and is read back in
        // onRestoreInstanceState.
        webView!!.saveState(outState)
    }

    /**
     *
     * A method to perform the task after the instance state is restored
     * @param savedInstanceState the bundle holding the restored instance state
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView!!.restoreState(savedInstanceState)
    }

    /**
     * A method to return id of layout
     * @return id of layout
     */
    override fun getLayoutId(): Int {
        return R.layout.scorm_player_activity
    }
}
