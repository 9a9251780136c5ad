/*
 * Lets a user add a live event to their external education: they enter a secret code, complete an
 * evaluation delivered as a downloaded web bundle, and submit the result. Validating the code
 * fills eventDetails through the view model, and that response triggers the fetch of
 * eventZipDetails. That in turn starts a WorkManager download, then an unzip into the app's
 * private "wcea" directory, then loading index.html into the WebView. The page reports back
 * through EvalJsInterface into getEvaluateResult, which builds an ExternalEducation record with
 * optional exam marks and posts it; a successful post closes the activity with RESULT_OK.
 * eventDetails must be set before any download or unzip step runs, because those steps dereference
 * it with !!.
 */
package com.zallalio.wcea.presentation.externanal_education

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.AddLiveEventEducationData
import com.zallalio.wcea.data.model.EventDetailsFromSecretCode
import com.zallalio.wcea.data.model.EventEvilZip
import com.zallalio.wcea.data.model.EvilState
import com.zallalio.wcea.data.model.ExternalEducation
import com.zallalio.wcea.data.model.LiveEventData
import com.zallalio.wcea.databinding.ActivityAddLiveEventBinding
import com.zallalio.wcea.download.DownloadPercentage
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.LiveDataHelper
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvalJsInterface
import com.zallalio.wcea.presentation.evaluation.EvaluateInterface
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddLiveEventViewModel
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.CustomWebView
import com.zallalio.wcea.utils.Decompress
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.utils.customToast
import com.zallalio.wcea.utils.toast
import com.pixplicity.easyprefs.library.Prefs
import dagger.android.AndroidInjection
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hosts the evaluation page and receives its callbacks as the EvaluateInterface handed to
 * EvalJsInterface.
 */
class AddLiveEvent : BaseActivity(), EvaluateInterface {

    /**
     * Set only by the secret-code observer, and only when the response has a payload. Every later
     * step (download file name, unzip paths, progress filter, submission) reads its payload with
     * !!, so it must be set first.
     */
    var eventDetails: EventDetailsFromSecretCode? = null

    lateinit var viewModel: AddLiveEventViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var workManager: WorkManager

    lateinit var binding: ActivityAddLiveEventBinding

    var liveEventCode = 876

    /**
     * True while the Yes radio is checked. It decides whether the pass-rate fields are mandatory
     * and whether their values are sent or replaced by "0".
     */
    var pasExam: Boolean = false

    /**
     * A modal spinner shared by the view model's progress flag, the unzip progress and the
     * page-load finish; the user cannot dismiss it.
     */
    lateinit var progressDialog: ProgressDialog

    override fun getLayoutId() = R.layout.activity_add_live_event

    /**
     * Sets up the views and wires each observer once. The stages run in sequence (secret code,
     * then evaluation zip, then upload result), and each stage is started by the previous one's
     * response.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must run before viewModelFactory and workManager are read below.
        AndroidInjection.inject(this)
        binding = ActivityAddLiveEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setMessage(getString(R.string.please_wait_str))
        binding.secretCode.requestFocus()
        val webView = binding.webview
        enableWebViewSettings(webView)
        val eji = EvalJsInterface(this)
        // Exposes this activity to page script under the name EvalJsInterface. The evaluation page
        // reports its result and validation messages through it, reaching getEvaluateResult and
        // showValidationPopupInMobileApps.
        binding.webview.addJavascriptInterface(eji, "EvalJsInterface")
        val builder = VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            AddLiveEventViewModel::class.java
        )
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Yes shows the exam fields and focuses pass rate. Any other checked id hides them, but
        // their text stays; it is only ignored at submit time.
        binding.passExamToggle.setOnCheckedChangeListener { _, checkId ->

            if (checkId == R.id.radioYes) {
                binding.passExamView.visibility = View.VISIBLE
                binding.passRate.requestFocus()
                pasExam = true
            } else {
                binding.passExamView.visibility = View.GONE
                pasExam = false
            }
        }

        // The flag is posted from the view model; runOnUiThread keeps show and dismiss on the main
        // thread.
        viewModel.progressShow.observe(this, { showProgress ->
            runOnUiThread {
                if (showProgress) progressDialog.show() else progressDialog.dismiss()
            }
        })

        // A response without a payload is ignored, so an invalid code leaves the form unchanged.
        // Name, date, duration and id must all be non-null, or the !! throws.
        viewModel.eventDetailsFromSecretCode.observe(this, Observer { response ->
            if (response.payload != null) {
                eventDetails = response
                binding.eventName.setText(response.payload!!.name!!)
                binding.eventDate.setText(response.payload!!.date!!)
                binding.eventDuration.setText(response.payload!!.duration!!)
                // Chains straight into fetching the evaluation bundle for this event id.
                viewModel.getEventEvilStatement(response.payload!!.id!!)
            }
        })

        // Only a response with myevalurl starts the download. The progress observer is registered
        // before the work is enqueued, so the label tracks this download from its first update.
        viewModel.eventEvilZip.observe(this, Observer { response ->
            if (response.myevalurl != null) {
                eventZipDetails = response
                addObserverForDownloadProgress()
                downloadEvilStatement()
            }
        })


        // Blank or whitespace-only codes are ignored without any message.
        binding.validCode.click {
            if (binding.secretCode.text.isNullOrBlank()) {
                return@click
            }
            viewModel.validCode(binding.secretCode.text.toString())
        }

        // Any emission is treated as a successful upload. The calling screen gets RESULT_OK with
        // the original intent, and this screen closes.
        viewModel.externalMutableLiveData.observe(this, { responseData ->
            Toast.makeText(
                this, getString(R.string.successfully_added), Toast.LENGTH_LONG
            ).show()

            setResult(RESULT_OK, intent)
            finish()
        })


        // Checked when pass rate loses focus, and only if out-of has text; non-numeric text counts
        // as 0. Example: pass rate 80 with out-of 60 gives 80 > 60, so a toast is shown and pass
        // rate is cleared.
        binding.passRate.setOnFocusChangeListener { _, b ->
            val outOf = binding.outOf.text.toString()
            if (outOf.isNotEmpty() && !b) {
                val data1 = binding.passRate.text?.toString()?.toIntOrNull() ?: 0
                val data2 = binding.outOf.text.toString().toIntOrNull() ?: 0
                if (data1 > data2) {
                    toast(getString(R.string.please_enter_valid_input), applicationContext)
                    binding.passRate.setText("")
                }
            }
        }

        // Same check from the out-of side, but without requiring out-of to be filled. Clearing
        // out-of makes it 0, so any positive pass rate is then cleared as well.
        binding.outOf.setOnFocusChangeListener { _, b ->
            if (!b) {
                val data1 = binding.passRate.text?.toString()?.toIntOrNull() ?: 0
                val data2 = binding.outOf.text.toString().toIntOrNull() ?: 0
                if (data1 > data2) {
                    toast(getString(R.string.please_enter_valid_input), applicationContext)
                    binding.passRate.setText("")
                }
            }
        }


    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun enableWebViewSettings(webView: CustomWebView) {
        webView.clearCache(true)
        webView.setInitialScale(1)
        webView.clearHistory()
        val webSettings = webView.settings
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webView.requestDisallowInterceptTouchEvent(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.allowUniversalAccessFromFileURLs = false
        }
    }

    /**
     * Runs only when DataHolder reports a connection; otherwise it shows a toast and requests
     * nothing. Storage permissions are asked for before the download starts.
     */
    private fun downloadEvilStatement() {
        if (DataHolder.getIsInternetConnected()) {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(item: MultiplePermissionsReport?) {
                        // On API 33 and above the permission report is ignored and the download
                        // starts anyway. Below that, it starts only when both permissions are
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            startDownloadWork()
                        } else {
                            item?.let {
                                if (it.areAllPermissionsGranted()) {
                                    startDownloadWork()
                                } else if (it.isAnyPermissionPermanentlyDenied) {
                                    showPermisionDialogAfterPermanentDeny()
                                }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Continues straight to the system prompt without showing an explanation.
                        token?.continuePermissionRequest()
                    }
                }).check()
        } else {
            customToast(
                resources.getString(R.string.please_check_internet_connection), this
            )
        }
    }

    /**
     * Set by the zip observer. startDownloadWork reads myevalurl from it with !!, so it must be
     * set before the download starts.
     */
    var eventZipDetails: EventEvilZip? = null

    /**
     * Offers a shortcut to this app's system settings page, where a permanently denied permission
     * can still be granted. The dialog has only a positive button.
     */
    internal fun showPermisionDialogAfterPermanentDeny() {
        AlertDialog.Builder(
            this
        ).setTitle(
            resources.getString(R.string.wcea_permission_title_str)
        ).setMessage(
            resources.getString(R.string.storage_permission_required_to_download_course)
        ).setPositiveButton(
            resources.getString(R.string.open_setting_btn_positive_str)
        ) { _, _ ->
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI carrying this app's package name selects its own details page.
            val uri: Uri = Uri.fromParts("package", packageName, null)

            intent.data = uri
            startActivity(intent)
        }.setIcon(R.mipmap.ic_launcher_new).show()
    }

    /**
     * Enqueues DownloadWorker with the bundle URL and a file name of the form id plus
     * "_evaluation"; for example, id 42 gives 42_evaluation. The progress filter and loadWebView
     * match against that same name. COURSE_ID is the first 10 characters of a random UUID, so it
     * differs on each call.
     */
    fun startDownloadWork() {
        binding.evilLoadMessage.visibility = View.VISIBLE
        binding.evilLoadMessage.text =
            resources.getString(R.string.evaluation_statement_load_message, "0%")
        val data = Data.Builder().putString(
            "COURSE_ID",
            UUID.randomUUID().toString().take(10)
        ).putString(
            "URL", eventZipDetails!!.myevalurl
        ).putString(
            "FILE_NAME", eventDetails!!.payload!!.id + "_evaluation"
        ).build()
        val workRequest: OneTimeWorkRequest = createWorkRequest(data)
        // Work is queued under one fixed name with APPEND_OR_REPLACE. A new download runs after
        // any unfinished work of that name, or replaces a chain that has failed or been cancelled.
        workManager.enqueueUniqueWork(
            getString(R.string.do_work_str), ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest
        )
        // Observed by request id and tied to this activity's lifecycle. Success moves on to
        // unzipping; failure or cancellation hides the message and shows the connection toast.
        // Enqueued and running states leave the label unchanged.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        workInfoLiveData.observe(this) { workInfo ->
            if (workInfo != null) {
                if (workInfo.state === WorkInfo.State.SUCCEEDED) {
                    binding.evilLoadMessage.visibility = View.GONE
                    println("Download finished")
                    loadWebView()
                } else if (workInfo.state === WorkInfo.State.FAILED || workInfo.state === WorkInfo.State.CANCELLED) {
                    binding.evilLoadMessage.visibility = View.GONE
                    customToast(
                        resources.getString(R.string.please_check_internet_connection), this
                    )
                }
            }
        }
    }

    /**
     * The download waits for any connected network. When the worker asks for a retry, linear
     * backoff waits 10 s, then 20 s, then 30 s and so on.
     */
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build()
    }

    fun createConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    /**
     * Unzips the downloaded id_evaluation.zip from the private wcea directory into an
     * id_evaluation/ folder and shows its index.html. An existing target folder is emptied first,
     * so files from an earlier download do not remain.
     */
    private fun loadWebView() {
        val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val destinationZipFile =
            directory.absolutePath + "/" + eventDetails!!.payload!!.id + "_evaluation.zip"
        val unzipLocation = directory.absolutePath + "/" + eventDetails!!.payload!!.id + "_evaluation/"
        val mFile = File(directory.absolutePath + "/" + eventDetails!!.payload!!.id + "_evaluation")
        if (mFile.exists()) {
            mFile.deleteRecursively()
            mFile.mkdir()
        }
        val decompress = Decompress(destinationZipFile, unzipLocation)
        // The unzip runs behind the same storage permission check as the download. A null report
        // does nothing and leaves the observer below waiting.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(item: MultiplePermissionsReport?) {
                    item?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            decompress.unzip()
                        } else {
                            if (it.areAllPermissionsGranted()) {
                                decompress.unzip()
                            } else if (it.isAnyPermissionPermanentlyDenied) {
                                showPermisionDialogAfterPermanentDeny()
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
        // Drives the spinner from the unzip status. In progress shows it, success loads the page,
        // and error hides it with a toast; other statuses are ignored.
        decompress.processLiveData.observe(
            this, Observer { response ->
                when (response.status) {
                    STATUS.IN_PROGRESS -> {
                        try {
                            // Any exception from showing the dialog is swallowed, so the observer
                            // keeps receiving statuses.
                            progressDialog.show()
                        } catch (e: Exception) {
                        }
                    }
                    STATUS.SUCCESS -> {
                        try {
                            // The bundle's entry point must be index.html at the top of the unzip
                            // folder; otherwise the unzip error toast is shown.
                            val file = File(unzipLocation + "index.html")

                            if (file.exists()) {
                                val webView = binding.webview
                                webView.loadUrl("file:///$file")
                                webView.setWebViewClient(object : WebViewClient() {
                                    override fun onPageFinished(view: WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        progressDialog.dismiss()
                                    }

                                    // Every link is loaded inside the same WebView, and true is
                                    // returned, so navigation never hands off to another app.
                                    override fun shouldOverrideUrlLoading(
                                        view: WebView?,
                                        url: String?
                                    ): Boolean {
                                        if (url != null && view != null) {
                                            view.loadUrl(url)
                                        }
                                        return true
                                    }
                                })
                                println("Complete load webview")
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.error_in_unzipping_str),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Dismissed here as well as in onPageFinished, so the spinner also
                            // closes on the missing-file path and before the page reports
                            // finishing.
                            progressDialog.dismiss()
                        } catch (e: Exception) {
                            // Failures while loading are passed to
                            // Utils.sendUncaughtExceptionFirebase and printed, and the screen
                            // stays open.
                            Utils.sendUncaughtExceptionFirebase(this, e)
                            e.printStackTrace()
                        }
                    }
                    STATUS.ERROR -> {
                        try {
                            runOnUiThread {
                                progressDialog.dismiss()
                                toast(getString(R.string.error_in_unzipping_str), this)
                            }
                        } catch (e: Exception) {

                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Blanks the WebView before a new download, then updates the load message from the shared
     * percentage stream. Only updates whose fileName contains this event's id_evaluation are
     * shown. The log line prints half the value, while the label shows it in full.
     */
    private fun addObserverForDownloadProgress() {
        binding.webview.loadUrl("about:blank")
        LiveDataHelper.getInstance()!!.observePercentage().observe(this, Observer<DownloadPercentage> { percentage ->
            if (percentage.fileName!!.contains("${eventDetails!!.payload!!.id}_evaluation")) {
                println("Progress = ${percentage.percentage / 2} / Id = ${percentage.fileName}")
                binding.evilLoadMessage.text =
                    resources.getString(
                        R.string.evaluation_statement_load_message,
                        percentage.percentage.toString() + "%"
                    )
            }
        })
    }

    /**
     * Called from page script through EvalJsInterface. The result string is passed on unchanged
     * and becomes the state text of the submission.
     */
    override fun getEvaluateResult(result: String) {
        Log.d("Result", result)
        submitEducationData(result)
    }

    /**
     * Shows page-side validation messages as a long red Snackbar on the root layout.
     */
    override fun showValidationPopupInMobileApps(result: String) {
        val sb = Snackbar.make(binding.main, result, Snackbar.LENGTH_LONG)
        val snackView = sb.view
        snackView.setBackgroundColor(Color.RED)
        sb.show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun submitEducationData(result: String) {
        if (pasExam) {
            if (binding.passRate.text.isNullOrEmpty()) {
                toast(getString(R.string.please_fill_all_mandatory_fields), this)
                return
            }

            if (binding.outOf.text.isNullOrEmpty()) {
                toast(getString(R.string.please_fill_all_mandatory_fields), this)
                return
            }

            if (binding.examAttempts.text.isNullOrEmpty()) {
                toast(getString(R.string.please_fill_all_mandatory_fields), this)
                return
            }
        }

        // Fields are parsed whenever they are filled, but the values are sent only when pasExam is
        // true; otherwise all three go out as "0". Example: with exam mode off and out-of 50, "0"
        // is still sent.
        var marks = 0
        if (!binding.passRate.text.isNullOrEmpty())
            marks = binding.passRate.text.toString().toInt()
        var totalMarks = 0
        if (!binding.outOf.text.isNullOrEmpty())
            totalMarks = binding.outOf.text.toString().toInt()

        var attempNumber = 0
        if (!binding.examAttempts.text.isNullOrEmpty())
            attempNumber = binding.examAttempts.text.toString().toInt()

        // Every payload field read here must be non-null; a missing one throws at submit.
        val liveEventData = LiveEventData(
            eventDetails!!.payload!!.secretCode!!,
            eventDetails!!.payload!!.name!!,
            eventDetails!!.payload!!.id!!,
            eventDetails!!.payload!!.date!!
        )

        val evilState = EvilState(eventDetails!!.payload!!.id!!, result)

        // The completion date is today, formatted in the device locale as day, abbreviated month
        // and four-digit year.
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val externalEducation = ExternalEducation(
            eventDetails!!.payload!!.name!!,
            eventDetails!!.payload!!.duration!!,
            "Live Event",
            "C",
            simpleDateFormat.format(Date()),
            eventDetails!!.payload!!.credits!!,
            "1",
            if (pasExam) marks.toString() else "0",
            if (pasExam) totalMarks.toString() else "0",
            if (pasExam) attempNumber.toString() else "0",
            liveEventData,
            evilState
        )

        val externalEducationList = listOf(externalEducation)

        val externalEducationData = AddLiveEventEducationData(externalEducationList)
        // Connectivity is checked again at submit time. When offline, a toast is shown and the
        // result is not kept, so the page must report again to retry.
        if (InternetConnectionHelper.isConnected(this)) {
            viewModel.addExternalEducation(
                Prefs.getString(
                    Extras.USER_DATA, null
                ), externalEducationData
            )
        } else {
            customToast(
                resources.getString(R.string.please_check_internet_connection), this
            )
        }
    }
}
