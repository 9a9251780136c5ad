/*
 * Plays an encrypted course package inside a WebView and records the learner's progress as the
 * course script reports it. The course comes from the intent as JSON, and saved progress is
 * requested from the view model. When that progress arrives it becomes a JSON object, the package
 * is decrypted into a per-course folder, the zip is loaded off the main thread, and the launcher
 * page named in courselauncher.json is loaded as a file URL. The page talks back through a
 * JavaScript bridge named "jsinterface", which serves it paths and saved values and stores what it
 * reports in preferences and the view model. Pausing, unless for a configuration change, queues
 * package deletion and stops observing, and resuming decrypts again.
 */
package com.zallalio.wcea.presentation.learning_path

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
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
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
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerViewModel
import com.zallalio.wcea.presentation.scorm_player.WebviewForExternalLinksActivity
import com.zallalio.wcea.services.DeleteDecryptedPackageService
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.LollipopFixedWebView
import com.zallalio.wcea.utils.ScormPlayerUtils
import com.zallalio.wcea.utils.Utils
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

class ScormPlayerForLearningPathActivity : BaseActivity() {

    private var webView: LollipopFixedWebView? = null
    private lateinit var jsonObject: JSONObject
    private var file: File? = null
    /**
     * Holds what decryptAndSave returned; onResume replaces it after a real pause.
     */
    private var fileDecrypted: File? = null
    /**
     * Set to the manifest path in playScormFile, then to the launcher page path by
     * getIndexFilePath; the bridge's path getter returns whichever is current.
     */
    private var courseLauncherFile: String? = null
    protected var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val START_PAGE = "http://test.com"
    private var aes: Cipher? = null
    private lateinit var viewModel: ScormPlayerViewModel
    /**
     * One instance is reused for every save; each setValue branch overwrites its fields, so a save
     * carries the latest values seen for all keys.
     */
    private val scormData = ScormData()
    private var jsInterFaceName = "jsinterface"
    private lateinit var observer: Observer<ScormData>
    /**
     * The next four fields cache the last values the page reported, so a save triggered by one key
     * still includes the others.
     */
    private var sessionTime: String? = null
    private var lessionLocation: String? = null
    private var suspend_data: String? = null
    /**
     * Counts cmi.suspend_data reports in this activity instance, starting from 0.
     */
    private var lastViewed: Int = 0
    private var lastLocation: String = ""
    private var rotating: Boolean = false
    private var previousOrientation: Int = 0

    private var filePathNew: String? = null
    private var course: Course? = null
    /**
     * Non-null once the zip load has been started, so later playScormFile calls skip loading;
     * onDestroy clears it.
     */
    private var zipHandelr: ZipHandler? = null

    private lateinit var fileRepo: FilesRepository

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeViews(savedInstanceState: Bundle?) {

        // Must run before viewModelFactory is used below.
        AndroidInjection.inject(this)


        // Installs a VM policy with no detections enabled, replacing any earlier VM policy for the
        // process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        if (intent.getBooleanExtra(Extras.IS_ARTICLE_SELECTED, false)) {
            mToolbar.title = getString(R.string.take_article)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            ScormPlayerViewModel::class.java
        )
        webView = findViewById<LollipopFixedWebView>(R.id.webview)
        enableWebViewSettings(webView!!)
        val course = intent.getStringExtra(Extras.COURSE)
        // Every later course!! assumes this extra held a course.
        this.course = Gson().fromJson(course, object : TypeToken<Course?>() {}.type)
        // Starts the load; the result arrives through the scormData LiveData observed below.
        viewModel.getSavedScormData(this.course!!.id)

        // Each non-null emission rebuilds jsonObject before playback starts, so the page's json
        // getter always sees an initialized object.
        observer = Observer { data ->
            if (data != null) {
                createJsonObject(data)
                playScormFile()
            }
        }

        viewModel.scormData.observe(this, observer)

        mToolbar.setNavigationOnClickListener { finish() }

    }


    private fun playScormFile(resume: Boolean = false) {
        // Encrypted package in the app-private "wcea" directory, named after the course id; for id
        // "123" this is .../app_wcea/123.zip.
        val filename = applicationContext.getDir("wcea", Context.MODE_PRIVATE).absolutePath + "/" + course!!.id + ".zip"
        val outputPath: File? = Utils.getCoursesDirectory(this)
        outputPath?.apply {
            if (!exists()) {
                mkdir()
            }
        }

        // mkdir creates only one level, which is why the courses directory is created first.
        val outPathFile = File(outputPath, course!!.id)
        if (!outPathFile.exists()) {
            outPathFile.mkdir()
        }


        filePathNew = outPathFile.absolutePath
        file = File(filename)
        // The UID preference, or an empty string, is passed as the key, and output goes into the
        // course folder.
        fileDecrypted = NewEncryptioUtils.decryptAndSave(file!!, Prefs.getString(Extras.UID, ""), filePathNew)
        // This is the path the page gets if it asks before the launcher page is resolved.
        courseLauncherFile = "$filePathNew/imsmanifest.xml"
        // The observer can fire more than once; only the first call loads the zip, and later calls
        // go straight to playback.
        if (zipHandelr == null) {
            zipHandelr = ZipHandler(file!!, this, Prefs.getString(Extras.UID, ""))
            mCompositeDisposable.add(
                zipHandelr!!.loadZip().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        playScormPackage(resume)
                    })
        } else {
            playScormPackage(resume)
        }


    }

    /**
     * Builds the JSON the page reads through the json getter. For example, with suspend_data set
     * and lastViewed 3, the result is {"suspend_data":"viewed3", "core":{...}} when a lesson or
     * session key is present. The core object is added when either key is non-null, and both
     * branches write the same two fields.
     */
    private fun createJsonObject(scormData: ScormData) {
        jsonObject = JSONObject()
        if (scormData.suspend_data != null) {
            jsonObject.put("suspend_data", "viewed" + scormData.lastViewed)
        }
        if (scormData.lessonKey != null) {
            val jsonObjectCore = JSONObject()
            jsonObjectCore.put("lesson_location", scormData.lessonLocation)
            jsonObjectCore.put("session_time", scormData.sessionTime)
            jsonObject.put("core", jsonObjectCore)
        } else if (scormData.sessionKey != null) {
            val jsonObjectCore = JSONObject()
            jsonObjectCore.put("lesson_location", scormData.lessonLocation)
            jsonObjectCore.put("session_time", scormData.sessionTime)
            jsonObject.put("core", jsonObjectCore)
        }
        System.out.println("Json is :" + jsonObject)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun enableWebViewSettings(webView: LollipopFixedWebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        webView.clearCache(true)
        // Together with overview mode and wide viewport, a scale of 1 makes the page fit the
        // screen width.
        webView.setInitialScale(1)
        webView.settings.builtInZoomControls = true
        webView.clearHistory()
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccessFromFileURLs = true
        webView.settings.allowContentAccess = true

        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Routes links in this order: any URL ending in ".pdf" stays in this WebView, other
            // http or https URLs open WebviewForExternalLinksActivity, and everything else, such
            // as file URLs, stays here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                if (url.endsWith(".pdf")) {
                    return false
                } else if (url.startsWith("http://") || url.startsWith("https://") ) {
                    val intent = Intent(applicationContext, WebviewForExternalLinksActivity::class.java)
                    intent.putExtra("external_link", url)
                    startActivity(intent)
                    return true
                }

                return false
            }
        }
        webView.setWebChromeClient(WebChromeClient())
        webView.settings.pluginState = WebSettings.PluginState.ON
        // This second assignment is the one that takes effect.
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.settings.allowUniversalAccessFromFileURLs = true
        }
        // The page reaches the bridge as window.jsinterface, for example
        // window.jsinterface.setValue("cmi.location", "p2").
        webView.addJavascriptInterface(
            WebViewJavaScriptInterface(
                this
            ), jsInterFaceName
        )

        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String, userAgent: String,
                contentDisposition: String, mimetype: String,
                contentLength: Long
            ) {
                // The title and the saved file name are both guessed from the URL, content
                // disposition and MIME type, and the file goes to public Downloads.
                val request = DownloadManager.Request(Uri.parse(url))
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                request.setDescription("Downloading file...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                        url, contentDisposition,
                        mimetype
                    )
                )
                val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(
                    applicationContext, "Downloading...",
                    Toast.LENGTH_SHORT
                ).show()
                // A receiver is registered on every download start, and it shows a toast for any
                // download-complete broadcast.
                val filter = IntentFilter()
                filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // From API 33 the exported flag is passed explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(onComplete, filter, null,
                        null, RECEIVER_EXPORTED)
                } else {
                    registerReceiver(onComplete, filter)
                }
            }

            var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Toast.makeText(
                        applicationContext, "Downloading Complete",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Inner class, so its getters read the activity's current fields whenever the page calls them.
     */
    inner class WebViewJavaScriptInterface(private val context: Context) {
        @get:JavascriptInterface
        val path: String?
            get() = courseLauncherFile

        @get:JavascriptInterface
        val json: String
            get() = jsonObject.toString()

        /**
         * Reads what setValue stored for cmi.suspend_data, keyed by course id; returns an empty
         * string when nothing is stored.
         */
        @get:JavascriptInterface
        val suspendedData: String
            get() = Prefs.getString(course!!.id + "_suspanded_data", "")

        /**
         * Reads what setValue stored for cmi.location, or an empty string.
         */
        @get:JavascriptInterface
        val lastLocation: String
            get() = Prefs.getString(course!!.id + "_cmi_location", "")

        /**
         * Preference writes for cmi.suspend_data, cmi.location and completion run first; then at
         * most one branch saves to the view model. For example, "cmi.core.session_time" =
         * "00:05:00" updates sessionTime and saves it along with the cached location, suspend data
         * and count.
         */
        @JavascriptInterface
        fun setValue(key: String, value: String) {
            println("key :$key value :$value")
            if (key == "cmi.suspend_data") {
                Prefs.putString(course!!.id + "_suspanded_data", value)
            }
            if (key == "cmi.location") {
                Prefs.putString(course!!.id + "_cmi_location", value)
            }
            // The SCORM 2004 completion key enables the exam and marks the learning step done; the
            // SCORM 1.2 lesson_status below only enables the exam.
            if (key == "cmi.completion_status") {
                if (value == "completed") {
                    Prefs.putBoolean(course!!.id + "_exam_enabled", true)
                    Prefs.putBoolean("learning_${course!!.id}", true)
                }
            }

            if (key == "cmi.core.lesson_status") {
                if (value == "completed") {
                    Prefs.putBoolean(course!!.id + "_exam_enabled", true)
                }
            }
            if (key == "cmi.core.lesson_location") {
                scormData.id = course!!.id
                scormData.lessonKey = key
                scormData.lessonLocation = value
                scormData.sessionTime = sessionTime
                lessionLocation = value
                scormData.suspend_data = suspend_data
                scormData.lastViewed = lastViewed

                // Only the location "References" marks progress Complete; any other location saves
                // InProgress.
                if (key == "cmi.core.lesson_location" && value == "References") {
                    scormData.progressStatus = "Complete"
                } else {
                    scormData.progressStatus = "InProgress"
                }

                viewModel.saveScormData(scormData)


            } else if (key == "cmi.core.session_time") {
                scormData.id = course!!.id
                scormData.sessionKey = key
                scormData.sessionTime = value
                scormData.lessonLocation = lessionLocation
                scormData.suspend_data = suspend_data
                scormData.lastViewed = lastViewed
                sessionTime = value
                viewModel.saveScormData(scormData)


            } else if (key == "cmi.suspend_data") {
                scormData.id = course!!.id
                // Incremented before the save, so the third report saves lastViewed 3, which
                // createJsonObject later renders as "viewed3".
                lastViewed++
                scormData.sessionTime = sessionTime
                scormData.lessonLocation = lessionLocation
                scormData.suspend_data = value
                scormData.lastViewed = lastViewed
                suspend_data = value
                viewModel.saveScormData(scormData)


            }
        }

        @JavascriptInterface
        fun getValue(
            key: String,
            value: String
        ) {
        }

        @JavascriptInterface
        fun sendJson(value: Any) {
        }
    }

    /**
     * Reads the launcher file name from courselauncher.json through the zip handler; null or empty
     * reports the failure, and otherwise the page is loaded.
     */
    private fun playScormPackage(resume: Boolean = false) {
        val launcherFile =
            ScormPlayerUtils.getNewLauncherFile(zipHandelr, "courselauncher.json")
        if (launcherFile == "" || launcherFile == null) {
            setAnalyticsForCourseFailed()
        } else {
            courseLauncherFile = getIndexFilePath(launcherFile, resume)
        }
    }

    /**
     * Logs a load-failure event with the course name and resources URL, then tells the user that
     * the launcher file was not found.
     */
    private fun setAnalyticsForCourseFailed() {
        val firstName = com.zallalio.wcea.prefs.Prefs.getFirstName(applicationContext)
        val lastName = com.zallalio.wcea.prefs.Prefs.getLastName(applicationContext)
        FireBaseAnalyticsHandler.courseFailToLoadEvent(
            applicationContext, "course_failed_to_load",
            course!!.name, course!!.scorm_resources_url
        )
        Toast.makeText(
            applicationContext,
            getString(R.string.unable_to_find_laucher_file), Toast.LENGTH_LONG
        ).show()
    }

    private fun getIndexFilePath(launcherFile: String, resume: Boolean = false): String? {
        courseLauncherFile = "$filePathNew/$launcherFile"
        webView!!.loadUrl("file:///$courseLauncherFile")
        return courseLauncherFile
    }

    override fun onPause() {
        super.onPause()
        // Rotation skips this cleanup, so the decrypted files and the observer stay in place while
        // the activity is recreated.
        if (!isChangingConfigurations) {
            val mServiceIntent = Intent(this, DeleteDecryptedPackageService::class.java)
            DeleteDecryptedPackageService.enqueueWork(this@ScormPlayerForLearningPathActivity, mServiceIntent)
            // The view model outlives the activity, so onResume can see this flag and decrypt
            // again.
            viewModel.playerPaused = true
            viewModel.scormData.removeObservers(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // the pause deleted the decrypted package; the page goes on reading its files
        if (viewModel.playerPaused) fileDecrypted = NewEncryptioUtils.decryptAndSave(file, Prefs.getString(Extras.UID, ""), filePathNew)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the disposables cancels a zip load that is still running; dropping the handler
        // means a new instance loads the zip again.
        viewModel.playerPaused = false
        mCompositeDisposable.clear()
        mCompositeDisposable.dispose()
        zipHandelr = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView state so onRestoreInstanceState can restore the page after recreation.
        webView!!.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView!!.restoreState(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.scorm_player_activity

}
