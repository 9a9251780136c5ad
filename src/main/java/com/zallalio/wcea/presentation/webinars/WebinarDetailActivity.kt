/*
 * Shows one webinar course, passed in as JSON, and handles registration, joining, downloading the
 * exam, taking it and rating it from one screen. initializeViews parses the course and reads the
 * registration state either from intent extras or from network lookups. It then attaches observers
 * to the view model's LiveData streams, which update the register button, the places-left text,
 * the download layout and the download progress as responses arrive. The fields
 * isRegisteredToWebinar, zoomLink, isDownloading and isDownloaded are shared by click handlers,
 * observers and Rx callbacks, so their values depend on which response came last. A download asks
 * the view model for the encrypted course, queues each returned URL as WorkManager work and
 * follows a percentage stream. A finished exam is stored as a Prefs flag keyed by course id, and
 * deleting clears it and restarts the screen.
 */
package com.zallalio.wcea.presentation.webinars

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.webinar.NumberOfRegistrantsResponse
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse
import com.zallalio.wcea.download.DownloadPercentage
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.LiveDataHelper
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.preview.AccreditorsInfoAdapter
import com.zallalio.wcea.presentation.preview.DisclosureAdapter
import com.zallalio.wcea.presentation.rating.RatingActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.CourseCategoryHelper
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.customToast
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.webinar_detail.*

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import javax.inject.Inject

/**
 * Screen built on BaseActivity's two hooks: getLayoutId supplies the layout, and initializeViews
 * does all setup, wiring and first requests.
 */
class WebinarDetailActivity : BaseActivity() {

    /**
     * Used directly by getWebinarExam and getAllRegisteredWebinars; every other request goes
     * through the view model.
     */
    @Inject
    lateinit var apiInterface: ApiInterface

    /**
     * Assigned in initializeViews after injection; every LiveData observer in this class hangs off
     * this instance.
     */
    lateinit var webinarsDetailViewModel: WebinarDetailViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Parsed from the Extras.COURSE JSON in initializeViews; every handler and helper reads it, so
     * nothing may touch it before that parse.
     */
    private lateinit var dataItem: Course
    /**
     * Gates the join button. Set from the intent extra, from the ads "map" extra, or from the
     * registered-webinars response, whichever path runs.
     */
    private var isRegisteredToWebinar = false
    /**
     * Set at 100% progress or from isExamExist at startup, and cleared when the downloads are
     * deleted.
     */
    private var isExamDownloaded = false
    /**
     * Passed to Uri.parse when joining. It stays null if none of the registration sources supplied
     * a join URL.
     */
    private var zoomLink: String? = null
    /**
     * Keeps downloadWebinar from sending a second encrypted-course request. It is cleared on an
     * error response or when the exam reaches 100%.
     */
    private var isDownloading = false
    /**
     * Loaded from the Prefs boolean keyed by the raw course id. While true, the download button
     * opens the delete dialog instead of downloading.
     */
    private var isDownloaded = false

    /**
     * Injected and used only by startDownloadWork to queue and watch download requests.
     */
    @Inject
    lateinit var workManager: WorkManager

    /**
     * Order matters here. Injection comes first, then the view model, then the course parse, then
     * the registration state, then the listeners and observers. Stored download state is restored
     * last.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById(R.id.toolbar_webinar_detail))
        AndroidInjection.inject(this)
        webinarsDetailViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(WebinarDetailViewModel::class.java)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This outer json is also captured by the courseUrlData observer below and passed to every
        // download job as the course string. The json declared inside the ads branch only shadows
        // it within that block.
        val json = intent.getStringExtra(Extras.COURSE)
        val gson = Gson()
        dataItem =
            gson.fromJson<Course>(json, object : TypeToken<Course>() {}.type)

        val categoryHelper = CourseCategoryHelper()
        val categoryLabelView = findViewById<LinearLayout>(R.id.categoryView)
        val categoryName = findViewById<TextView>(R.id.categoryName)
        categoryHelper.showCategoryLabelIfNeeded(dataItem, categoryLabelView, categoryName)

        // Path taken when opened with is_from_ads. The pending-exam list is fetched here, and
        // registration comes from the "map" extra or, if that is missing, from the server.
        if (intent.getBooleanExtra("is_from_ads", false)) {
            getWebinarExam(apiInterface, dataItem.id, this)
            val json = intent.getStringExtra("map")
            if (json != null && json != "") {
                // The map extra is a JSON object keyed by course id, where each entry carries the
                // webinar's join URL.
                val infoMap =
                    gson.fromJson<HashMap<String, PayloadItem>>(json, object :
                        TypeToken<HashMap<String, PayloadItem>>() {}.type)
                if (infoMap != null) {
                    // The presence of this course's id is the only test for registration on this
                    // path; the entry's value only supplies the zoom link.
                    if (infoMap.containsKey(dataItem.id)) {
                        register.visibility = View.GONE
                        isRegisteredToWebinar = true
                        zoomLink = infoMap[dataItem.id]?.webinarZoomJoinUrl
                    }
                }
            } else {
                // Disabled until a server answer arrives. Both the success and the error callbacks
                // in getAllRegisteredWebinars enable it again.
                register.isEnabled = false
                getAllRegisteredWebinars(apiInterface, dataItem.id, this)
            }
        } else {
            // Normal entry from the list screen. The registration flag, the pending-exam ids and
            // the join link all come from extras, with no network call.
            isRegisteredToWebinar = intent.getBooleanExtra(Extras.IS_REGISTERED_TO_WEBINAR, false)
            if (isRegisteredToWebinar) {
                register.visibility = View.GONE
            }
            val pendingWebinars = intent.getStringArrayListExtra(Extras.PENDING_WEBINARS)
            zoomLink = intent.getStringExtra("zoom_link")
            // The download layout is shown only when the pending list holds this course id;
            // otherwise it keeps its layout default.
            if (pendingWebinars != null && pendingWebinars.size > 0) {
                if (pendingWebinars.contains(dataItem.id)) {
                    download_webinar_layout.visibility = View.VISIBLE
                }
            }
        }

        // The key is the bare course id, which raiseAlertDialog resets and the 100% progress
        // handler sets.
        isDownloaded = Prefs.getBoolean(dataItem.id, false)
        updateData(dataItem)
        // Requests the registrants count; the answer arrives on registrantsInfoLiveData and fills
        // the places-left text.
        getWebinarDetail(dataItem)

        // Goes through goForDownload(true), so the premium purchase check runs before
        // registerToWebinar.
        register.setOnClickListener {
            goForDownload(true)
        }

        join.setOnClickListener {
            // isPremiumCourse and premiumPackage were filled by updateData above. Unpurchased
            // premium courses get the purchase dialog and stop here, in the same way as the other
            // gated buttons.
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(dataItem)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@setOnClickListener
                }
            }
            // Only a registered user is sent on. The stored zoomLink is opened with ACTION_VIEW,
            // so whatever app handles that URI takes over.
            if (isRegisteredToWebinar) {
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "webinar_joined",
                    Bundle()
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(zoomLink)
                    )
                )
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.please_register_to_webinar),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        take_exam_webinar.setOnClickListener {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(dataItem)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@setOnClickListener
                }
            }
            // The app-private "wcea" directory. The exam zip is expected at <dir>/<id>_exam.zip,
            // the same path isExamExist and deleteExam check.
            val location = applicationContext.getDir("wcea", AppCompatActivity.MODE_PRIVATE)
            val examZipLoc =
                location.absolutePath + "/" + dataItem.id + "_exam.zip"
            val examUnzipLoc = location.absolutePath + "/" + dataItem.id + "_exam/"
            // Reset the unzip folder before the exam is opened
            var file =
                File(location.absolutePath + "/" + dataItem.id + "_exam")
            // The folder is recreated only when it already existed; a missing folder is left for
            // the exam screen to create.
            if (file.exists()) {
                file.deleteRecursively()
                file.mkdir()
            }
            // ExamView gets the zip path, the unzip path, the course id and the course
            // re-serialized to JSON.
            val i = Intent(this@WebinarDetailActivity, ExamView::class.java)
            i.putExtra("CurrentLocation", examZipLoc)
            i.putExtra("UnzipLocation", examUnzipLoc)
            i.putExtra("Attempt", 5)
            i.putExtra("courseId", dataItem.id)
            val gson = Gson()
            val json = gson.toJson(dataItem)
            i.putExtra(Extras.COURSE, json)
            startActivity(i)
        }

        // Opens the rating screen as if coming from the preview flow, with examPassed false and
        // the webinar flag set.
        rate_webinar.setOnClickListener {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(dataItem)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@setOnClickListener
                }
            }
            val i = Intent(this, RatingActivity::class.java)
            i.putExtra("courseId", dataItem.id)
            i.putExtra("from", "preview_activity")
            i.putExtra("examPassed", false)
            i.putExtra(Extras.IS_WEBINAR_SELECTED, true)
            val gson = Gson()
            val json = gson.toJson(dataItem)
            i.putExtra(Extras.COURSE, json)
            startActivity(i)
        }

        // Registration result. On success the register button is hidden, and the registrants count
        // and the registered list are fetched again; the list supplies isRegisteredToWebinar and
        // the join link.
        webinarsDetailViewModel.registerResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    // On failure only a generic toast is shown; the register button stays visible,
                    // so the user can tap it again.
                    Toast.makeText(applicationContext, getString(R.string.server_error_str), Toast.LENGTH_LONG)
                        .show()
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    register.visibility = View.GONE
                    // Leaves a true flag under Extras.REFRESH_TO_WEBINARS for any screen that
                    // reads it.
                    Prefs.putBoolean(Extras.REFRESH_TO_WEBINARS, true)
                    Toast.makeText(
                        this,
                        getString(R.string.successfully_register_to_webinar),
                        Toast.LENGTH_LONG
                    ).show()
                    getWebinarDetail(dataItem)
                    getAllRegisteredWebinars(apiInterface, dataItem.id, this)
                }

                else -> {}
            }
        })

        // Registrants count result, used to compute and show the places still free and to disable
        // registering when none are left.
        webinarsDetailViewModel.registrantsInfoLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    // On error the button is disabled only when the course's own maximum is zero
                    // or less. The value is force-unwrapped, so this branch expects a non-null
                    // maximum.
                    if (dataItem.webinar_maximum_attendees!! <= 0) {
                        register.setBackgroundColor(
                            resources.getColor(
                                R.color.gray_600
                            )
                        )
                        register.isEnabled = false
                    }
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    var placesLeft: Int? = null
                    if (it.data != null) {
                        val registrants = it.data as NumberOfRegistrantsResponse
                        if (registrants != null && registrants.payload != null && registrants.payload!!.totalRecords!=null) {
                            // Example: a maximum of 50 with totalRecords 48 shows "2" places left.
                            // placesLeft is null when webinar_maximum_attendees is null.
                            // Registration is disabled when no places are left.
                            placesLeft =
                                dataItem.webinar_maximum_attendees?.minus(registrants.payload!!.totalRecords!!)?.coerceAtLeast(0)
                            places_left.text =
                                getString(R.string.places_left) + " " + placesLeft
                            // Zero places left greys out and disables register. A null placesLeft,
                            // from a null maximum, leaves it enabled.
                            if (placesLeft != null && placesLeft == 0) {
                                register.setBackgroundColor(
                                    resources.getColor(
                                        R.color.gray_600
                                    )
                                )
                                register.isEnabled = false
                            }
                        }
                    } else {
                        // With no response body, the full maximum is shown as the places left. For
                        // example, a maximum of 30 shows "30", and a maximum of 0 disables
                        // registering.
                        places_left.text =
                            getString(R.string.places_left) + " " + dataItem.webinar_maximum_attendees
                        if (dataItem.webinar_maximum_attendees != null && dataItem.webinar_maximum_attendees == 0) {
                            register.setBackgroundColor(
                                resources.getColor(
                                    R.color.gray_600
                                )
                            )
                            register.isEnabled = false
                        }
                    }

                }
                else -> {}
            }
        })

        // Registered-webinars result from the view model. Only the first payload entry whose
        // courseId matches is used, and the register button's visibility is not changed here.
        webinarsDetailViewModel.allRegisteredResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    if (it != null) {
                        val registeredWebinars = it.data as RegisteredWebinarsResponse
                        // The payload is force-unwrapped, so a success response is expected to
                        // carry a list; null entries are skipped.
                        for (webinarInner in registeredWebinars.payload!!) {
                            if (webinarInner != null) {
                                if (webinarInner.courseId == dataItem.id) {
                                    isRegisteredToWebinar = true
                                    zoomLink = webinarInner.webinarZoomJoinUrl
                                    break
                                }
                            }
                        }
                    }
                    // Each success fetches the registrants count again, so places-left reflects
                    // the latest registration state.
                    getWebinarDetail(dataItem)
                }
                else -> {}
            }
        })

        // Pending-exam result from the view model, filled by getPendingWebinar. The download
        // layout is shown when this course id is in the payload.
        webinarsDetailViewModel.webinarExamResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    if (it != null) {
                        val webinarsExam = it.data as WebinarExamResponse
                        if (webinarsExam.payload!!.contains(dataItem.id)) {
                            download_webinar_layout.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {}
            }
        })

        // Encrypted-course result that starts the actual downloads, or resets the download state
        // on failure.
        webinarsDetailViewModel.courseUrlData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    val err = it.data
                    if (err is ErrprResponse) {
                        // A message containing "500" gets a token refresh through
                        // Utils.getLatestToken instead of a toast. Both branches clear
                        // isDownloading, so the next tap sends a fresh request.
                        if (err.msg!!.contains("500")) {
                            Utils.getLatestToken(this, true, "PreviewActivity")
                            download_webinar_exam.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            isDownloading = false
                        } else {
                            isDownloading = false
                            download_webinar_exam.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            Toast.makeText(this, getString(R.string.download_error_str), Toast.LENGTH_LONG).show()
                        }
                    }
                    // Runs only after the ErrprResponse check, so an error of any other type only
                    // hides the loader and leaves the downloading text and progress as they are.
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    // The response can carry two URLs. The exam zip is queued as <id>_exam and the
                    // evaluation as <id>_evaluation, matching the file names the progress observer
                    // and the delete helpers use.
                    val courseData = it.data as? EncryptCourseResultModel
                    val url = courseData?.data?.examzipurl
                    val myevalurl = courseData?.data?.myevalurl
                    if (!url.isNullOrBlank()) {
                        startDownloadWork(url, json!!, false, "${dataItem.id}_exam")
                    }
                    if (!myevalurl.isNullOrBlank()) {
                        startDownloadWork(myevalurl, json!!, false, "${dataItem.id}_evaluation")
                    }
                    hideLoader()
                    // This toast shows even when both URLs are blank and nothing was queued.
                    Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
        download_webinar_exam.setOnClickListener {
            goForDownload(false)
        }

        // Restores the downloading look when the screen is reopened while DataHolder still lists
        // this course as downloading.
        if (DataHolder.downloadList.contains(dataItem.id)) {
            setDownloading()
        }
        // Progress stream shared by all downloads. Only events named <id>_exam are handled, so
        // evaluation progress does not move this screen's counter.
        LiveDataHelper.getInstance()!!.observePercentage().observe(this, object : Observer<DownloadPercentage?> {
            override fun onChanged(t: DownloadPercentage?) {
                if (t!!.fileName == "${dataItem.id}_exam") {
                    val per: Int = t.percentage
                    // At 100 the exam is marked downloaded in memory and in Prefs, the take-exam
                    // button replaces rate, and the course is passed to insertCourse.
                    if (per == 100) {
                        download_webinar_exam.text="Delete"
                        take_exam_webinar.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        rate_webinar.visibility = View.GONE
                        isExamDownloaded = true
                        isDownloaded = true
                        isDownloading = false
                        Prefs.putBoolean(dataItem.id, true)
                        // A null scorm_resources_url is replaced by an empty string, so
                        // insertCourse gets a non-null value.
                        if (dataItem.scorm_resources_url == null) {
                            dataItem.scorm_resources_url = ""
                        }
                        webinarsDetailViewModel.insertCourse(dataItem)
                    }
                    // Course downloads are shown in the upper half of the progress range
                    if (t.isCourse) {
                        // Course downloads map onto 50–100%. For example, per 40 shows 50 + 20 =
                        // 70%, per 100 shows 100%, and integer division makes per 3 show 51%.
                        progress.text = ((50 + per / 2).toString()+"%")
                    } else {
                        // Non-course downloads, which is what this screen queues with isCourse
                        // false, show the raw percentage.
                        progress.text = per.toString()+"%"
                    }
                }

            }

        })

        toolbar_webinar_detail.setNavigationOnClickListener {
            finish()
        }
        // Rebuilds the view from disk when Prefs says downloaded. A valid exam zip gives delete
        // mode with take-exam; otherwise a valid evaluation zip shows rate instead.
        if (isDownloaded) {
           isExamDownloaded = isExamExist()
            if (isExamDownloaded) {
                download_webinar_exam.text="Delete"
                take_exam_webinar.visibility = View.VISIBLE
                progress.visibility = View.GONE
                rate_webinar.visibility = View.GONE
            }
            else{
                // If neither zip is valid, nothing changes on screen. isDownloaded stays true, so
                // the download button still opens the delete dialog.
                val eval = isEvaluationExist()
                if(eval){
                       take_exam_webinar.visibility = View.GONE
                    rate_webinar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Pending-exam lookup made directly on apiInterface for the ads entry. An empty group id or
     * "0" drops the groupId query parameter, and errors are ignored.
     */
    private fun getWebinarExam(apiInterface: ApiInterface, id: String, webinarDetailActivity: Context) {
        val groupId = Prefs.getString("group_id", "")
        val webinarsUrl = if (groupId != null &&
            groupId != "" &&
            groupId != "0"
        ) {
            "https://api.learning.example/mobileApp/user/webinars/pending?groupId=" + groupId
        } else {
            "https://api.learning.example/mobileApp/user/webinars/pending"
        }
        // The stored user data string is sent as the auth value, falling back to an empty string.
        val authToken = Prefs.getString(Extras.USER_DATA, "")
        var pendingWebinarList = ArrayList<String?>()
        apiInterface.getWebinarExamResponse(authToken, webinarsUrl).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val webinarsExam = it.body() as WebinarExamResponse
                if (webinarsExam.payload != null && webinarsExam.payload!!.size > 0) {
                    // The payload is cast to ArrayList. The download layout is only ever shown
                    // here, never hidden, so an earlier visible state remains.
                    pendingWebinarList = webinarsExam.payload as ArrayList<String?>
                    if (pendingWebinarList.size > 0) {
                        if (pendingWebinarList.contains(dataItem.id)) {
                            download_webinar_layout.visibility = View.VISIBLE
                        }
                    }
                }
            }, {

            })
    }

    /**
     * Finds out whether the user is registered to course id by fetching all registered webinars
     * and indexing them by courseId. It sets the register button, isRegisteredToWebinar and
     * zoomLink.
     */
    private fun getAllRegisteredWebinars(apiInterface: ApiInterface, id: String, webinarDetailActivity: Context) {
        val groupId = Prefs.getString("group_id", "")
        val webinarsUrl = if (groupId != null &&
            groupId != "" &&
            groupId != "0"
        ) {
            "https://api.learning.example/mobileApp/user/webinars?groupId=" + Prefs.getString("group_id", "")
        } else {
            "https://api.learning.example/mobileApp/user/webinars"
        }
        val authToken = Prefs.getString(Extras.USER_DATA, "")
        // Local to this call, so the error callback sees only what this call's success path put
        // in; on a plain failure it is empty and register is shown.
        val infoMap = HashMap<String, PayloadItem>()

        apiInterface.getActiveWebinars(authToken, webinarsUrl)!!.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                register.isEnabled = true
                if (it.body() != null) {
                    var webinars = it.body() as RegisteredWebinarsResponse
                    // An empty payload leaves the register button's visibility as it was.
                    if (webinars.payload!!.size > 0) {
                        infoMap.clear()
                        val webinarList = webinars.payload!!
                        // Entries with a null course id are skipped, and a later entry with the
                        // same courseId overwrites an earlier one.
                        for (webinar in webinarList) {
                            val courseId = webinar?.courseId
                            if (webinar != null && courseId != null) {
                                infoMap.put(courseId, webinar)
                            }
                        }
                        // Registered: the button is hidden and the join link is taken from the
                        // map. Not registered: the button is enabled and shown.
                        if (infoMap.containsKey(id)) {
                            isRegisteredToWebinar = true
                            register.visibility = View.GONE
                            zoomLink = infoMap[id]!!.webinarZoomJoinUrl
                        } else {
                            register.isEnabled = true
                            register.visibility = View.VISIBLE
                        }
                    }
                }
            }, {
                // The error path never sets isRegisteredToWebinar, so it only changes the button
                // and, if the map has the id, zoomLink.
                register.isEnabled = true
                if (infoMap.containsKey(id)) {
                    register.visibility = View.GONE
                    zoomLink = infoMap[id]!!.webinarZoomJoinUrl
                } else {
                    register.visibility = View.VISIBLE

                }
            })
    }

    /**
     * Confirms deletion of the downloaded files. Yes deletes both zips, clears the stored and
     * in-memory flags, calls deleteCourse and restarts this screen.
     */
    private fun raiseAlertDialog(idOdcourse: String) {

        val builder = AlertDialog.Builder(this)

        builder.setMessage(getString(R.string.do_you_want_to_delete))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, id ->
                deleteExam()
                deleteEvaluation()
                download_webinar_exam.text=getString(R.string.download)
                take_exam_webinar.visibility = View.GONE
                rate_webinar.visibility = View.GONE
                isExamDownloaded = false
                webinarsDetailViewModel.deleteCourse(dataItem.id)
                Prefs.putBoolean(dataItem.id, false)
                // Reuses this activity's own intent, with all its extras, and finishes. The new
                // instance reads the now-false Prefs flag and rebuilds its state from scratch.
                val refresh = intent
                refresh.setClass(applicationContext, WebinarDetailActivity::class.java)
                startActivity(refresh)
                finish()
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, id ->
                dialog.cancel()
            }

        val alert = builder.create()
        alert.setTitle(getString(R.string.delete))
        alert.show()
    }

    /**
     * Removes <id>_evaluation.zip only if it exists and opens as a zip. A file that fails isValid
     * is left in place, and any exception is swallowed.
     */
    private fun deleteEvaluation() {
        val location = applicationContext.getDir("wcea", AppCompatActivity.MODE_PRIVATE)
        val zipFilePath =
            location.absolutePath + "/" + dataItem.id + "_evaluation.zip"
        try {
            val CompleteZipFile = File(zipFilePath)
            if (CompleteZipFile.exists()) {
                if (isValid(CompleteZipFile)) {
                    CompleteZipFile.delete()
                }
            }
        } catch (io: java.lang.Exception) {

        }
    }

    /**
     * Same rule as deleteEvaluation, applied to <id>_exam.zip.
     */
    private fun deleteExam() {
        val location = applicationContext.getDir("wcea", AppCompatActivity.MODE_PRIVATE)
        val zipFilePath =
            location.absolutePath + "/" + dataItem.id + "_exam.zip"
        try {
            val CompleteZipFile = File(zipFilePath)
            if (CompleteZipFile.exists()) {
                if (isValid(CompleteZipFile)) {
                    CompleteZipFile.delete()
                }
            }
        } catch (io: java.lang.Exception) {

        }
    }

    /**
     * True only when <id>_exam.zip exists and opens as a zip; a missing file, an unreadable file
     * or an exception gives false.
     */
    private fun isExamExist(): Boolean {
        val location = applicationContext.getDir("wcea", AppCompatActivity.MODE_PRIVATE)
        val zipFilePath =
            location.absolutePath + "/" + dataItem.id + "_exam.zip"
        try {
            val CompleteZipFile = File(zipFilePath)
            if (CompleteZipFile.exists()) {
                if (isValid(CompleteZipFile)) {
                    return true
                }
            }
        } catch (io: Exception) {
            return false
        }
        return false
    }

    // A file counts as valid when it can be opened as a zip archive
    fun isValid(file: File): Boolean {
        // The archive is opened only to test it. An IOException on close is ignored and still
        // counts as valid.
        val zipFile: ZipFile
        try {
            zipFile = ZipFile(file)
        } catch (e: IOException) {
            return false
        }
        try {
            zipFile.close()
        } catch (e: IOException) {
        }
        return true
    }
    /**
     * Shows the downloading state without sending a request. Setting isDownloading keeps
     * downloadWebinar from starting another request while the earlier download runs.
     */
    fun setDownloading() {
        isDownloading = true
        download_webinar_exam.text=getString(R.string.downloading)
        progress.visibility = View.VISIBLE
    }

    /**
     * Queues one DownloadWorker job for url. The job receives a short key instead of the course
     * JSON, and the JSON stays in the DataHolder.courseIdWithCourse map under that key.
     */
    fun startDownloadWork(url: String, courseString: String, isCourse: Boolean, fileName: String) {
        val builder = Data.Builder()
        // The first 10 characters of a random UUID string. For example, "3f2a9c1e-4b7d-…" gives
        // "3f2a9c1e-4", hyphen included.
        val uniqueCourseId = UUID.randomUUID().toString().take(10)
        DataHolder.courseIdWithCourse[uniqueCourseId] = courseString
        builder.putString("COURSE_ID", uniqueCourseId)
        builder.putString("URL", url)
        builder.putString("FILE_NAME", fileName)
        builder.putBoolean("IS_COURSE", isCourse)
        val data = builder.build()

        val request: OneTimeWorkRequest = createWorkRequest(data)

        // All downloads share one unique work name. With APPEND_OR_REPLACE, an exam and an
        // evaluation queued back to back run in sequence, and a failed or cancelled earlier chain
        // is replaced.
        workManager
            .enqueueUniqueWork(
                getString(R.string.do_work_str),
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(this) { workInfo ->
                if (workInfo != null) {
                    val progress = workInfo.state
                    if (progress == WorkInfo.State.SUCCEEDED) {
                    }
                }
            }

    }

    /**
     * Shown after a permanent storage-permission denial. Its only button opens this app's system
     * settings page, built from a "package" URI.
     */
    private fun showPermisionDialogAfterPermanentDeny() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.wcea_permission_title_str))
            .setMessage(resources.getString(R.string.storage_permission_required_to_download_course))
            .setPositiveButton(resources.getString(R.string.open_setting_btn_positive_str)) { dialog, _ ->
                val intent = Intent()
                intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()
    }

    /**
     * Same pending-exam lookup as getWebinarExam, but through the view model, so the answer
     * arrives on webinarExamResponseLiveData. The token default here is null instead of "".
     */
    fun getPendingWebinar() {
        val groupId = Prefs.getString("group_id", "")
        val webinarsUrl = if (groupId != null &&
            groupId != "" &&
            groupId != "0"
        ) {
            "https://api.learning.example/mobileApp/user/webinars/pending?groupId=" + groupId
        } else {
            "https://api.learning.example/mobileApp/user/webinars/pending"
        }
        val authToken = Prefs.getString(Extras.USER_DATA, null)
        webinarsDetailViewModel.getWebinarsExam(authToken, webinarsUrl)
    }

    /**
     * Registers only while the webinar has not ended, meaning now is before start + duration.
     * Offline gives a toast, and an unparseable start time is printed and otherwise ignored.
     */
    private fun registerToWebinar(dataItem: Course) {
        if (InternetConnectionHelper.isConnected(this)) {
            val timeStamp = dataItem.webinar_start_time

            val sdf2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf2.timeZone = TimeZone.getTimeZone("UTC")
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.timeZone = TimeZone.getDefault()

            try {
                // webinar_start_time is read as UTC. Formatting and re-parsing it in the device
                // zone keeps the same instant, so a is the start time.
                val a = sdf.parse(sdf.format(sdf2.parse(timeStamp)))
                // Duration is in seconds. For example, 5400 puts the end 90 minutes after the
                // start. The product is an Int, which holds for durations up to 2147483 seconds.
                val s: Date = Date(a.time + dataItem.duration.toInt() * 1000)
                if (Date().before(s)) {
                    val id = dataItem.id
                    val groupId = Prefs.getString("group_id", "")
                    val webinarsUrl = if (groupId != null &&
                        groupId != "" &&
                        groupId != "0"
                    ) {
                        "https://api.learning.example/mobileApp/webinars/courseId/${id}/registrants" + "?groupId=" + Prefs.getString("group_id", "")
                    } else {
                        "https://api.learning.example/mobileApp/webinars/courseId/${id}/registrants"
                    }
                    val authToken = Prefs.getString(Extras.USER_DATA, null)
                    // The result comes back on registerResponseLiveData.
                    webinarsDetailViewModel.registerToWebinar(authToken, webinarsUrl)
                } else {
                    Toast.makeText(applicationContext, getString(R.string.webinar_expired), Toast.LENGTH_LONG).show()

                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(applicationContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requests the registrants count for this course through the view model, and the answer
     * arrives on registrantsInfoLiveData. Offline gives a toast and no request.
     */
    private fun getWebinarDetail(dataItem: Course) {

        if (InternetConnectionHelper.isConnected(this)) {
            val id = dataItem.id
            val groupId = Prefs.getString("group_id", "")
            val webinarsUrl = if (groupId != null &&
                groupId != "" &&
                groupId != "0"
            ) {
                "https://api.learning.example/mobileApp/webinars/courseId/${id}/registrants" + "?groupId=" + Prefs.getString("group_id", "")
            } else {
                "https://api.learning.example/mobileApp/webinars/courseId/${id}/registrants"
            }
            val authToken = Prefs.getString(Extras.USER_DATA, null)
            webinarsDetailViewModel.getWebinarDetail(authToken, webinarsUrl)
        } else {
            Toast.makeText(applicationContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()

        }
    }
    /**
     * Filled by updateData. The purchase dialog gets this whole list from every premium gate, or
     * one entry when a package is tapped.
     */
    var premiumPackage: List<PremiumPackage> = ArrayList()
    /**
     * True only when the course has codes and the helper returns at least one package.
     */
    private var isPremiumCourse = false
    private val premiumPackageHelper = PremiumPackageHelper()
    /**
     * Fills the static views from the course: title, image, author, times, duration, premium
     * packages, accreditors and disclosures.
     */
    private fun updateData(dataItem: Course) {
        tvTitle.text = dataItem.name
        tv_description.text = dataItem.description
        if (dataItem.training_cover != null) {
            // The cover value gets "https:" put in front, so it is expected to begin with "//".
            Glide.with(this)
                .load(
                    "https:${dataItem.training_cover}"
                )

                .into(iv_image)
        } else {
            iv_image.setBackgroundResource(R.drawable.webinar)
        }
        // The author is force-unwrapped, so the course must carry one.
        authors.text = dataItem.author!!.name
        maximum_attendee.text =
            getString(R.string.maximum_attendee) + " " + dataItem.webinar_maximum_attendees
        val timeStamp = dataItem.webinar_start_time
        val sdf2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf2.timeZone = TimeZone.getTimeZone("UTC")
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = TimeZone.getDefault()

        try {
            val a = sdf.parse(sdf.format(sdf2.parse(timeStamp)))
            val s: Date = Date(a.time + dataItem.duration.toInt() * 1000)
            val now = Date()
            // The in-progress card shows only strictly between start and end; it is never hidden
            // here.
            if (now.after(a) && now.before(s)) {
                in_progress_cardview.visibility = View.VISIBLE
            }
            val formatter = SimpleDateFormat("dd MMM yyyy")
            val tz = SimpleDateFormat("z")
            // The zone abbreviation is taken for the current moment, not for the webinar's own
            // time.
            val abbreviation = tz.format(Date())
            val timestamp = formatter.format(a).toString()
            val startTime = SimpleDateFormat("hh:mm aa").format(a)
            val endTime = SimpleDateFormat("hh:mm aa").format(s)

            // Whole hours and minutes; leftover seconds are dropped. For example, 5400 gives 1
            // hour 30 minutes, 3600 gives 1 hour, and 45 gives 0 minutes.
            val totalDuration = dataItem.duration.toInt()
            val hours = (totalDuration / 3600)
            val minutes = (totalDuration % 3600) / 60

            val duration = if (hours != 0) {
                if (minutes != 0) {
                    "$hours ${getString(R.string.hour)} $minutes ${getString(R.string.minutes)}"
                } else {
                    "$hours ${getString(R.string.hour)}"
                }
            } else {
                "$minutes ${getString(R.string.minutes)}"
            }


            timimg.text =
                timestamp + " " + startTime + " - " + endTime + " " + abbreviation
            duration_textview.text = duration

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (dataItem.codes != null) {
            premiumPackage = premiumPackageHelper.getPremiumPackages(dataItem)
            if (premiumPackage.isNotEmpty()) {
                isPremiumCourse = true
                premiumPackages.visibility = View.VISIBLE
                val linearLayoutManager1 = LinearLayoutManager(applicationContext)
                linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL


                premiumPackages.setLayoutManager(linearLayoutManager1)
                premiumPackages.setItemAnimator(DefaultItemAnimator())
                val recyclerViewClickListener = object : RecyclerViewClickListener {
                    override fun itemClicked(position: Int) {

                        Log.d("Package Info", Gson().toJson(premiumPackage[position]))
                        // Tapping a package opens the purchase dialog for that package only, and
                        // only if it is not already bought.
                        if (!premiumPackageHelper.isItPurchased(premiumPackage[position])) {
                            premiumPackageHelper.openPurchaseDialog(
                                listOf(
                                    premiumPackage.get(
                                        position
                                    )
                                ), this@WebinarDetailActivity
                            )
                        }
                    }

                }
                val adapter = PremiumPackageAdapter(
                    premiumPackage,
                    applicationContext,
                    recyclerViewClickListener
                )
                premiumPackages.adapter = adapter
            } else {
                isPremiumCourse = false
            }
        }

        if (dataItem.accreditors_information != null&&!dataItem.accreditors_information.isNullOrEmpty()) {
            val response = DataHolder.profileData
            // Expects DataHolder.profileData with at least one council; only the first council's
            // showAccreditor is checked.
            val councilData = response?.councils?.get(0)!!
            if (councilData.showAccreditor) {
                val listInfo = dataItem.accreditors_information!!
                // The top list keeps non-empty entries whose trimmed type contains "UAD", while
                // the current list shows every entry. If nothing passes the filter, both views
                // keep their previous visibility.
                val filteredList = listInfo.filter {
                    !it.isAllEmpty() && it.accreditors_info_type!!.trim().contains("UAD")
                }
                if (filteredList.isNotEmpty()) {
                    accreditorsInfoView.visibility = View.VISIBLE
                    currentAccreditorsInfoView.visibility = View.VISIBLE
                    val adapter = AccreditorsInfoAdapter(filteredList, applicationContext, false)
                    val adapterCurrent =
                        AccreditorsInfoAdapter(dataItem.accreditors_information!!, applicationContext, true)
                    accreditorsList.adapter = adapter
                    currentAccreditorsList.adapter = adapterCurrent
                }
            } else {
                accreditorsInfoView.visibility = View.GONE
                currentAccreditorsInfoView.visibility = View.GONE
            }

        } else {
            accreditorsInfoView.visibility = View.GONE
            currentAccreditorsInfoView.visibility = View.GONE
        }

        if (dataItem.course_disclosure != null&&!dataItem.course_disclosure.isNullOrEmpty()) {
            val listInfo = dataItem.course_disclosure!!
            // Disclosures are shown only if at least one entry is not entirely empty.
            val filteredList = listInfo.filter { !it.isAllEmpty() }
            if (filteredList.isNotEmpty()) {
                disclosureView.visibility = View.VISIBLE
                val adapter = DisclosureAdapter(filteredList, applicationContext)
                disclosureList.adapter = adapter
            } else {
                disclosureView.visibility = View.GONE
            }
        } else {
            disclosureView.visibility = View.GONE
        }
    }

    /**
     * Shared premium gate for registering and downloading. The flag picks registerToWebinar or
     * downloadCourse once the course is bought or is not premium.
     */
    private fun goForDownload(isRegistration: Boolean) {

        if (isPremiumCourse) {
            if (!premiumPackageHelper.isPurchasedAny(dataItem)) {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                return
            }
        }
        if (isRegistration) {
            registerToWebinar(dataItem)
        } else
            downloadCourse()
    }

    /**
     * Acts as delete when already downloaded. Otherwise it needs DataHolder.isInternetConnected
     * and then asks for storage permissions through Dexter before downloading.
     */
    private fun downloadCourse() {
        if (isDownloaded) {
            raiseAlertDialog(dataItem.id)
        } else {
            if (DataHolder.isInternetConnected) {
                Dexter.withContext(this).withPermissions(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // From TIRAMISU on, the report is not consulted and the download starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            downloadWebinar()
                        } else {
                            if (report != null) {
                                if (report.areAllPermissionsGranted()) {
                                    downloadWebinar()
                                } else if (report.isAnyPermissionPermanentlyDenied) {
                                    showPermisionDialogAfterPermanentDeny()
                                }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        Log.d("Permission", "denied")
                        // Continues the request without showing a rationale, so the system prompt
                        // appears again.
                        token?.continuePermissionRequest()

                    }


                }).check()

            } else
                customToast(
                    this@WebinarDetailActivity.resources.getString(R.string.please_check_internet_connection),
                    this@WebinarDetailActivity
                )
        }

    }
    /**
     * The downloading text is set on every call, but only the first call sends a request until
     * isDownloading is cleared.
     */
    private fun downloadWebinar() {
        download_webinar_exam.text = getString(R.string.downloading)
        progress.visibility = View.VISIBLE
        if (!isDownloading) {
            isDownloading = true
            showLoader()
            // The course id is converted with toInt, so it must be numeric.
            webinarsDetailViewModel.getEncryptCourse(dataItem.id.toInt())
        }
    }

    /**
     * Same check as isExamExist, applied to <id>_evaluation.zip.
     */
    private fun isEvaluationExist(): Boolean {
        val location = applicationContext.getDir("wcea", AppCompatActivity.MODE_PRIVATE)
        val zipFilePath =
            location.absolutePath + "/" + dataItem.id + "_evaluation.zip"
        try {
            val CompleteZipFile = File(zipFilePath)
            if (CompleteZipFile.exists()) {
                if (isValid(CompleteZipFile)) {
                    return true
                }
            }
        } catch (io: java.lang.Exception) {

        }
        return false
    }

    /**
     * Retries use linear backoff with a 10 s base, so the waits are 10 s, 20 s, 30 s and so on.
     * The job runs only under the connectivity constraint from createConstraints.
     */
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS
            )
            .build()
    }

    /**
     * Any connected network satisfies the constraint; metered networks are allowed.
     */
    fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
    override fun getLayoutId(): Int {
        return R.layout.webinar_detail
    }

}
