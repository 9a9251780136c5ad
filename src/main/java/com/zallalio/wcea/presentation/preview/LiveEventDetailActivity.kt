/*
 * Shows one live event and guides the learner through it by asking the server, one question at a
 * time, what state they are in. checkLiveEventState runs on each onResume and after a successful
 * registration. It starts a chain of observers: registration, then attendance, then completion,
 * then readiness for assessment. Each step sets a flag and calls updateLiveEventViews, which
 * derives the buttons and the banner from those flags and from which zip files are on disk.
 * Downloads are queued as one unique WorkManager chain and finish either on an EventBus "Complete"
 * message or when the last queued file reaches 100%. Paid actions pass through needsPurchase,
 * which parks the action until the purchase result in onActivityResult replays it.
 */
package com.zallalio.wcea.presentation.preview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.Payload
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.live_events.LiveEventCompleteStatus
import com.zallalio.wcea.data.model.live_events.LiveEventReadyForAssessmentResponse
import com.zallalio.wcea.data.model.live_events.LocationEventObject
import com.zallalio.wcea.data.model.live_events.RegistrationPayload
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.databinding.LiveEventDetailBinding
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.download.DownloadPercentage
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.LiveDataHelper
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity
import com.zallalio.wcea.presentation.rating.RatingActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.CourseUpdateChecker
import com.zallalio.wcea.utils.DateFormat
import com.zallalio.wcea.utils.DateTimeUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.MobileAppAPIUrls.MobileAppsUrl
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.RetakeCourseHelper
import com.zallalio.wcea.utils.SocialConnectConstants
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.utils.customToast
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Detail of a live event (content_type 4): where and when, price, accreditors and disclosures,
 * premium packages, and the learner's way through it, each step read from the server:
 * registration (with the organiser's confirmation still pending: the "waiting for confirmation"
 * banner), attendance, completing the event, and, once the event is ready for assessment, the
 * exam, evaluation and rating from the downloaded packages. Downloads, the exam, the evaluation,
 * rating, the social group and the purchase dialog run as on PreviewActivity.
 *
 * Started with the course JSON under Extras.COURSE ("course") and IS_ALREADY_DOWNLOADED; from a
 * learning path also with LEARNING_PATH_ID, which the exam, rating and evaluation screens need to
 * mark the module done.
 */
class LiveEventDetailActivity : BaseActivity() {

    /**
     * All four injected fields are filled by AndroidInjection.inject at the start of
     * initializeViews, and nothing may read them before that.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var downloadHandler: DownloadHandler

    /**
     * Receives every download request under the single unique work name do_work_str (see
     * startDownloadWork).
     */
    @Inject
    lateinit var workManager: WorkManager

    /**
     * Registered for connectivity broadcasts in onResume and unregistered in onPause.
     */
    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    private lateinit var binding: LiveEventDetailBinding
    private lateinit var viewModel: PreviewViewModel
    private lateinit var course: Course
    /**
     * The raw JSON from the intent. It is passed on unchanged to the exam, evaluation and rating
     * screens and to each download request.
     */
    private var courseInString: String? = null

    /**
     * The learning path this event is a module of, or null.
     */
    private var trainingId: String? = null

    /**
     * Starts from the intent extra and becomes true in onDownloadComplete. It decides whether
     * downloadOrDelete downloads or asks to delete.
     */
    private var isAlreadyDownloaded = false
    /**
     * True from requestDownload or a "Downloading" message until completion, cancel or failure.
     * requestDownload checks it so a second tap does not ask for the URLs again.
     */
    private var isDownloading = false
    /**
     * Counts failures for the life of this activity. From the third failure on, the dialog offers
     * no retry.
     */
    private var retryCount = 0

    /**
     * The file of the last download queued; the queue runs in order, so it finishes last.
     */
    private var lastQueuedFile: String? = null

    /**
     * Replaced from the stored ExamData by the examData observer; the default of 5 holds only
     * until the first value arrives.
     */
    var noOfAttempt = 0
    var maxAttempt = 5

    // The learner's state for this event, as the server last reported it.
    private var isRegistrationKnown = false
    /**
     * Only the registration answer sets isRegistered. Until that first answer, isRegistrationKnown
     * is false and the register button stays hidden even though isRegistered is also false.
     */
    private var isRegistered = false
    /**
     * Set from the attendance status: true for "attended" or "completed", false for any other text
     * or a missing payload.
     */
    private var isAttendanceConfirmed = false
    /**
     * True only when the completion payload reports getIsCompleted() equal to 1.
     */
    private var isEventCompleted = false
    /**
     * True when any assessment record carries a trainingStatus. It gates the exam, evaluation and
     * rating buttons as well as their click handlers.
     */
    private var isReadyForAssessment = false
    /**
     * Set from passedStatus: only "true", in any letter case, counts as passed.
     */
    private var isExamPassed = false

    /**
     * Set by showPremiumPackages: true only when the course has codes and the helper finds at
     * least one package.
     */
    private var isPremiumCourse = false
    private val premiumPackageHelper = PremiumPackageHelper()
    /**
     * needsPurchase offers this whole list in the purchase dialog; a tapped package row offers
     * only its own entry.
     */
    var premiumPackage: List<PremiumPackage> = listOf()

    /**
     * What the learner tried when the purchase dialog opened instead; it runs again after a
     * purchase (result 199 with "status"), and checks the purchase again itself.
     */
    private var actionAfterPurchase: (() -> Unit)? = null

    /**
     * Kept after the first successful group lookup, so a later community tap opens the groups
     * without asking the server again.
     */
    private var socialGroupDetailResponse: SocialGroupDetailResponse? = null
    /**
     * Set by connectToSocialPlatform. It tells the GUID observer whether to open the timeline or
     * go on to the group lookup.
     */
    private var isTimelinePending = false

    var retakeCourseHelper = RetakeCourseHelper()
    private val courseUpdateChecker = CourseUpdateChecker()

    override fun getLayoutId() = R.layout.live_event_detail

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Must come first: viewModelFactory is used a few statements below.
        AndroidInjection.inject(this)
        // BaseActivity has inflated live_event_detail into baseFrame; binding its root keeps the
        // loader overlay of the base layout.
        binding = LiveEventDetailBinding.bind(findViewById<ViewGroup>(R.id.baseFrame)!!.getChildAt(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreviewViewModel::class.java)

        courseInString = intent.getStringExtra(Extras.COURSE)
        // Every later step reads this parsed course; the string itself is kept so it can be passed
        // on.
        course = Gson().fromJson(courseInString, LiveEventDetailCourseToken().type)
        // Null when the screen was not opened from a learning path; the learning-path updates
        // further down are then skipped.
        trainingId = intent.getStringExtra(Extras.LEARNING_PATH_ID)
        isAlreadyDownloaded = intent.getBooleanExtra(Extras.IS_ALREADY_DOWNLOADED, false)

        // Observers are attached here, before onResume sends the first state request.
        updateUI()
        setUpSocial()
        observeLiveEvent()
        observeDownload()
        observeExam()

        binding.registerLiveEvent.click { registerToLiveEvent() }
        binding.completeEvent.click { completeLiveEvent() }
        binding.downloadOrDelete.setOnClickListener { goForDownload() }
        binding.takeCourseButton.setOnClickListener { takeCourse() }
        binding.takeExam.click { takeExam() }
        binding.idEvaluation.click { evaluate() }
        binding.idSelfVerify.click { rate() }

        // A download still listed in DataHolder.downloadList shows as in progress when the screen
        // is opened again.
        if (DataHolder.downloadList.contains(course.id)) {
            setDownloading()
        }
        // At this point every state flag is false. Only the download area (already downloaded or
        // downloading) and the take-course button (valid course zip on disk) can show until
        // onResume asks the server.
        updateLiveEventViews()
    }

    // ----------------------------------------------------------------------------- the event

    private fun updateUI() {
        Glide.with(this).load("https:" + course.training_cover).into(binding.ivImage)
        binding.tvTitle.text = course.name
        binding.tvAuthor.text = course.author?.name ?: ""
        binding.tvDetails.text = course.description
        binding.tvReference.text = course.id
        binding.ratingBar.rating = course.rating.toFloat()
        // A null or blank symbol falls back to "$", which is placed after the number: a price of
        // 20 with no symbol shows "20$".
        val currency = if (course.currency_symbol.isNullOrBlank()) "$" else course.currency_symbol
        binding.priceValue.text = "${course.price}$currency"
        binding.tvSpeciality.text = course.specialties?.joinToString(" | ") ?: ""
        // A date that does not parse is only logged, and the field keeps its layout text.
        try {
            binding.tvLastUpdate.text = DateTimeUtils.convertStrDate(
                course.date_updated, DateFormat.DATE_TIME_FORMAT_ISO, DateFormat.DATE_TIME_FORMAT
            )
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }

        showTiming()
        showLocation()
        showAccreditors()
        showPremiumPackages()
        showAccreditorsInformation()
        showDisclosures()

        // The take-course area shows only for a downloaded course, and downloadOrDelete then reads
        // "delete".
        if (isAlreadyDownloaded) {
            binding.downloadOrDelete.text = getString(R.string.delete)
            binding.takeCourseLayout.visibility = View.VISIBLE
        } else {
            binding.takeCourseLayout.visibility = View.GONE
        }
    }

    /**
     * Start and end in the device's zone: the start time comes in UTC, the duration in seconds.
     */
    private fun showTiming() {
        // A non-numeric duration counts as 0. 5400 s gives hour 1 and minute 30, so both parts
        // show; 3600 s shows only the hour part; 1800 s shows only the minutes; 0 s shows 0
        // minutes.
        val durationInSeconds = course.duration.toIntOrNull() ?: 0
        val hour = durationInSeconds / 3600
        val minute = (durationInSeconds % 3600) / 60
        var time = ""
        if (hour != 0) {
            time += hour.toString() + " " + getString(R.string.hour)
            if (minute != 0) {
                time += " " + minute.toString() + " " + getString(R.string.minutes)
            }
        } else {
            time += minute.toString() + " " + getString(R.string.minutes)
        }
        binding.durationTextview.text = time.uppercase(Locale.getDefault())

        // Without a start time the timing line keeps its layout text.
        val startTime = course.webinar_start_time ?: return
        try {
            // Only the parser is set to UTC. The output formats use the default zone, so the text
            // shows device-local time.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            val start = serverFormat.parse(startTime) ?: return
            // The 1000L keeps the millisecond sum in Long. Example: a 14:00 UTC start lasting 5400
            // s, shown in a UTC+1 zone, reads "03:00 PM - 04:30 PM" with that zone's short name.
            // The day is always the start's local date.
            val end = Date(start.time + durationInSeconds * 1000L)
            val day = SimpleDateFormat("dd MMM yyyy").format(start)
            val from = SimpleDateFormat("hh:mm aa").format(start)
            val to = SimpleDateFormat("hh:mm aa").format(end)
            val zone = SimpleDateFormat("z").format(start)
            binding.timing.text = "$day $from - $to $zone"
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * The address, and the map opened on the event's coordinates (or on the address without
     * them).
     */
    private fun showLocation() {
        val location = course.event_location
        // A blank address hides only the address row; the map can still open from coordinates.
        if (location.isNullOrBlank()) {
            binding.locationLayout.visibility = View.GONE
        } else {
            binding.eventLocation.text = location
        }
        val geoLocation = readGeoLocation()
        // With neither coordinates nor an address, the map row is hidden and gets no click
        // handler.
        if (geoLocation == null && location.isNullOrBlank()) {
            binding.mapLayout.visibility = View.GONE
            return
        }
        binding.mapLayout.setOnClickListener {
            val uri = if (geoLocation != null) {
                // With coordinates the geo URI both centres on them and searches for them: lat
                // "51.5" and lng "-0.12" give geo:51.5,-0.12?q=51.5,-0.12. Without coordinates,
                // geo:0,0 plus the encoded address lets the maps app search by text.
                val latLng = geoLocation.lat + "," + geoLocation.lng
                Uri.parse("geo:$latLng?q=$latLng")
            } else {
                Uri.parse("geo:0,0?q=" + Uri.encode(location))
            }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, e.message.toString())
            }
        }
    }

    /**
     * Blank text, JSON that fails to parse, or a missing or blank lat or lng all give null, so
     * callers need only a single null check.
     */
    private fun readGeoLocation(): LocationEventObject? {
        val geo = course.event_geo_location
        if (geo.isNullOrBlank()) {
            return null
        }
        return try {
            val location = Gson().fromJson(geo, LocationEventObject::class.java)
            if (location?.lat.isNullOrBlank() || location?.lng.isNullOrBlank()) null else location
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Accreditors with a null name are dropped. An empty result hides the row, although its text
     * is still set to "".
     */
    private fun showAccreditors() {
        val names = course.accreditors?.mapNotNull { it.name }?.joinToString(" , ") ?: ""
        if (names.isEmpty()) {
            binding.accreditorsLayout.visibility = View.GONE
        }
        binding.accreditors.text = names
    }

    /**
     * Without codes nothing changes and isPremiumCourse stays false. Otherwise the horizontal list
     * lets the learner buy one unpurchased package at a time.
     */
    private fun showPremiumPackages() {
        if (course.codes == null) {
            return
        }
        premiumPackage = premiumPackageHelper.getPremiumPackages(course)
        if (premiumPackage.isEmpty()) {
            isPremiumCourse = false
            return
        }
        isPremiumCourse = true
        binding.premiumPackages.visibility = View.VISIBLE
        val manager = LinearLayoutManager(applicationContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.premiumPackages.layoutManager = manager
        binding.premiumPackages.itemAnimator = DefaultItemAnimator()
        binding.premiumPackages.adapter = PremiumPackageAdapter(premiumPackage, applicationContext,
            object : RecyclerViewClickListener {
                override fun itemClicked(position: Int) {
                    // Purchased packages ignore taps. No actionAfterPurchase is set on this path,
                    // so a purchase started here replays nothing.
                    if (!premiumPackageHelper.isItPurchased(premiumPackage[position])) {
                        premiumPackageHelper.openPurchaseDialog(
                            listOf(premiumPackage[position]),
                            this@LiveEventDetailActivity
                        )
                    }
                }
            })
    }

    private fun showAccreditorsInformation() {
        val list = course.accreditors_information
        val council = DataHolder.profileData?.councils?.getOrNull(0)
        // Both accreditor sections need a non-empty list and a first council with showAccreditor
        // set; otherwise both are hidden.
        if (list.isNullOrEmpty() || council == null || !council.showAccreditor) {
            binding.accreditorsInfoView.visibility = View.GONE
            binding.currentAccreditorsInfoView.visibility = View.GONE
            return
        }
        // The upper list keeps only entries that are not all empty and whose trimmed type contains
        // "UAD"; the lower list shows the full list. If nothing passes the filter, neither
        // section's visibility is touched.
        val listInfo = list.filter {
            !it.isAllEmpty() && it.accreditors_info_type?.trim()?.contains("UAD") == true
        }
        if (listInfo.isNotEmpty()) {
            binding.accreditorsInfoView.visibility = View.VISIBLE
            binding.currentAccreditorsInfoView.visibility = View.VISIBLE
            binding.accreditorsList.adapter = AccreditorsInfoAdapter(listInfo, applicationContext, false)
            binding.currentAccreditorsList.adapter = AccreditorsInfoAdapter(list, applicationContext, true)
        }
    }

    private fun showDisclosures() {
        val list = course.course_disclosure
        // Hidden when the list is null, empty, or holds only all-empty entries; otherwise only the
        // non-empty entries are listed.
        if (list.isNullOrEmpty() || list.none { !it.isAllEmpty() }) {
            binding.disclosureView.visibility = View.GONE
            return
        }
        binding.disclosureView.visibility = View.VISIBLE
        binding.disclosureList.adapter = DisclosureAdapter(list.filter { !it.isAllEmpty() }, applicationContext)
    }

    // ------------------------------------------------------- registration, attendance, completion

    private fun token(): String = EasyPrefs.getString(Extras.USER_DATA, "")

    /**
     * The learner-scoped calls carry the LMS group, as the webinar ones do.
     */
    private fun withGroup(url: String): String {
        // A missing, empty or "0" group leaves the URL unchanged; group 42 turns "/live/7" into
        // "/live/7?groupId=42". Because "?" is added, the URL passed in must not already carry a
        // query.
        val groupId = EasyPrefs.getString("group_id", "")
        return if (groupId != null && groupId != "" && groupId != "0") "$url?groupId=$groupId" else url
    }

    /**
     * Registration first; each answer leads to the next question (attendance, completion,
     * readiness for the assessment) only when it applies.
     */
    private fun checkLiveEventState() {
        // Offline, nothing is asked and the flags keep their last values.
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            viewModel.getLiveEventDetail(token(), withGroup(MobileAppsUrl.LIVE_EVENT_PATH + course.id))
        }
    }

    private fun observeLiveEvent() {
        // Chain step 1: registration. Any payload other than true (false, missing, or another
        // type) counts as not registered, and the chain stops there.
        viewModel.registrantsInfoLiveData.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    // From now on, a "not registered" answer makes the register button visible.
                    isRegistrationKnown = true
                    isRegistered = (response.data as? RegistrationPayload)?.payload == true
                    updateLiveEventViews()
                    if (isRegistered) {
                        // Step 2, attendance, is asked only for registered learners.
                        viewModel.getLiveEventUserAttendence(
                            token(), withGroup(MobileAppsUrl.LIVE_EVENT_USER_ATTENDENCE + course.id)
                        )
                    }
                }
                // Errors here and in the other observers only hide the loader; the flags keep
                // their previous values.
                STATUS.ERROR -> hideLoader()
                else -> {}
            }
        }

        // Answer to registerToLiveEvent. On success the whole chain runs again from step 1, so the
        // flags reflect the new registration.
        viewModel.registerResponseLiveData.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    Toast.makeText(this, getString(R.string.success_str), Toast.LENGTH_LONG).show()
                    checkLiveEventState()
                }
                STATUS.ERROR -> {
                    hideLoader()
                    Toast.makeText(this, getString(R.string.server_error_str), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }

        viewModel.liveEventUserAttendenceStatus.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    val state = (response.data as? LiveEventCompleteStatus)?.payload?.status
                    // "attended" and "completed" both count; any other status, null included,
                    // keeps the complete button hidden.
                    isAttendanceConfirmed = state == "attended" || state == "completed"
                    updateLiveEventViews()
                    // Step 3, completion, follows every successful attendance answer, whether or
                    // not attendance was confirmed.
                    viewModel.getLiveEventCompleteStatus(
                        token(), withGroup(MobileAppsUrl.LIVE_EVENT_COMPLETE + course.id)
                    )
                }
                STATUS.ERROR -> hideLoader()
                else -> {}
            }
        }

        viewModel.liveEventCompleteStatus.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    val payload = (response.data as? LiveEventCompleteStatus)?.payload
                    isEventCompleted = payload != null && payload.getIsCompleted() == 1
                    updateLiveEventViews()
                    // Step 4, readiness for assessment, is asked only for a completed event.
                    if (isEventCompleted) {
                        viewModel.getLiveEventReadyForAssessment(
                            token(), withGroup(MobileAppsUrl.COURSE_PASS_FAIL_STATUS + course.id)
                        )
                    }
                }
                STATUS.ERROR -> hideLoader()
                else -> {}
            }
        }

        // Answer to completeLiveEvent. Success re-reads completion only, and that answer may in
        // turn ask for readiness.
        viewModel.completeLiveEventStatus.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    Toast.makeText(this, getString(R.string.success_str), Toast.LENGTH_LONG).show()
                    viewModel.getLiveEventCompleteStatus(
                        token(), withGroup(MobileAppsUrl.LIVE_EVENT_COMPLETE + course.id)
                    )
                }
                STATUS.ERROR -> {
                    hideLoader()
                    Toast.makeText(this, getString(R.string.server_error_str), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }

        viewModel.liveEventUserReadyForAssessmentResponse.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    val records = (response.data as? LiveEventReadyForAssessmentResponse)?.payload
                    // Null or empty records, or records whose trainingStatus values are all null,
                    // mean not ready; one record with a status is enough.
                    isReadyForAssessment = records?.any { it?.trainingStatus != null } == true
                    updateLiveEventViews()
                }
                STATUS.ERROR -> hideLoader()
                else -> {}
            }
        }
    }

    /**
     * Register (before), the banner (registered, the organiser's confirmation still to come; or
     * completed and not yet ready for the assessment), complete (attendance confirmed), and the
     * download and assessment (registered).
     */
    private fun updateLiveEventViews() {
        // Shown only once the server has answered and said the learner is not registered.
        binding.registerLiveEvent.visibility =
            if (isRegistrationKnown && !isRegistered) View.VISIBLE else View.GONE
        // Traced for registered learners: not attended and not completed shows the banner;
        // attended and not completed hides it (the complete button shows instead); completed and
        // not ready shows it; completed and ready hides it.
        val isWaiting = isRegistered &&
            ((!isAttendanceConfirmed && !isEventCompleted) || (isEventCompleted && !isReadyForAssessment))
        binding.waitingForConfirmationBanner.visibility = if (isWaiting) View.VISIBLE else View.GONE
        binding.completeEvent.visibility =
            if (isRegistered && isAttendanceConfirmed && !isEventCompleted) View.VISIBLE else View.GONE
        // The download area stays visible for a downloaded or downloading course even without a
        // known registration, so a copy can still be deleted.
        binding.downloadCourseLayout.visibility =
            if (isRegistered || isAlreadyDownloaded || isDownloading) View.VISIBLE else View.GONE
        updateAssessmentViews()
    }

    private fun registerToLiveEvent() {
        // A premium event without a purchase opens the dialog and parks this same call for after
        // the purchase.
        if (needsPurchase { registerToLiveEvent() }) {
            return
        }
        if (!InternetConnectionHelper.isConnected(applicationContext)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        // Sent to the same path as the registration check, through the view model's register call.
        viewModel.registerToLiveEvent(token(), withGroup(MobileAppsUrl.LIVE_EVENT_PATH + course.id))
    }

    private fun completeLiveEvent() {
        if (needsPurchase { completeLiveEvent() }) {
            return
        }
        if (!InternetConnectionHelper.isConnected(applicationContext)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        viewModel.completeLiveEvent(token(), withGroup(MobileAppsUrl.LIVE_EVENT_COMPLETE + course.id))
    }

    /**
     * True when the event is premium and none of its packages is purchased: the purchase dialog
     * opens instead, and the action is kept for after a purchase.
     */
    private fun needsPurchase(action: () -> Unit): Boolean {
        if (isPremiumCourse && !premiumPackageHelper.isPurchasedAny(course)) {
            // Only the latest blocked action is kept; a second blocked tap replaces the first.
            actionAfterPurchase = action
            premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
            return true
        }
        return false
    }

    // ------------------------------------------------------------------------------ assessment

    private fun updateAssessmentViews() {
        // Each check opens the zip file (see isValid), so every call to this method reads storage.
        val examExists = isExamExist()
        val evaluationExists = isEvaluationExist()
        binding.takeCourseButton.visibility = if (isCourseZipExist()) View.VISIBLE else View.GONE
        // Always hidden on this screen.
        binding.takeCourseBeforeExam.visibility = View.GONE
        // The exam needs its zip and readiness. Without an exam zip, the self-verify button takes
        // its place once the learner is ready, labelled evaluate when an evaluation zip exists and
        // rate otherwise.
        binding.takeExam.visibility =
            if (examExists && isReadyForAssessment) View.VISIBLE else View.GONE
        binding.idSelfVerify.visibility =
            if (!examExists && isReadyForAssessment) View.VISIBLE else View.GONE
        binding.idSelfVerify.text =
            if (evaluationExists) getString(R.string.evaluate_course) else getString(R.string.rate_course_text)
        // Evaluation after an exam shows only when the exam was passed, both zips are valid and
        // the learner is ready.
        val showEvaluation = examExists && evaluationExists && isExamPassed && isReadyForAssessment
        binding.idEvaluation.visibility = if (showEvaluation) View.VISIBLE else View.GONE
        binding.idEvalTxt.visibility = if (showEvaluation) View.VISIBLE else View.GONE
    }

    private fun observeExam() {
        viewModel.examData.observe(this) { examData ->
            if (examData != null) {
                // Attempts and limit come from the stored ExamData; idExamTxt is hidden when
                // checkMaxAttempt returns true for these numbers.
                maxAttempt = examData.maxAttempt
                noOfAttempt = examData.numberOfAttempts
                binding.idExamTxt.visibility =
                    if (retakeCourseHelper.checkMaxAttempt(course, noOfAttempt, maxAttempt)) View.GONE
                    else View.VISIBLE
            }
        }
        viewModel.passedStatus.observe(this) { status ->
            isExamPassed = status.equals("true", true)
            // A change in pass status can bring the evaluation button into view, so the assessment
            // views are redrawn.
            updateAssessmentViews()
        }
        // After a course is deleted, its course, evaluation and pre-test zips and unpacked folders
        // under the private "wcea" directory are removed, and the stored exam flag, player
        // location and suspend data are cleared. For id 12 that means 12.zip, 12_evaluation.zip,
        // 12_pretest.zip and the folders with the same names.
        viewModel.deleteId.observe(this) {
            val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            for (name in listOf(course.id, course.id + "_evaluation", course.id + "_pretest")) {
                File(dir, "$name.zip").delete()
                File(dir, name).deleteRecursively()
            }
            EasyPrefs.putBoolean(course.id + "_exam_enabled", false)
            EasyPrefs.putString(course.id + "_cmi_location", "")
            EasyPrefs.putString(course.id + "_suspanded_data", "")
        }
        // The exam zip and folder are removed on their own, only when the exam record is deleted.
        viewModel.deleteExamId.observe(this) {
            val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            File(dir, course.id + "_exam.zip").delete()
            File(dir, course.id + "_exam").deleteRecursively()
        }
    }

    private fun takeCourse() {
        if (needsPurchase { takeCourse() }) {
            return
        }
        FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "take_course_btn_clicked", Bundle())
        // A valid pre-test zip runs first while the "<id>_PreTest" flag is false; this screen only
        // reads that flag.
        if (isPreTestExist() && !EasyPrefs.getBoolean(course.id + "_PreTest", false)) {
            navigateToPreTest()
            return
        }
        viewModel.updateCourseReadStatus(course)
        // The player gets a copy of this screen's own intent, so it receives the same course,
        // learning-path and download extras.
        val playerIntent = Intent(intent)
        playerIntent.setClass(this, ScormPlayerActivity::class.java)
        playerIntent.putExtra(Extras.IS_ARTICLE_SELECTED, false)
        startActivity(playerIntent)
    }

    private fun navigateToPreTest() {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val zipDirectory = File(dir.absolutePath + "/" + course.id + "_pretest")
        // An existing unpack folder is emptied by deleting and recreating it; a missing one is not
        // created here.
        if (zipDirectory.exists()) {
            zipDirectory.deleteRecursively()
            zipDirectory.mkdir()
        }
        val preTestIntent = Intent(intent)
        preTestIntent.setClass(this, PreTestViewActivity::class.java)
        // With getDir("wcea") the paths are, for example, .../app_wcea/12_pretest.zip and
        // .../app_wcea/12_pretest/, and the folder path ends with a slash.
        preTestIntent.putExtra("CurrentLocation", dir.absolutePath + "/" + course.id + "_pretest.zip")
        preTestIntent.putExtra("UnzipLocation", dir.absolutePath + "/" + course.id + "_pretest/")
        preTestIntent.putExtra("Attempt", noOfAttempt)
        preTestIntent.putExtra("courseId", course.id)
        startActivity(preTestIntent)
    }

    private fun takeExam() {
        // Besides the purchase check, this repeats the visibility rule of the exam button: no
        // readiness, no exam.
        if (needsPurchase { takeExam() } || !isReadyForAssessment) {
            return
        }
        FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "take_exam_btn_clicked", Bundle())
        // When checkExamAvailable returns false, retakeCourse runs instead of the exam.
        if (retakeCourseHelper.checkExamAvailable(course, noOfAttempt, maxAttempt, this)) {
            // Re-reads the stored attempts, which refreshes the examData observer.
            viewModel.getExamData(course.id)
            // The unpack folder is reset before ExamView starts, just as for the pre-test.
            val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            val zipDirectory = File(dir.absolutePath + "/" + course.id + "_exam")
            if (zipDirectory.exists()) {
                zipDirectory.deleteRecursively()
                zipDirectory.mkdir()
            }
            val examIntent = Intent(this, ExamView::class.java)
            examIntent.putExtra("CurrentLocation", dir.absolutePath + "/" + course.id + "_exam.zip")
            examIntent.putExtra("UnzipLocation", dir.absolutePath + "/" + course.id + "_exam/")
            examIntent.putExtra("Attempt", noOfAttempt)
            examIntent.putExtra("courseId", course.id)
            examIntent.putExtra(Extras.COURSE, courseInString)
            examIntent.putExtra(Extras.LEARNING_PATH_ID, trainingId)
            startActivity(examIntent)
        } else {
            retakeCourse()
        }
    }

    private fun retakeCourse() {
        // The attempt count is raised by one only when the first council has exam exemption
        // enabled. Either way the exam button is disabled and greyed, and the exam data is read
        // again.
        val isRetake = DataHolder.profileData?.councils?.getOrNull(0)?.isExamExemptEnabled == true
        if (isRetake) {
            viewModel.updateExam(course.id, noOfAttempt + 1)
        }
        binding.takeExam.isEnabled = false
        binding.takeExam.setBackgroundResource(R.drawable.button_bg_gray)
        viewModel.getExamData(course.id)
    }

    private fun evaluate() {
        if (needsPurchase { evaluate() } || !isReadyForAssessment) {
            return
        }
        FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "take_eval_btn_clicked", Bundle())
        // This intent is new, not a copy of this screen's intent, so every extra the evaluation
        // screen needs is set here.
        val evaluationIntent = Intent(this, EvaluationActivity::class.java)
        evaluationIntent.putExtra("courseId", course.id)
        evaluationIntent.putExtra("courseName", course.name)
        evaluationIntent.putExtra(Extras.COURSE, courseInString)
        evaluationIntent.putExtra(Extras.LEARNING_PATH_ID, trainingId)
        startActivity(evaluationIntent)
    }

    /**
     * Without an exam the event is rated (and evaluated, when it has an evaluation).
     */
    private fun rate() {
        if (needsPurchase { rate() } || !isReadyForAssessment) {
            return
        }
        val ratingIntent = Intent(this, RatingActivity::class.java)
        ratingIntent.putExtra("courseId", course.id)
        ratingIntent.putExtra("from", "preview_activity")
        // examPassed is always false here, because the button that calls rate shows only when no
        // exam zip exists.
        ratingIntent.putExtra("examPassed", false)
        ratingIntent.putExtra(Extras.COURSE, courseInString)
        ratingIntent.putExtra(Extras.IS_ARTICLE_SELECTED, false)
        ratingIntent.putExtra(Extras.LEARNING_PATH_ID, trainingId)
        startActivity(ratingIntent)
    }

    // ------------------------------------------------------------------------------- downloads

    private fun goForDownload() {
        // Purchase check first; the same button also deletes, through downloadCourse.
        if (needsPurchase { goForDownload() }) {
            return
        }
        downloadCourse()
    }

    private fun downloadCourse() {
        // A downloaded course only offers deletion.
        if (isAlreadyDownloaded) {
            raiseDeleteDialog()
            return
        }
        if (!InternetConnectionHelper.isConnected(applicationContext)) {
            resources.getString(R.string.please_check_internet_connection).customToast(this)
            return
        }
        // Storage permissions are checked before anything is queued. A denial that is not
        // permanent ends without a message.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // From Android 13 these permissions are not granted to apps; the files go to
                    // the app's own storage anyway.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || report?.areAllPermissionsGranted() == true) {
                        requestDownload()
                    } else if (report?.isAnyPermissionPermanentlyDenied == true) {
                        showPermissionDialogAfterPermanentDeny()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // Goes straight on to the system prompt, without a rationale of its own.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun requestDownload() {
        binding.downloadOrDelete.text = getString(R.string.downloading)
        binding.progress.visibility = View.VISIBLE
        // The labels change on every call, but the URL request goes out only when no download is
        // running. A retry from the failure dialog also comes through here.
        if (!isDownloading) {
            isDownloading = true
            showLoader()
            // course.id has to be a whole number within Int range here.
            viewModel.getEncryptCourse(course.id.toInt())
        }
    }

    private fun observeDownload() {
        viewModel.courseUrlData.observe(this) { response: NetworkResponse ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    val data = (response.data as? EncryptCourseResultModel)?.data
                    // Queued in this order; the shared queue runs them one after another.
                    val files = listOf(
                        data?.examzipurl to course.id + "_exam",
                        data?.myevalurl to course.id + "_evaluation",
                        data?.preTestUrl to course.id + "_pretest",
                        data?.encryptedcoursezipurl to course.id
                    ).filter { !it.first.isNullOrBlank() }
                    // With no URL at all, nothing is queued and the attempt ends as an error.
                    if (files.isEmpty()) {
                        resetDownloadViews()
                        Toast.makeText(this, getString(R.string.download_error_str), Toast.LENGTH_LONG).show()
                        return@observe
                    }
                    // The id goes into the shared downloadList, so a screen opened later shows the
                    // course as downloading (see initializeViews).
                    DataHolder.downloadList.add(course.id)
                    trainingId?.let { LearningPathDataUpdater.updateDownloadingStatus(it, course.id) }
                    for ((url, fileName) in files) {
                        // Only the main package is flagged as the course. The file names are
                        // id_exam, id_evaluation, id_pretest and the bare id.
                        startDownloadWork(url!!, courseInString!!, fileName == course.id, fileName)
                    }
                    // Example: URLs for the exam and the pre-test only give the files [12_exam,
                    // 12_pretest], so 12_pretest reaching 100% ends the download.
                    lastQueuedFile = files.last().second
                    Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_LONG).show()
                }
                STATUS.ERROR -> {
                    hideLoader()
                    val errorResponse = response.data as? ErrprResponse
                    // An error message containing "500" asks for a fresh token instead of showing
                    // the toast. Both cases then reset the views and count one failure.
                    if (errorResponse?.msg?.contains("500") == true) {
                        Utils.getLatestToken(this, true, "LiveEventDetailActivity")
                    } else {
                        Toast.makeText(this, getString(R.string.download_error_str), Toast.LENGTH_LONG).show()
                    }
                    resetDownloadViews()
                    raiseRetryOrFinalDialog()
                }
                else -> {}
            }
        }

        LiveDataHelper.getInstance().observePercentage()
            .observe(this) { t: DownloadPercentage? ->
                val fileName = t?.fileName ?: return@observe
                // Matching is by the id itself or the id plus "_", so course 12 ignores progress
                // for 123_exam.
                if (fileName == course.id || fileName.startsWith(course.id + "_")) {
                    binding.progress.text = t.percentage.toString() + "%"
                    // Without a course package no "Complete" event comes; the last file of the
                    // queue finishing ends the download.
                    if (t.percentage == 100 && !t.isCourse && fileName == lastQueuedFile) {
                        onDownloadComplete()
                    }
                }
            }
    }

    private fun onDownloadComplete() {
        // Once the course is downloaded and no download is running, a repeated completion signal
        // does nothing.
        if (isAlreadyDownloaded && !isDownloading) {
            return
        }
        DataHolder.downloadList.remove(course.id)
        lastQueuedFile = null
        isAlreadyDownloaded = true
        isDownloading = false
        binding.progress.visibility = View.GONE
        binding.downloadOrDelete.text = getString(R.string.delete)
        binding.takeCourseLayout.visibility = View.VISIBLE
        // The course is stored locally and its download date recorded.
        viewModel.insertCourse(course)
        courseUpdateChecker.insertCourseDownloadedDate(course, applicationContext)
        // A new exam record, with 0 attempts of 5 and not passed, is written only when a valid
        // exam zip is present.
        if (isExamExist()) {
            val examData = ExamData()
            examData.examID = course.id
            examData.numberOfAttempts = 0
            examData.maxAttempt = 5
            examData.examPassed = "false"
            viewModel.insertExam(examData)
        }
        updateLiveEventViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Messages carrying another course's id are skipped; a null id is treated as meant for
        // this screen.
        if (event.id != null && event.id != course.id) {
            return
        }
        when (event.status) {
            "Complete" -> onDownloadComplete()
            "Downloading" -> setDownloading()
            "Cancel" -> resetDownloadViews()
            "failed" -> {
                // A failure counts only while isDownloading is true; otherwise it is ignored.
                if (isDownloading) {
                    resetDownloadViews()
                    raiseRetryOrFinalDialog()
                }
            }
        }
    }

    private fun setDownloading() {
        isDownloading = true
        binding.downloadOrDelete.text = getString(R.string.downloading)
        binding.progress.visibility = View.VISIBLE
        binding.downloadCourseLayout.visibility = View.VISIBLE
    }

    private fun resetDownloadViews() {
        isDownloading = false
        // Once the id is removed from downloadList, a reopened screen no longer shows the course
        // as downloading.
        DataHolder.downloadList.remove(course.id)
        binding.downloadOrDelete.text = getString(R.string.download)
        binding.progress.visibility = View.GONE
    }

    private fun raiseRetryOrFinalDialog() {
        // Failures 1 and 2 offer a retry with the count in the message; the third and any later
        // failure show the final message with OK only.
        retryCount++
        val builder = AlertDialog.Builder(this).setCancelable(false)
        if (retryCount < 3) {
            builder.setMessage(getString(R.string.course_download_failed_please_retry) + " $retryCount")
                .setPositiveButton(getString(R.string.retry)) { _, _ -> requestDownload() }
                .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        } else {
            builder.setMessage(getString(R.string.course_download_failed_please_retry_final))
                .setNegativeButton(getString(R.string.ok)) { dialog, _ -> dialog.cancel() }
        }
        val alert = builder.create()
        alert.setTitle(getString(R.string.download_failed))
        alert.show()
    }

    private fun raiseDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.do_you_want_to_delete))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                viewModel.deleteCourse(course.id)
                if (isExamExist()) {
                    viewModel.deleteExam(course.id)
                }
                courseUpdateChecker.deleteEntry(course, applicationContext)
                trainingId?.let { LearningPathDataUpdater.updateDownloadStatusOnDeleteOrFailed(it, course.id) }
                // This instance closes and a fresh copy starts from a copy of the intent with
                // IS_ALREADY_DOWNLOADED set to false, so every view starts in the not-downloaded
                // state.
                finish()
                val refresh = Intent(intent)
                refresh.putExtra(Extras.IS_ALREADY_DOWNLOADED, false)
                refresh.setClass(this, LiveEventDetailActivity::class.java)
                startActivity(refresh)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle(getString(R.string.delete_course))
        alert.show()
    }

    private fun showPermissionDialogAfterPermanentDeny() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.wcea_permission_title_str))
            .setMessage(getString(R.string.storage_permission_required_to_download_course))
            .setPositiveButton(getString(R.string.open_setting_btn_positive_str)) { _, _ ->
                val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settings.data = Uri.fromParts("package", packageName, null)
                startActivity(settings)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()
    }

    private fun startDownloadWork(url: String, courseString: String, isCourse: Boolean, fileName: String) {
        // A random 10-character key stands for this request. The full course JSON stays in
        // DataHolder.courseIdWithCourse under that key, and the work input carries only the key.
        val uniqueCourseId = UUID.randomUUID().toString().take(10)
        DataHolder.courseIdWithCourse[uniqueCourseId] = courseString
        val data = Data.Builder()
            .putString("COURSE_ID", uniqueCourseId)
            .putString("URL", url)
            .putString("FILE_NAME", fileName)
            .putBoolean("IS_COURSE", isCourse)
            .build()
        // Each request waits for a connected network and, when the worker asks for a retry, backs
        // off linearly from 10 s.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()
        // Downloads of all courses share this one unique name. APPEND_OR_REPLACE adds the request
        // to the end of the existing chain, or starts a new chain when that one failed or was
        // cancelled, so the files run in the order queued.
        workManager.enqueueUniqueWork(getString(R.string.do_work_str), ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    private fun zipFile(suffix: String): File {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        // For course 12, the suffix "_exam" gives app_wcea/12_exam.zip.
        return File(dir, course.id + suffix + ".zip")
    }

    private fun isCourseZipExist() = isValid(zipFile(""))

    private fun isExamExist() = isValid(zipFile("_exam"))

    private fun isEvaluationExist() = isValid(zipFile("_evaluation"))

    private fun isPreTestExist() = isValid(zipFile("_pretest"))

    private fun isValid(file: File): Boolean {
        // A file counts only if it exists and opens as a zip, so a partial or damaged download
        // reads as absent.
        if (!file.exists()) {
            return false
        }
        return try {
            ZipFile(file).close()
            true
        } catch (e: IOException) {
            false
        }
    }

    // ---------------------------------------------------------------------------------- social

    private fun setUpSocial() {
        val socialEnabled = Prefs.getIsSocialEnabled(applicationContext)
        // The community card hides when social is off (the text "false" or empty) or the course
        // lists no non-empty group id; its click handler is attached either way.
        if (socialEnabled == "false" || socialEnabled == "" || !hasSocialGroup()) {
            binding.communinityCard.visibility = View.GONE
        }
        binding.communinityCard.setOnClickListener {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                connectToSocialPlatform(false)
                FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "social_icon_clicked", Bundle())
            }
        }
        binding.postToTimeline.setOnClickListener {
            val guid = EasyPrefs.getString(Extras.GUID, "")
            // With a stored GUID the timeline opens directly; without one, the GUID is fetched
            // first with the timeline marked as pending.
            if (guid.isNotEmpty()) {
                navigateToTimeline(guid)
            } else {
                connectToSocialPlatform(true)
            }
        }

        viewModel.getGuidResponse.observe(this) { response ->
            hideLoader()
            // Code "100" means success. The payload is serialised again to read it as a Payload,
            // and its guid is stored for later taps.
            if (response.code.equals("100")) {
                val json = Gson().toJson(response.payload)
                val payload: Payload = Gson().fromJson(json, Payload::class.java)
                EasyPrefs.putString(Extras.GUID, payload.guid)
                if (isTimelinePending) {
                    navigateToTimeline(payload.guid ?: "")
                } else {
                    showLoader()
                    getSocialGroupDetail()
                }
            } else if (response.message != null) {
                Toast.makeText(applicationContext, response.message, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.socialGroupDetailResponse.observe(this) { response ->
            hideLoader()
            // Only a successful answer is cached in socialGroupDetailResponse, and it opens the
            // groups screen at once.
            if (response != null && response.code.equals("100")) {
                socialGroupDetailResponse = response
                navigateToSocialGroups()
            } else if (response?.message != null) {
                Toast.makeText(applicationContext, response.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun hasSocialGroup(): Boolean {
        val groups = (course.social_group_level_1 ?: listOf()) +
            (course.social_group_level_2 ?: listOf()) +
            (course.social_group_level_3 ?: listOf())
        // Null levels count as empty lists; one non-empty id at any level is enough.
        return groups.any { it.isNotEmpty() }
    }

    private fun connectToSocialPlatform(isWriteToTimeline: Boolean) {
        // A cached group answer is reused for the community card, never for the timeline.
        if (socialGroupDetailResponse != null && !isWriteToTimeline) {
            navigateToSocialGroups()
            return
        }
        if (!InternetConnectionHelper.isConnected(this)) {
            Toast.makeText(applicationContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        isTimelinePending = isWriteToTimeline
        val guid = EasyPrefs.getString(Extras.GUID, "")
        if (guid == "") {
            // Without a GUID, the stored user name, password and names are sent to USER_INFO. The
            // GUID observer then continues to the timeline or to the group lookup.
            val request = hashMapOf(
                "api_key_token" to SocialConnectConstants.API_KEY_TOKEN,
                "username" to (Prefs.getUserName(this) ?: ""),
                "password" to (Prefs.getPassword(applicationContext) ?: ""),
                "first_name" to (Prefs.getFirstName(applicationContext) ?: ""),
                "last_name" to (Prefs.getLastName(applicationContext) ?: "")
            )
            showLoader()
            viewModel.getGuid(SocialConnectConstants.USER_INFO, request)
        } else {
            showLoader()
            getSocialGroupDetail()
        }
    }

    private fun getSocialGroupDetail() {
        var url = SocialConnectConstants.SOCIAL_GROUP_DETAIL + SocialConnectConstants.API_KEY_TOKEN
        val groups = (course.social_group_level_1 ?: listOf()) +
            (course.social_group_level_2 ?: listOf()) +
            (course.social_group_level_3 ?: listOf())
        for (socialId in groups) {
            if (socialId.isNotEmpty()) {
                // Each non-empty id adds one pair: ids ["a", "", "b"] add
                // "&group_guids[]=a&group_guids[]=b" before "&guid=".
                url = "$url&group_guids[]=$socialId"
            }
        }
        url = url + "&guid=" + EasyPrefs.getString(Extras.GUID, "")
        viewModel.getSocialGroupDetail(url)
    }

    private fun navigateToSocialGroups() {
        // Offline taps do nothing here and in navigateToTimeline.
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val socialIntent = Intent(applicationContext, SocialConnectActivity::class.java)
            socialIntent.putExtra(Extras.GROUP_DETAIL_RESPONSE, Gson().toJson(socialGroupDetailResponse))
            startActivity(socialIntent)
        }
    }

    private fun navigateToTimeline(guid: String) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val timelineIntent = Intent(applicationContext, PostToTimeLineActivity::class.java)
            timelineIntent.putExtra(Extras.IMAGE_URI, course.training_cover)
            timelineIntent.putExtra(Extras.COURSE_NAME, course.name)
            timelineIntent.putExtra(Extras.GUID, guid)
            startActivity(timelineIntent)
        }
    }

    // ------------------------------------------------------------------------------- lifecycle

    override fun onResume() {
        super.onResume()
        // EventBus throws when the same object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // From Android 13 the form that takes a receiver flag is used, with RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetworkReceiver, filter, null, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mNetworkReceiver, filter)
        }
        downloadHandler.isDownloadingCourse(course.id)
        // Stored exam data and pass status are read again on every return, for example after the
        // exam screen closes.
        viewModel.getExamData(course.id)
        viewModel.getPassedStatus(course.id)
        showPassFailIcon()
        // The learner may have been scanned in, or have finished the exam, meanwhile.
        checkLiveEventState()
        updateLiveEventViews()
    }

    override fun onPause() {
        super.onPause()
        // Each pause undoes the EventBus registration made in onResume.
        EventBus.getDefault().unregister(this)
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is only logged.
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, e.message.toString())
        }
    }

    private fun showPassFailIcon() {
        // certificate_data holds a JSON map from course id to "Pass" or "Fail". Any other value,
        // or a missing id, leaves the icon unchanged.
        val predefinedData = EasyPrefs.getString("certificate_data", "")
        if (predefinedData.isNullOrEmpty()) {
            return
        }
        val status: HashMap<String, String>? =
            Gson().fromJson(predefinedData, LiveEventDetailPassFailStatusMapToken().type)
        when (status?.get(course.id)) {
            "Pass" -> binding.passFailIcon.setBackgroundResource(R.drawable.ic_pass_icon)
            "Fail" -> binding.passFailIcon.setBackgroundResource(R.drawable.ic_fail_icon)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 199 with RESULT_OK and status true replays the parked action once. It is cleared
        // before running, so the action's own needsPurchase check can park it again without a
        // loop.
        if (requestCode == 199 && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("status", false) == true
        ) {
            val action = actionAfterPurchase
            actionAfterPurchase = null
            action?.invoke()
        }
    }

    companion object {
        private const val TAG = "LiveEventDetailActivity"
    }
}
