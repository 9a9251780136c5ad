/*
 * Shows one course from a learning path and drives the steps for it: download, pretest, opening
 * the course, exam, evaluation and rating, plus the social group links. The course arrives as JSON
 * in the intent. PreviewViewModel LiveData, EventBus download events and WorkManager progress feed
 * a shared set of flags (isDownloading, isAlreadyDownloaded, isReadInProgress, isCourseCompleted,
 * isScormEventAvailable), and these flags decide which buttons are shown or enabled. Which steps
 * exist is read from the zip files in the app-private directory, named from the course id with
 * suffixes _exam, _pretest and _evaluation. Preference keys with the same prefix record completion
 * state.
 */
package com.zallalio.wcea.presentation.learning_path

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zallalio.wcea.data.model.AccreditorsForCourse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.Payload
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.course_detail.CoursesP
import com.zallalio.wcea.data.model.course_detail.DataItem
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.LiveDataHelper
import com.zallalio.wcea.download.Status
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity
import com.zallalio.wcea.presentation.preview.AccreditorsInfoAdapter
import com.zallalio.wcea.presentation.preview.DisclosureAdapter
import com.zallalio.wcea.presentation.preview.PreviewViewModel
import com.zallalio.wcea.presentation.rating.RatingActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.CourseCategoryHelper
import com.zallalio.wcea.utils.CourseUpdateChecker
import com.zallalio.wcea.utils.DateFormat
import com.zallalio.wcea.utils.DateTimeUtils
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.RetakeCourseHelper
import com.zallalio.wcea.utils.SocialConnectConstants
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.utils.customToast

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import javax.inject.Inject

import kotlinx.android.synthetic.main.content_preview_ativity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Started with a course serialized as JSON in the COURSE extra. LEARNING_PATH_ID,
 * LEARNING_PATH_COURSE, IS_FROM, IS_DELETED, MY_BUNDLE, PAGE and IS_ALREADY_DOWNLOADED are
 * optional extras that change navigation and the starting download state.
 */
class LearningPathCourseDetailActivity : BaseActivity() {

    /**
     * Set when the intent has IS_FROM. Together with isDeleted it sends back and up navigation to
     * HomeActivity before this screen finishes.
     */
    var isFrom = false

    @Inject
    lateinit var workManager: WorkManager

    private var socialGroupDetailResponse: SocialGroupDetailResponse? = null

    /**
     * Exam attempts used so far. onResume loads it from the stored ExamData, and it is passed to
     * the exam and pretest screens and to the retake checks.
     */
    var noOfAttempt: Int = 0

    /**
     * Set only when IS_DELETED comes with IS_FROM. The delete dialog adds IS_DELETED when it
     * relaunches this screen.
     */
    var isDeleted = false

    private lateinit var viewModel: PreviewViewModel

    /**
     * Copied from the course only when the course has the field and strict mode is on, so it stays
     * null otherwise. The take-course handler treats null like 0 and unlocks the exam right away.
     * A value of 1 waits for the exam-enabled preference.
     */
    var isScormEventAvailable : Int? = null

    @Inject
    lateinit var downloadHandler: DownloadHandler

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Stops goDownload from asking for the encrypted URLs again while a request is pending. It is
     * cleared on an error response, on an empty course URL, and by Complete or Cancel events.
     */
    private var isDownloading: Boolean = false

    private lateinit var course: Course

    /**
     * True once the package is on the device. A tap on the download button then asks to delete
     * instead of downloading.
     */
    private var isAlreadyDownloaded: Boolean = false

    /**
     * Marks that the course was opened here or reported InProgress. Outside strict mode this flag
     * alone decides whether the exam unlocks and whether the rating screen may open.
     */
    var isReadInProgress: Boolean = false

    /**
     * Gate for the exam button. Its handler does nothing while this is false.
     */
    var isCourseCompleted: Boolean = false

    private var isFlagTrue = false

    /**
     * Learning path id from the intent. It is used for the sequence check, for download and delete
     * status updates, and as worker input.
     */
    private var trainingId : String? = null

    var isArticleSelected = false

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    var urlCourseIdAppended = ""
    var page = -1

    /**
     * Learning path copy of the course, parsed only when LEARNING_PATH_COURSE is present. It is
     * written to the database after a completed download.
     */
    private lateinit var courseLearningPathCourse: Course

    var countrySelectedBuyUser = ""

    private var courseDetailData: CourseDetailResponse? = null

    /**
     * Set in onCreateOptionsMenu so that checkForSocialGroup can hide the community item. The safe
     * calls there do nothing while it is null.
     */
    private var mMenu: Menu? = null

    /**
     * Attempt limit used until ExamData loads. A new ExamData written after a download gets the
     * same value, 5.
     */
    var maxAttempt = 5

    /**
     * Raw course JSON. It is passed unchanged to the evaluation, exam and rating screens, and each
     * download worker reaches it through a random key.
     */
    private var courseInString: String? = null

    /**
     * Filled from the course codes. A non-empty list marks the course premium, and every action
     * button then asks for a purchase first.
     */
    var premiumPackage : List<PremiumPackage> = ArrayList()
    private var isPremiumCourse = false
    private var premiumPackageHelper = PremiumPackageHelper()

    var retakeCourseHelper = RetakeCourseHelper()
    val courseUpdateChecker = CourseUpdateChecker()

    /**
     * Injection comes first because the view model factory and the other injected fields are read
     * below. The order after that also matters: course is parsed before anything reads course.id,
     * isScormEventAvailable is set before the first checkIfCourseTaken, and the content type is
     * read before the label blocks choose article or course wording.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreviewViewModel::class.java)

        if (intent.hasExtra("IS_FROM")) {
            isFrom = true
            if (intent.hasExtra("IS_DELETED")) {
                isDeleted = true
            }
        }

        countrySelectedBuyUser = Prefs.getCountry(this).toString()

        // COURSE must hold Course JSON, because every later step reads course. The same string is
        // kept in courseInString and passed on to other screens.
        courseInString = intent.getStringExtra(Extras.COURSE)
        trainingId = intent.getStringExtra(Extras.LEARNING_PATH_ID)
        course = Gson().fromJson(courseInString, object : TypeToken<Course>() {
        }.type)
        getCourseDetail(course.id)
        // With no SHOW_CATEGORY_LABEL extra the label is shown. With the extra, its boolean value
        // decides.
        val showCategoryLabel = if (intent.hasExtra(Extras.SHOW_CATEGORY_LABEL))
            intent.getBooleanExtra(
                Extras.SHOW_CATEGORY_LABEL, false
            ) else true
        CourseCategoryHelper().showCategoryLabelIfNeeded(
            course, categoryView, categoryName,
            false, showCategoryLabel
        )
        Log.d("Course ID", course.id)
        viewModel.getSavedScormData(course.id)
        val courseStr = intent.getStringExtra(Extras.LEARNING_PATH_COURSE)
        if (courseStr != null) {
            courseLearningPathCourse = Gson().fromJson(courseStr, object : TypeToken<Course>() {
            }.type)
        }
        // MY_BUNDLE and PAGE are stored as given. page stays -1 when the extra is missing.
        if (intent.hasExtra(Extras.MY_BUNDLE)){
            urlCourseIdAppended = intent.getStringExtra(Extras.MY_BUNDLE).toString()
            page = intent.getIntExtra(Extras.PAGE, -1)
        }

        // The !! requires the strict-mode preference to be set whenever the course has this field.
        if (course.is_scorm_completed_event_available != null) {
            val isStrictMode = Prefs.getIsStrictMode(applicationContext)
            if (isStrictMode!!) {
                isScormEventAvailable = course.is_scorm_completed_event_available
            }
        }
        // Runs only if a readable exam zip is already on the device, so the exam button starts out
        // locked or unlocked correctly.
        if (isExamExist()) {
            checkIfCourseTaken(course.is_scorm_completed_event_available)
        }
        checkForSocialGroup(course)
        observeScormData()
        updateUI(course)
        // Content type 2 switches the screen to article wording. isArticleSelected then picks the
        // article strings for the rating and evaluation labels further down.
        if (course.content_type != null) {
            if (course.content_type == 2) {
                isArticleSelected = true

                toolbar.title = getString(R.string.article_detail)
                take_course_button.text = getString(R.string.take_article)
                desc_label.text = getString(R.string.introduction)
            }
        }

        // Toolbar up follows the same rule as onBackPressed: a relaunch after deletion returns to
        // the cleared home screen, and any other case just finishes.
        toolbar.setNavigationOnClickListener {
            if (isFrom && isDeleted) {
                val intent = Intent(
                    applicationContext,
                    HomeActivity::class.java
                );
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            finish()
        }

        // Every action button repeats the same premium gate. An unpurchased premium course opens
        // the purchase dialog and the handler stops.
        id_evaluation.click {
            if(isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "take_eval_btn_clicked",
                Bundle()
            );


            // The evaluation screen gets the course id, name, learning path id and raw course
            // JSON.
            val intent = Intent(
                applicationContext,
                EvaluationActivity::class.java
            )

            intent.putExtra("courseId", course.id)
            intent.putExtra("courseName", course.name)
            intent.putExtra(
                Extras.LEARNING_PATH_ID,
                this@LearningPathCourseDetailActivity.intent.getStringExtra(Extras.LEARNING_PATH_ID)
            )
            intent.putExtra(Extras.COURSE, courseInString)
            startActivity(intent)
        }

        // The community card stays only when the social preference is neither "false" nor empty.
        // onCreateOptionsMenu applies the same rule to the menu item.
        if (Prefs.getIsSocialEnabled(applicationContext) != "false") {
            if (Prefs.getIsSocialEnabled(applicationContext) == "") {
                communinity_card.visibility = View.GONE
            }
        } else {
            communinity_card.visibility = View.GONE
        }

        // Does nothing when offline. Otherwise it opens or fetches the social groups without
        // posting to the timeline.
        communinity_card.setOnClickListener {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                connectToSocialPlatform(false)
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "social_icon_clicked",
                    Bundle()
                );
            }
        }

        download_or_delete.setOnClickListener {
            goForDownload()
        }

        // Runs when the view model reports a deleted course. It removes both the downloaded zip
        // and its extracted folder, so the file-based checks no longer find the course.
        viewModel.deleteId.observe(this) {
            val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            val currentZip = wceaDir.absolutePath + "/" + course.id + ".zip"
            val filen = File(currentZip)
            val folder =
                File(wceaDir, course.id)
            if (filen.exists()) {
                filen.delete()
            }
            if (folder.exists()) {
                folder.deleteRecursively()
            }
            // Resets the course's exam-enabled flag and empties its other two per-course
            // preference entries, so strict-mode completion starts from zero after a new download.
            com.pixplicity.easyprefs.library.Prefs.putBoolean("${course.id}_exam_enabled", false)
            com.pixplicity.easyprefs.library.Prefs.putString("${course.id}_cmi_location", "")
            com.pixplicity.easyprefs.library.Prefs.putString("${course.id}_suspanded_data", "")
        }

        // Exam deletion removes only the exam zip and its extracted folder. The course package is
        // not touched.
        viewModel.deleteExamId.observe(this) {
            val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            val currentZip = "${wceaDir.absolutePath}/${course.id}_exam.zip"
            val filen = File(currentZip)
            val folder = File(wceaDir, "${course.id}_exam")
            if (filen.exists()) {
                filen.delete()
            }
            if (folder.exists()) {
                folder.deleteRecursively()
            }
        }


        // Opening the course goes through these checks in order: premium gate, learning path
        // order, pretest, then the player.
        take_course_button.setOnClickListener {
            if(isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@setOnClickListener
                }
            }

            // LearningPathDataUpdater returns "pretest_popup" or "sequence_popup" when the course
            // may not be opened yet. Each value only shows a toast. Any other value lets the
            // course open.
            val proceedFlag = LearningPathDataUpdater.checkForProceed(applicationContext, trainingId,
                course.id)

            if(proceedFlag.equals("pretest_popup")){
                Toast.makeText(applicationContext, resources.getString(R.string.please_finish_pretst_first),Toast.LENGTH_LONG).show()
            }else if(proceedFlag.equals("sequence_popup")){
                Toast.makeText(applicationContext, resources.getString(R.string.learning_path_sequence_alert_message),Toast.LENGTH_LONG).show()
            }else {

                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "take_course_btn_clicked",
                    Bundle()
                );

                // A pretest exists only when its zip is present and opens as a valid archive.
                if (isPreTestExist()) {
                    val pretest = "${course.id}_PreTest"
                    // The pretest counts as done when the "<id>_PreTest" preference is true.
                    // Otherwise the pretest screen opens and the course does not.
                    val pretestStatus = com.pixplicity.easyprefs.library.Prefs.getBoolean(pretest, false)
                    if (pretestStatus) {
                        updateCourseReadStatus()
                        isReadInProgress = true

                        // When no completion event is required, opening the course counts as
                        // completion and the exam unlocks at once. A flag of 1 leaves the exam
                        // locked until checkIfCourseTaken sees the preference set.
                        if(isScormEventAvailable == null || isScormEventAvailable == 0){
                            isCourseCompleted = true
                            take_course_before_exam.visibility = View.GONE
                            take_exam.isEnabled = true
                            take_exam.setBackgroundResource(R.drawable.button_bg)
                        }

                        // The activity's own intent is reused and pointed at the player, so the
                        // player gets every extra this screen received, including COURSE, plus the
                        // article flag. The flag is also added to this screen's intent.
                        intent = intent
                        intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticleSelected)

                        intent.setClass(this, ScormPlayerActivity::class.java)
                        startActivity(intent)
                    } else {
                        isReadInProgress = true
                        navigateToPreTest()
                    }
                } else {
                    updateCourseReadStatus()
                    isReadInProgress = true
                    if(isScormEventAvailable == null || isScormEventAvailable == 0) {
                        isCourseCompleted = true
                        take_course_before_exam.visibility = View.GONE
                        take_exam.isEnabled = true
                        take_exam.setBackgroundResource(R.drawable.button_bg)
                    }

                    intent = intent
                    intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticleSelected)

                    intent.setClass(this, ScormPlayerActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // Only acts after the course counts as completed. From there it either opens the exam or
        // starts a retake.
        take_exam.click {
            if(isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "take_exam_btn_clicked",
                Bundle()
            );

            if (isCourseCompleted) {
                // RetakeCourseHelper decides from the attempt counts whether another exam attempt
                // is allowed. When it is not, retakeCourse runs instead.
                if (retakeCourseHelper.checkExamAvailable(course, noOfAttempt, maxAttempt, this)) {
                    viewModel.getExamData(course.id)

                    // The extracted exam folder is deleted and recreated empty so the exam screen
                    // unpacks the zip into a fresh directory. The zip itself is kept.
                    val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                    val currentDir = wceaDir.absolutePath + "/" + course.id + "_exam.zip"
                    val currentDirDest = wceaDir.absolutePath + "/" + course.id + "_exam/"
                    val folder = wceaDir.absolutePath + "/" + course.id + "_exam"
                    val filen = File(folder)
                    if (filen.exists()) {
                        filen.deleteRecursively()
                        filen.mkdir()
                    }

                    // ExamView gets the zip path, the unpack path with a trailing slash, and the
                    // attempt count.
                    val intent = Intent(this, ExamView::class.java)

                    intent.putExtra("CurrentLocation", currentDir)
                    intent.putExtra("UnzipLocation", currentDirDest)
                    intent.putExtra("Attempt", noOfAttempt)
                    intent.putExtra("courseId", course.id)
                    intent.putExtra(
                        Extras.LEARNING_PATH_ID,
                        this@LearningPathCourseDetailActivity.intent.getStringExtra(Extras.LEARNING_PATH_ID)
                    )
                    intent.putExtra(Extras.COURSE, courseInString)
                    startActivity(intent)
                } else {
                    retakeCourse()
                }
            }
        }

        // Opens the rating screen once the course has been opened. The alert wording depends on
        // whether this is an article or a course.
        id_self_verify.click {

            if(isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            // Defaults to allowed. Only in strict mode with a completion flag of 1 does the
            // "<id>_exam_enabled" preference decide.
            var isScormEnabled = true
            if (course.is_scorm_completed_event_available != null) {
                if (course.is_scorm_completed_event_available != null && course.is_scorm_completed_event_available == 1) {
                    val isStrictMode = Prefs.getIsStrictMode(applicationContext)
                    if (isStrictMode!!) {
                        isScormEnabled =
                            com.pixplicity.easyprefs.library.Prefs.getBoolean("${course.id}_exam_enabled", false)
                    }
                }
            }

            if (isReadInProgress && isScormEnabled) {
                val intent = Intent(this, RatingActivity::class.java)
                intent.putExtra("courseId", course.id)
                intent.putExtra("from", "preview_activity")
                // Rating reached this way is always marked as not coming from a passed exam.
                intent.putExtra("examPassed", false)
                intent.putExtra(
                    Extras.LEARNING_PATH_ID,
                    this@LearningPathCourseDetailActivity.intent.getStringExtra(Extras.LEARNING_PATH_ID)
                )
                intent.putExtra(Extras.COURSE, courseInString)
                intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticleSelected)
                startActivity(intent)
            } else {
                if (isArticleSelected) {
                    DialogUtils.showAlert(
                        this,
                        R.string.app_name,
                        R.string.plz_read_article_before,
                        R.string.ok
                    ) { dialog, _ ->

                    }
                } else {
                    DialogUtils.showAlert(
                        this,
                        R.string.app_name,
                        R.string.please_take_course_first,
                        R.string.ok
                    ) { dialog, _ ->

                    }
                }
            }
        }

        // The download status is shared across the app. Whenever it becomes DOWNLOADING,
        // observeDownload attaches to this course's progress entry.
        DownloadHandler.downloadStatus.observe(this) {
            if (it == Status.DOWNLOADING) {
                observeDownload()
            }
        }

        // Handles the encrypted URL request started by goDownload. The loader is shown while in
        // progress and hidden on error or success.
        viewModel.courseUrlData.observe(this) {
            when (it.status) {

                STATUS.IN_PROGRESS -> {
                    showLoader()
                }

                STATUS.ERROR -> {
                    if (it.data is ErrprResponse) {
                        // The !! requires a message on every ErrprResponse. A message containing
                        // "500" triggers a token refresh instead of the error toast, and in both
                        // cases the button goes back to Download.
                        if ((it.data as ErrprResponse).msg!!.contains("500")) {
                            Utils.getLatestToken(this, true, "LearningPathCourseDetailActivity")
                            download_or_delete.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            isDownloading = false
                        } else {
                            isDownloading = false
                            download_or_delete.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            Toast.makeText(
                                this,
                                getString(R.string.download_error_str),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    hideLoader()
                }

                // Each URL is read with a safe cast, so a payload of another type gives null URLs
                // and ends in the reset branch below.
                STATUS.SUCCESS -> {
                    val courseUrl = (it.data as? EncryptCourseResultModel)?.data?.encryptedcoursezipurl
                    val examUrl = (it.data as? EncryptCourseResultModel)?.data?.examzipurl
                    val myEvalUrl = (it.data as? EncryptCourseResultModel)?.data?.myevalurl
                    val preTestUrl = (it.data as? EncryptCourseResultModel)?.data?.preTestUrl

                    // Exam, evaluation and pretest files are queued with isCourse false under the
                    // names "<id>_exam", "<id>_evaluation" and "<id>_pretest". The exist checks
                    // later look for these names with .zip added.
                    if (!examUrl.isNullOrBlank()) {
                        startDownloadWork(examUrl, courseInString!!, false, "${course.id}_exam")
                    }

                    if (!myEvalUrl.isNullOrBlank()) {
                        startDownloadWork(myEvalUrl, courseInString!!, false, "${course.id}_evaluation")
                    }

                    if (!preTestUrl.isNullOrBlank()) {
                        startDownloadWork(preTestUrl, courseInString!!, false, "${course.id}_pretest")
                    }

                    if(!courseUrl.isNullOrBlank()){

                        var training_id = intent.getStringExtra(Extras.LEARNING_PATH_ID)
                       // Marks this course as downloading in the learning path data before the
                       // worker starts.
                       LearningPathDataUpdater.updateDownloadingStatus(training_id, course.id)

                        FireBaseAnalyticsHandler.logCourseDownloadStartForParticularUser(this,
                                Prefs.getUserName(this),
                                course.name,courseUrl)

                        // The shared download list lets a reopened screen show the downloading
                        // state at once (see the check further down).
                        DataHolder.downloadList.add(course.id)
                        startDownloadWork(courseUrl, courseInString!!, true, course.id)
                        hideLoader()
                        Toast.makeText(
                            this,
                            getString(R.string.download_started),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Without a course URL no course download starts, so the button and
                        // progress return to their idle state.
                        isDownloading = false
                        download_or_delete.text = getString(R.string.download)
                        progress.visibility = View.GONE
                        hideLoader()
                    }
                }

                else -> {

                }
            }
        }

        // With an exam zip the exam button replaces the rating button. Without one, the exam
        // controls are hidden and the rating button is shown.
        if (isExamExist()) {
            take_exam.visibility = View.VISIBLE

            id_self_verify.visibility = View.GONE

        } else {
            take_course_before_exam.visibility = View.GONE

            take_exam.visibility = View.GONE

            id_self_verify.visibility = View.VISIBLE
            if (!isEvaluationExist()) {
                if (isArticleSelected) {
                    id_self_verify.text =
                        this.resources.getString(R.string.rate_article)
                } else {
                    id_self_verify.text =
                        this.resources.getString(R.string.rate_course_str)
                }
            }
        }

        // Runs after the block above, so for courses without an exam this wording wins. An
        // evaluation zip gives the evaluate text, otherwise the rate text.
        if (!isExamExist() && !isEvaluationExist()) {
            if (isArticleSelected) {
                id_self_verify.text =
                    this.resources.getString(R.string.rate_article)
            } else {
                id_self_verify.text =
                    this.resources.getString(R.string.rate_course_text)
            }
        } else if (!isExamExist() && isEvaluationExist()) {
            if (isArticleSelected) {
                id_self_verify.text =
                    this.resources.getString(R.string.evaluate_article)
            } else {
                id_self_verify.text =
                    this.resources.getString(R.string.evaluate_course)
            }
        }

        // Restores the downloading look when this course is still in the download list from an
        // earlier visit.
        if (DataHolder.downloadList.contains(course.id)) {
            setDownloading()
        }

        LiveDataHelper.getInstance()!!.observePercentage().observe(this, Observer {
            // The course package fills the second half of the shown progress
            if (it!!.fileName == course.id) {
                // Example: a course package at 40% shows 40/2 + 50 = 70%, while a non-course file
                // at 40% shows 20%. Integer division drops odd halves, so 41 shows 20%.
                if (it.isCourse)
                    progress.text = "${(it.percentage / 2) + 50}%"
                else progress.text = "${it.percentage / 2}%"

            }
        })

        // With a stored GUID the post screen opens directly. Without one,
        // connectToSocialPlatform(true) first fetches a GUID and then opens the post screen.
        post_to_timeline.setOnClickListener {
            val guid = com.pixplicity.easyprefs.library.Prefs.getString(Extras.GUID, "")
            if (guid.isNotEmpty()) {
                navigateToTime(guid)
            } else {
                connectToSocialPlatform(true)
            }
        }
        viewModel.getCourseReadStatus(course.id)
        viewModel.courseReadStatus.observe(this, Observer {
            // "InProgress" (any case) marks the course as read and recalculates the exam lock.
            // "Not Start" locks the exam, but only when an exam zip exists.
            if (it != null && it.equals("InProgress", true)) {
                isReadInProgress = true
                checkIfCourseTaken(isScormEventAvailable)
            } else if(it != null && it.equals("Not Start", true) && isExamExist()) {
                take_course_before_exam.visibility = View.VISIBLE
                take_exam.isEnabled = false
                take_exam.setBackgroundResource(R.drawable.button_bg_gray)
            }
        })
    }

    /**
     * The !! and the index 0 require profile data with at least one council. Only when that
     * council allows exam exemption is the attempt count raised by one. The exam button is then
     * locked and exam data reloaded.
     */
    private fun retakeCourse() {
        val councils = DataHolder.profileData!!.councils
        val isExamSkipEnab = councils[0].isExamExemptEnabled
        if (isExamSkipEnab) {
            viewModel.updateExam(course.id, noOfAttempt + 1)
        }
        take_exam.isEnabled = false
        take_exam.setBackgroundResource(R.drawable.button_bg_gray)
        viewModel.getExamData(course.id)
    }

    /**
     * Single entry for the download button. The premium gate runs before startDownload.
     */
    private fun goForDownload() {
        if(isPremiumCourse) {

            if (!premiumPackageHelper.isPurchasedAny(course)) {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                return
            }
        }

        startDownload()
    }

    /**
     * When the course is already downloaded the same button means delete, so a confirmation dialog
     * opens instead.
     */
    private fun startDownload() {
        if (isAlreadyDownloaded) raiseAlertDialog(course.id)
        else {
            if (DataHolder.getIsInternetConnected()) {
                // Asks for both storage permissions through Dexter. The result callbacks decide
                // whether goDownload runs.
                Dexter.withContext(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // From API 33 the permission result is ignored and the download goes
                            // ahead. Below that, every requested permission must be granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                goDownload()
                            } else {
                                if (report != null) {
                                    if (report.areAllPermissionsGranted()) {
                                        goDownload()
                                    } else if (report.isAnyPermissionPermanentlyDenied) {

                                        val bundle = Bundle()
                                        bundle.putString("course_id", courseInString)
                                        bundle.putString("error", "Storage Permission denied")
                                        FireBaseAnalyticsHandler.logCustomEvent(
                                            applicationContext,
                                            "course_url_fetching_failed",
                                            bundle
                                        );

                                        showPermisionDialogAfterPermanentDeny()
                                    }
                                }
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            val bundle = Bundle()
                            bundle.putString("course_id", courseInString)
                            bundle.putString("error", "Storage Permission denied")
                            FireBaseAnalyticsHandler.logCustomEvent(
                                applicationContext,
                                "course_url_fetching_failed",
                                bundle
                            );

                            Log.d("Permission", "denied")
                            // Continuing the token lets the permission request go on after the
                            // rationale callback, which only logs.
                            token?.continuePermissionRequest()
                        }
                    }).check()
            } else {
                // Offline taps are logged with the reason no_internet_connection and only show a
                // toast.
                val bundle = Bundle()
                bundle.putString("course_id", courseInString)
                bundle.putString("error", "no_internet_connection")
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "course_url_fetching_failed",
                    bundle
                );

                customToast(
                    resources.getString(R.string.please_check_internet_connection),
                    this
                )
            }
        }
    }

    /**
     * The downloading look is set on every call. The request itself goes out only while
     * isDownloading is false.
     */
    private fun goDownload() {
        download_or_delete.text = getString(R.string.downloading)
        progress.visibility = View.VISIBLE
        if (!isDownloading) {
            isDownloading = true
            showLoader()

            val bundle = Bundle()
            bundle.putString("course_id", courseInString)
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "course_url_fetching_start",
                bundle
            );

            // toInt requires course.id to be numeric text.
            viewModel.getEncryptCourse(course.id.toInt())
        }
    }

    /**
     * Sets isCourseCompleted and keeps the exam button and the "take course first" notice in step
     * with it. Both branches use the same enabled/grey styling.
     */
    private fun checkIfCourseTaken(isScormEventAvailable: Int?) {
        // Short-circuit order means the strict-mode preference (and its !!) is read only when the
        // flag is 1. In that case completion comes from "<id>_exam_enabled".
        if (isScormEventAvailable != null && isScormEventAvailable == 1 &&
            Prefs.getIsStrictMode(applicationContext)!!
        ) {
            isCourseCompleted = if(isScormEventAvailable == 1) com.pixplicity.easyprefs.library.Prefs.getBoolean("${course.id}_exam_enabled", false)
            else true

            if (isCourseCompleted) {
                take_course_before_exam.visibility = View.GONE
                take_exam.isEnabled = true
                take_exam.setBackgroundResource(R.drawable.button_bg)
            } else {
                take_course_before_exam.visibility = View.VISIBLE
                take_exam.isEnabled = false
                take_exam.setBackgroundResource(R.drawable.button_bg_gray)
            }

        } else {
            // Outside that case, opening the course is enough. Example: flag null and
            // isReadInProgress true gives an enabled exam button.
            isCourseCompleted = isReadInProgress
            if (!isCourseCompleted) {
                take_course_before_exam.visibility = View.VISIBLE
                take_exam.isEnabled = false
                take_exam.setBackgroundResource(R.drawable.button_bg_gray)
            } else {
                take_course_before_exam.visibility = View.GONE
                take_exam.isEnabled = true
                take_exam.setBackgroundResource(R.drawable.button_bg)
            }
        }
    }

    /**
     * Clears the extracted pretest folder the same way the exam handler clears its folder, then
     * opens the pretest screen with the zip and unpack paths.
     */
    private fun navigateToPreTest() {
        val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentDir = wceaDir.absolutePath + "/" + course.id + "_pretest.zip"
        val currentDirDest = wceaDir.absolutePath + "/" + course.id + "_pretest/"
        val folder =
            wceaDir.absolutePath + "/" + course.id + "_pretest"

        val filen = File(folder)
        if (filen.exists()) {
            filen.deleteRecursively()
            filen.mkdir()
        }

        // Reuses this screen's intent, so the pretest screen also gets COURSE and the other extras
        // given here.
        val intent = intent
        intent.setClass(
            this,
            PreTestViewActivity::class.java
        )

        intent.putExtra("CurrentLocation", currentDir)
        intent.putExtra("UnzipLocation", currentDirDest)
        intent.putExtra("Attempt", noOfAttempt)
        intent.putExtra("courseId", course.id)
        startActivity(intent)
    }

    /**
     * Needs a connection. Passes the cover, course name and GUID to the post screen.
     */
    private fun navigateToTime(guid: String) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val intent = Intent(applicationContext, PostToTimeLineActivity::class.java)
            intent.putExtra(Extras.IMAGE_URI, course.training_cover)
            intent.putExtra(Extras.COURSE_NAME, course.name)
            intent.putExtra(Extras.GUID, guid)
            startActivity(intent)
        }
    }

    /**
     * Three paths: reuse an already loaded group response, fetch group details with the stored
     * GUID, or first get a GUID from the stored credentials.
     */
    private fun connectToSocialPlatform(isWriteToTimeline: Boolean) {
        if (socialGroupDetailResponse != null) {
            navigateToSocialGroups()
        } else if (InternetConnectionHelper.isConnected(this)) {
            val isEmptyGuid =
                com.pixplicity.easyprefs.library.Prefs.getString(Extras.GUID, "") == ""
            if (!isEmptyGuid) {
                showLoader()
                getSocialGroupDetail(course)
            } else {

                // Sends the stored username, password and names with the API key token to get a
                // GUID. The !! calls require all four preferences to be set.
                val username = Prefs.getUserName(this)
                val url = SocialConnectConstants.USER_INFO
                val password = Prefs.getPassword(applicationContext)
                val firstName = Prefs.getFirstName(applicationContext)
                val lastName = Prefs.getLastName(applicationContext)
                val map: HashMap<String, String> = HashMap()
                map["api_key_token"] =
                    SocialConnectConstants.API_KEY_TOKEN
                map["username"] = username!!
                map["password"] = password!!
                map["first_name"] = firstName!!
                map["last_name"] = lastName!!
                showLoader()
                viewModel.getGuid(url, map)
                // The observer is added on each call, and observeGuidResponse decides what happens
                // once the GUID comes back.
                observeGuidResponse(isWriteToTimeline)
            }
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Builds the group detail query from every non-empty group guid across the three levels, then
     * adds the user GUID. Example: level one ["a",""] and level two ["b"] give
     * ...&group_guids[]=a&group_guids[]=b&guid=g.
     */
    private fun getSocialGroupDetail(courseDetailData: Course?) {
        var url = SocialConnectConstants.SOCIAL_GROUP_DETAIL +
                SocialConnectConstants.API_KEY_TOKEN
        courseDetailData!!.let {
            val levelOne = it.social_group_level_1
            if (levelOne != null && levelOne.isNotEmpty()) {
                levelOne.forEach {
                    if (it!!.isNotEmpty())
                        url += "&group_guids[]=$it"
                }
            }

            val levelTwo = it.social_group_level_2
            if (levelTwo != null && levelTwo.isNotEmpty()) {
                levelTwo.forEach {
                    if (it!!.isNotEmpty())
                        url += "&group_guids[]=$it"
                }
            }
            val levelThree = it.social_group_level_3
            if (levelThree != null && levelThree.isNotEmpty()) {
                levelThree.forEach {
                    if (it!!.isNotEmpty())
                        url += "&group_guids[]=$it"
                }
            }
        }
        // An empty string goes in when no GUID is stored, so the query always ends with a guid
        // parameter.
        url += "&guid=${com.pixplicity.easyprefs.library.Prefs.getString(Extras.GUID, "")}"
        viewModel.getSocialGroupDetail(url)

        observeSocialGroupDetailResponse()
    }

    fun observeGuidResponse(
        isWriteToTimeline: Boolean
    ) {
        // Code "100" is treated as success. Any other response with a message only shows that
        // message as a toast.
        viewModel.getGuidResponse.observe(this, {

            hideLoader()
            if (it.code == "100") {
                // The payload is turned back into JSON and parsed as Payload to give a typed
                // object with a guid.
                val guidResponse = Gson().toJson(it.payload!!)
                val payload: Payload = Gson().fromJson(
                    guidResponse,
                    object : TypeToken<Payload>() {}.type
                )

                // Storing the GUID lets later taps skip this lookup.
                com.pixplicity.easyprefs.library.Prefs.putString(Extras.GUID, payload.guid)
                if (isWriteToTimeline) {
                    navigateToTime(payload.guid!!)
                } else {
                    showLoader()
                    getSocialGroupDetail(course)
                }
            } else if (it != null && it.message != null) {
                Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
            }
        })
    }


    fun observeSocialGroupDetailResponse() {
        // Registering at most one observer stops repeated taps from opening SocialConnectActivity
        // more than once per response.
        if (viewModel.socialGroupDetailResponse.hasObservers()) return
        viewModel.socialGroupDetailResponse.observe(this, {
            hideLoader()
            if (it != null && it.code == "100") {
                // Caching the response makes later connectToSocialPlatform calls go straight to
                // navigateToSocialGroups without another request.
                socialGroupDetailResponse = it
                val intent = Intent(applicationContext, SocialConnectActivity::class.java)
                val dataJson = Gson().toJson(socialGroupDetailResponse)
                intent.putExtra(Extras.GROUP_DETAIL_RESPONSE, dataJson)
                startActivity(intent)
            } else if (it != null && it.message != null) {
                Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Sends the cached response to the social screen as JSON, but only when online.
     */
    private fun navigateToSocialGroups() {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val intent = Intent(applicationContext, SocialConnectActivity::class.java)

            val dataJson = Gson().toJson(socialGroupDetailResponse)
            intent.putExtra(Extras.GROUP_DETAIL_RESPONSE, dataJson)
            startActivity(intent)
        }
    }

    /**
     * Nothing is fetched offline, and the screen then keeps the date values from the intent's
     * course. The observer is registered before the request starts.
     */
    private fun getCourseDetail(courseId: String) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            observerCourseDetailData()
            val url = "https://courses.provider.example/courses?" +
                    "course[]=$courseId&mobile=true&is_mobile_available=true"
            viewModel.getCourseDetail(url)
        }
    }

    /**
     * The !! chain requires data, coursesP and a first item. Only the first course item is used.
     */
    private fun observerCourseDetailData() {
        viewModel.courseDetailResponseMutableData.observe(this, { response ->
            if (response != null) {
                courseDetailData = response
                val courseDetail: CoursesP = response.data!!.coursesP!!
                val dataObj: DataItem = courseDetail.data!![0]!!
                // Copies the server dates onto the local course before checkCourseData compares
                // them with the download record.
                course.scorm_date_added = dataObj.scorm_date_added
                course.date_updated = dataObj.date_updated!!
                checkCourseData()
            }
        })
    }


    /**
     * Only acts when the social preference is exactly "true". The first non-empty group guid at
     * any level returns false and leaves the card and menu item shown. With no non-empty guid at
     * all, both are hidden and true is returned.
     */
    private fun checkForSocialGroup(courseDetailData: Course?): Boolean {
        if (Prefs.getIsSocialEnabled(applicationContext) == "true") {

            // Level iteration
            val levelOne = courseDetailData!!.social_group_level_1
            if (levelOne != null && levelOne.isNotEmpty()) {
                levelOne.forEach {
                    if (it!!.isNotEmpty()) {
                        return false
                    }
                }
            }

            val levelTwo = courseDetailData.social_group_level_2
            if (levelTwo != null && levelTwo.isNotEmpty()) {
                levelTwo.forEach {
                    if (it!!.isNotEmpty())
                        return false
                }
            }

            val levelThree = courseDetailData.social_group_level_3
            if (levelThree != null && levelThree.isNotEmpty()) {
                levelThree.forEach {
                    if (it!!.isNotEmpty())
                        return false
                }
            }
            communinity_card.visibility = View.GONE

            mMenu?.findItem(R.id.communityMenu)?.setVisible(false)
        }

        return true
    }

    /**
     * The positive button opens this app's details page in system settings through a package: URI.
     * The dialog has no negative button.
     */
    private fun showPermisionDialogAfterPermanentDeny() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.wcea_permission_title_str))
            .setMessage(
                resources.getString(R.string.storage_permission_required_to_download_course)
            )
            .setPositiveButton(
                resources.getString(R.string.open_setting_btn_positive_str)
            ) { _, _ ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()
    }

    /**
     * Any change in saved SCORM data re-runs checkCourseData, which refreshes the download date,
     * update banner and last-updated text.
     */
    private fun observeScormData() {
        viewModel.scormData.observe(this@LearningPathCourseDetailActivity) {
            it?.let {
                it.progressStatus
            }
            checkCourseData()
        }
    }

    /**
     * Finds the download entry whose attached course has this id and shows its progress on every
     * update. The cast requires each entry's obj to be a Course. The loop stops at the first
     * match.
     */
    private fun observeDownload() {
        for (downloadInfo in DownloadHandler.hashnapForDownloadInfo.values) {
            if ((downloadInfo.value?.obj as Course).id == course.id) {
                val liveData = DownloadHandler.hashnapForDownloadInfo[downloadInfo.value?.downloadId]
                liveData?.observe(this@LearningPathCourseDetailActivity) {
                    progress.text = "${downloadInfo.value?.progress!!}%"
                    Log.d("download_progress", "cource ${course.id} ${downloadInfo.value?.progress}")
                }
                break
            }
        }
    }

    /**
     * Each visit re-reads download and exam state, so results from the player, exam and pretest
     * screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Asks the download handler about this course. The shown code does not use a return value.
        downloadHandler.isDownloadingCourse(course.id)
        viewModel.getExamData(course.id)

        // The receiver listens for the connectivity change action. From API 33 the overload with
        // an export flag is used, and earlier releases use the two-argument form.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mNetworkReceiver,
                intentFilter,
                null,
                null,
                Context.RECEIVER_EXPORTED
            );
        } else {
            registerReceiver(mNetworkReceiver, intentFilter)
        }

        viewModel.getExamData(course.id)
        // Exam data supplies the attempt limit and the count. checkMaxAttempt true hides the exam
        // text label.
        viewModel.examData.observe(this) {
            maxAttempt = (it as ExamData).maxAttempt
            noOfAttempt = it.numberOfAttempts
            if(retakeCourseHelper.checkMaxAttempt(course, noOfAttempt, maxAttempt)){
                id_exam_txt.visibility = View.GONE
            }
            else{
                id_exam_txt.visibility = View.VISIBLE
            }

        }

        // The exam lock is recalculated with the current flags. A passed exam shows the evaluation
        // controls only when an evaluation zip exists.
        if (isExamExist()) {
            checkIfCourseTaken(isScormEventAvailable)
            viewModel.getPassedStatus(course.id)

            viewModel.passedStatus.observe(this) {
                if (it.equals("true", true)) {
                    if (isEvaluationExist()) {
                        id_evaluation.visibility = View.VISIBLE
                        id_eval_txt.visibility = View.VISIBLE
                    } else {
                        id_evaluation.visibility = View.GONE
                        id_eval_txt.visibility = View.GONE
                    }
                } else {
                    id_evaluation.visibility = View.GONE
                    id_eval_txt.visibility = View.GONE
                }
            }
        }

        // "certificate_data" is a JSON map from course id to "Pass" or "Fail". Example:
        // {"12":"Pass"} with course id "12" shows the pass icon. Any other value changes nothing.
        val examPassedMap = com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "")
        if (examPassedMap != null && examPassedMap != "") {
            val examPassedMapHash: HashMap<String, String> =
                Gson().fromJson(examPassedMap, object : TypeToken<HashMap<String, String>>() {}.type)

            if (examPassedMapHash.containsKey(course.id)) {
                val isPass = examPassedMapHash[course.id]!!
                if (isPass == "Pass") {
                    pass_fail_icon.setBackgroundResource(R.drawable.ic_pass_icon)
                } else if (isPass == "Fail") {
                    pass_fail_icon.setBackgroundResource(R.drawable.ic_fail_icon)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Balances the register call in onResume. The catch stops an unregistered receiver from
        // ending the pause with an exception.
        EventBus.getDefault().unregister(this)
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Uses the same teardown as onPause. The catch covers a receiver that is not registered at
        // this point.
        EventBus.getDefault().unregister(this)
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Download events arrive on the main thread. Status is "Complete", "Downloading" or "Cancel",
     * and only Complete checks the course id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == "Complete") {
            // Completion for this course turns the button into Delete and shows the take-course
            // area.
            if (event.id == course.id) {
                take_course_layout.visibility = View.VISIBLE

                download_or_delete.text = getString(R.string.delete)
                progress.visibility = View.GONE

                isAlreadyDownloaded = true
                isDownloading = false
                if (event.id != null) {

                    // The learning path course is written to the database only while its resource
                    // URL is null. Setting it to "" first means a repeated event skips this step.
                    if(courseLearningPathCourse.scorm_resources_url == null){
                        courseLearningPathCourse.scorm_resources_url = ""
                        viewModel.insertCourse(courseLearningPathCourse)
                        courseUpdateChecker.insertCourseDownloadedDate(course, applicationContext)
                        checkCourseData()
                    }
                }

                // A new download starts exam tracking at 0 attempts of 5, not passed. The exam
                // stays locked until the course is taken.
                if (isExamExist()) {
                    val examData = ExamData()
                    examData.examID = course.id
                    examData.numberOfAttempts = 0
                    examData.maxAttempt = 5
                    examData.examPassed = "false"
                    viewModel.insertExam(examData)

                    take_exam.visibility = View.VISIBLE
                    take_course_before_exam.visibility = View.VISIBLE
                    take_exam.isEnabled = false
                    take_exam.setBackgroundResource(R.drawable.button_bg_gray)

                    id_self_verify.visibility = View.GONE
                } else {
                    id_self_verify.visibility = View.VISIBLE


                    take_exam.visibility = View.GONE
                    take_course_before_exam.visibility = View.GONE
                    if (!isEvaluationExist()) {
                        if (isArticleSelected) {
                            id_self_verify.text =
                                this.resources.getString(R.string.rate_article)
                        } else {
                            id_self_verify.text =
                                this.resources.getString(R.string.rate_course_str)
                        }
                    }
                }
            }

            // This wording refresh runs for any Complete event, whatever its id.
            if (!isExamExist() && !isEvaluationExist()) {
                if (isArticleSelected) {
                    id_self_verify.text =
                        this.resources.getString(R.string.rate_article)
                } else {
                    id_self_verify.text =
                        this.resources.getString(R.string.rate_course_text)
                }
            } else if (!isExamExist() && isEvaluationExist()) {
                if (isArticleSelected) {
                    id_self_verify.text =
                        this.resources.getString(R.string.evaluate_article)
                } else {
                    id_self_verify.text =
                        this.resources.getString(R.string.evaluate_course)
                }
            }
        } else if (event.status == "Downloading") {
            isDownloading = true
            download_or_delete.text = getString(R.string.downloading)
            progress.visibility = View.VISIBLE
        } else if (event.status == "Cancel") {
            download_or_delete.text = getString(R.string.download)
            isDownloading = false
            progress.visibility = View.GONE
        }
    }

    /**
     * A "downloaded on" date appears only when the course has a resource URL and a server date and
     * the download record exists. The update banner is only ever shown here, never hidden.
     */
    private fun checkCourseData() {
        val downloadedCourse = courseUpdateChecker.getDownloadedCourse(course, applicationContext)

        if(course.scorm_resources_url!=null) {
            if(course.scorm_date_added!=null && downloadedCourse != null) {
                courseStatusView.visibility = View.VISIBLE
                downloadTitle.visibility = View.GONE
                courseStatus.text = getString(R.string.course_status_message,downloadedCourse.downloadedDate)
            }
            else{
                courseStatusView.visibility = View.GONE
            }
        }
        else{
            courseStatusView.visibility = View.GONE
        }

        if (courseUpdateChecker.checkCourseUpdate(course, applicationContext)) {
            println("Course update needed")
            courseVersionUpdateView.visibility = View.VISIBLE
        }

        val lastUpdatedString = DateTimeUtils.convertStrDate(course.date_updated,
            DateFormat.DATE_TIME_FORMAT_ISO,DateFormat.DATE_TIME_FORMAT)
        tvLastUpdate.text = lastUpdatedString

        // A screen opened as already downloaded marks the course read each time this runs.
        if(intent.getBooleanExtra(Extras.IS_ALREADY_DOWNLOADED, false)){
            updateCourseReadStatus()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Yes removes the course record, the
     * exam record when an exam zip exists, and the update-check entry, and resets the learning
     * path status.
     */
    private fun raiseAlertDialog(idOdcourse: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.do_you_want_to_delete))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, id ->
                viewModel.deleteCourse(idOdcourse)
                if (isExamExist()) {
                    viewModel.deleteExam(idOdcourse)
                }

                courseUpdateChecker.deleteEntry(course, applicationContext)

                // trainingId must be set here, because the !! throws otherwise.
                LearningPathDataUpdater.updateDownloadStatusOnDeleteOrFailed(trainingId!!, course.id)

                // The screen finishes and relaunches itself with IS_DELETED so it shows the
                // not-downloaded state. isDeleted only takes effect if IS_FROM is also present.
                finish()

                intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, false)
                intent.putExtra("IS_DELETED", "true")
                intent.setClass(this@LearningPathCourseDetailActivity, LearningPathCourseDetailActivity::class.java)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, id ->
                // Dismiss the dialog
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.delete_course))
        alert.show()
    }

    /**
     * Shows the started toast and hands the course's resource URL directly to the download handler
     * with the course flag set.
     */
    private fun downloadCourse(course: Course) {
        Toast.makeText(
            this,
            getString(R.string.download_started),
            Toast.LENGTH_LONG
        ).show()
        downloadHandler.startDownload(applicationContext, course.scorm_resources_url, course, true)
    }

    /**
     * Fills every static field from the course and sets isPremiumCourse, which the action buttons
     * check later.
     */
    private fun updateUI(course: Course) {

        // The stored cover value gets "https:" in front of it before Glide loads it.
        Glide.with(this).load("https:" + course.training_cover).into(ivImage)


        tvTitle.text = course.name

        tvAuthor.text = course.author.name
        tvDetails.text = course.description

        val updatedDate = DateTimeUtils.convertStrDate(course.date_updated,
            DateFormat.DATE_TIME_FORMAT_ISO,DateFormat.DATE_TIME_FORMAT)
        tvLastUpdate.text = updatedDate
        tvReference.text = course.id
        ratingBar.rating = (course.rating).toFloat()
        price_value.text = course.price.toString() + "$"
        val specialities = StringBuilder()
        // Specialties are joined with " | ". Example: ["A","B"] becomes "A | B", and an empty list
        // gives an empty label.
        if (course.specialties.isNotEmpty()) {
            for (i in course.specialties.indices) {
                if (i > 0) {
                    specialities.append(
                        " | "
                    )
                }
                specialities.append(course.specialties[i])
            }
        }
        tvSpeciality.text = specialities.toString()

        // This shadows the field. The field is updated only when the extra is true.
        val isAlreadyDownloaded = intent.getBooleanExtra(Extras.IS_ALREADY_DOWNLOADED, false)

        // The download area is hidden when there is no resource URL or when the URL is the literal
        // text "NULL".
        if (course.scorm_resources_url == null || course.scorm_resources_url.equals("NULL")) {
            download_course_layout.visibility = View.GONE
        }

        if (isAlreadyDownloaded) {
            this.isAlreadyDownloaded = isAlreadyDownloaded
            download_or_delete.text = getString(R.string.delete)
            take_course_layout.visibility = View.VISIBLE
        } else {
            take_course_layout.visibility = View.GONE
        }


        val courseAccreditors: List<AccreditorsForCourse>? = course.accreditors

        val accreditorsView = StringBuilder()
        courseAccreditors?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (i > 0) {
                        accreditorsView.append(" , ")
                    }
                    accreditorsView.append(it[i].name)
                }
            }
        }
        // The accreditor row is hidden when the list is null, empty, or gives no text.
        if (accreditorsView.length == 0) {
            accreditors_layout.visibility = View.GONE
        }

        accreditors.text = accreditorsView.toString()

        // Duration is in seconds, and leftover seconds below a minute are dropped. Example: 5400
        // gives hours 1, remainder 1800, minutes 30, so "1 <hour>30 <minutes>", upper-cased. 59
        // gives "0 <minutes>".
        val timeInSeconds: Int = course.duration.toString().toInt()
        var duration: String

        val hours: Int = timeInSeconds / 3600
        val tempMinute: Int = timeInSeconds % 3600
        val minutes: Int = tempMinute / 60

        if (hours != 0) {
            duration = hours.toString()
            if (minutes != 0) {
                duration += " " + getString(R.string.hour) + minutes + " " + getString(R.string.minutes)
            } else {
                duration += " " + getString(R.string.hour)
            }
        } else {
            duration = minutes.toString() + " " + getString(R.string.minutes)
        }
        duration = duration.uppercase(Locale.getDefault())

        duration_textview.text = duration

        // Premium status is set only when the course has codes. Without codes the default false
        // stays.
        if(course.codes !=  null){
            premiumPackage = premiumPackageHelper.getPremiumPackages(course)
            if(premiumPackage.isNotEmpty()){
                isPremiumCourse = true
                premiumPackages.visibility = View.VISIBLE
                val mLayoutManager = LinearLayoutManager(applicationContext)
                mLayoutManager.orientation = RecyclerView.HORIZONTAL
                premiumPackages.layoutManager = mLayoutManager
                premiumPackages.itemAnimator = DefaultItemAnimator()

                val featuredCoursesListAdapter = PremiumPackageAdapter(premiumPackage,applicationContext,
                    object: RecyclerViewClickListener{
                        // A tapped package opens the purchase dialog for that package only, unless
                        // it is already bought.
                        override fun itemClicked(position: Int) {
                            Log.d("Package Info", Gson().toJson(premiumPackage[position]))
                            if(!premiumPackageHelper.isItPurchased(premiumPackage[position]))
                                premiumPackageHelper.openPurchaseDialog(listOf(premiumPackage[position]),this@LearningPathCourseDetailActivity)
                        }

                    })
                premiumPackages.adapter = featuredCoursesListAdapter

            }else{
                isPremiumCourse = false

            }
        }

        if (course.accreditors_information.isNullOrEmpty().not()) {
            // The !! requires profile data with a first council. Its showAccreditor setting
            // decides whether accreditor info appears at all.
            if(DataHolder.profileData?.councils?.get(0)!!.showAccreditor) {
                // Keeps entries that are not entirely empty and whose type text contains "UAD".
                // Both lists appear only when at least one such entry exists: the filtered one and
                // the full list.
                val uadAccreditors =
                    course.accreditors_information!!.filter {
                        (it.isAllEmpty().not() && (it.accreditors_info_type!!
                            .toString()
                            .trim()
                            .contains("UAD")))
                    }

                //Accreditor Info
                if (uadAccreditors.isNotEmpty()) {
                    accreditorsInfoView.visibility = View.VISIBLE
                    currentAccreditorsInfoView.visibility = View.VISIBLE
                    val accreditorsInfoAdapter = AccreditorsInfoAdapter(
                        uadAccreditors,
                        applicationContext,
                        false
                    )

                    val currentAccreditorsInfoAdapter =
                        AccreditorsInfoAdapter(
                            course.accreditors_information!!,
                            applicationContext,
                            true
                        )

                    accreditorsList.adapter = accreditorsInfoAdapter
                    currentAccreditorsList.adapter = currentAccreditorsInfoAdapter
                }
            }
            else{
                accreditorsInfoView.visibility = View.GONE
                currentAccreditorsInfoView.visibility = View.GONE
            }
        } else {
            accreditorsInfoView.visibility = View.GONE
            currentAccreditorsInfoView.visibility = View.GONE
        }

        // Only disclosures with some content are listed. If none remain, the section is hidden.
        if (course.course_disclosure.isNullOrEmpty().not()) {
            val nonEmptyDisclosures =
                course.course_disclosure!!.filter {
                    (it.isAllEmpty().not())
                }
            if (nonEmptyDisclosures.isNotEmpty()) {
                disclosureView.visibility = View.VISIBLE

                val disclosureAdapter = DisclosureAdapter(nonEmptyDisclosures, applicationContext)
                disclosureList.adapter = disclosureAdapter
            } else {
                disclosureView.visibility = View.GONE
            }
        } else {
            disclosureView.visibility = View.GONE
        }
    }

    /**
     * An exam exists when "<id>_exam.zip" is present and opens as an archive. Any exception counts
     * as absent.
     */
    private fun isExamExist(): Boolean {
        val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentZip =
            wceaDir.absolutePath + "/" + course.id + "_exam.zip"

        try {
            var zipFile = File(currentZip)
            if (zipFile.exists() && isValid(zipFile)) {
                return true
            }
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Same test for "<id>_pretest.zip". take_course_button uses it to decide whether the pretest
     * comes first.
     */
    private fun isPreTestExist(): Boolean {
        val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentZip =
            wceaDir.absolutePath + "/" + course.id + "_pretest.zip"

        try {
            val zipFile = File(currentZip)
            if (zipFile.exists() && isValid(zipFile)) {
                return true
            }
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Same test for "<id>_evaluation.zip". It drives the evaluate wording and the evaluation
     * button after a pass.
     */
    private fun isEvaluationExist(): Boolean {
        val wceaDir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentZip =
            wceaDir.absolutePath + "/" + course.id + "_evaluation.zip"

        try {
            var zipFile = File(currentZip)
            if (zipFile.exists() && isValid(zipFile)) {
                return true
            }
        } catch (e: Exception) {

        }

        return false
    }


    /**
     * Opening with ZipFile fails with an IOException for a missing, partial or corrupt archive,
     * which returns false. A failure while closing is ignored and still counts as valid.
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
        } catch (e: IOException) {
        }
        return true
    }

    /**
     * Matches the toolbar up handler: after a deletion relaunch, home is opened with CLEAR_TOP
     * before the normal back handling.
     */
    override fun onBackPressed() {
        if (isFrom && isDeleted) {
            val intent = Intent(this, HomeActivity::class.java);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed()
    }

    /**
     * Shows the downloading state without sending a request. The isDownloading flag it sets blocks
     * goDownload.
     */
    fun setDownloading() {
        isDownloading = true
        download_or_delete.text = getString(R.string.downloading)
        progress.visibility = View.VISIBLE
    }

    /**
     * Workers run only while a network connection is available.
     */
    fun createConstraints(): Constraints {
        var constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        return constraint
    }

    /**
     * Linear backoff starting at 10,000 ms, so retries wait about 10 s, then 20 s, then 30 s.
     */
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        var request = OneTimeWorkRequest
            .Builder(DownloadWorker::class.java)
            .setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()

        return request
    }

    /**
     * The worker gets a 10-character random key instead of the course JSON. The JSON is stored
     * under that key in DataHolder.courseIdWithCourse. IS_LEARNING and TRAINING_ID tag the work as
     * a learning path download.
     */
    fun startDownloadWork(url: String, courseString: String, isCourse: Boolean, fileName: String) {
        val data = Data.Builder()
        val course_id = UUID.randomUUID().toString().take(10)
        DataHolder.courseIdWithCourse[course_id] = courseString

        data.putString("URL", url)
        data.putString("FILE_NAME", fileName)
        data.putString("COURSE_ID", course_id)
        data.putBoolean("IS_COURSE", isCourse)

        data.putBoolean("IS_LEARNING", true)
        data.putString("TRAINING_ID", trainingId)

        var work = createWorkRequest(data.build())

        // All downloads share one unique work name. APPEND_OR_REPLACE queues each request after
        // the existing chain, or starts a new chain when the earlier one failed or was cancelled.
        workManager
            .enqueueUniqueWork(
                getString(R.string.do_work_str),
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                work
            )

        workManager.getWorkInfoByIdLiveData(work.id)
            .observe(this, Observer {
                if (it != null) {
                    if (it.state == WorkInfo.State.SUCCEEDED) {
                    }
                }
            })

    }

    /**
     * Stores the read status for the course through the view model, and only there.
     */
    fun updateCourseReadStatus(){
        viewModel.updateCourseReadStatus(course)
    }

    /**
     * Registers the connectivity receiver with the same API 33 split as onResume.
     */
    override fun onStart() {
        super.onStart()

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mNetworkReceiver,
                intentFilter,
                null,
                null,
                Context.RECEIVER_EXPORTED
            );
        } else {
            registerReceiver(mNetworkReceiver, intentFilter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.content_preview_ativity
    }

    /**
     * The community menu is inflated unless the social preference is "false" or empty. The menu is
     * always kept so its item can be hidden later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if ((Prefs.getIsSocialEnabled(applicationContext) != "false")) {
            if (Prefs.getIsSocialEnabled(applicationContext) != "") {
                this.menuInflater.inflate(R.menu.community_menu, menu)
            }
        }
        mMenu = menu
        return true
    }

    /**
     * The community item starts the social flow. Every item, including home, still goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.communityMenu -> {
                connectToSocialPlatform(false)
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "social_icon_clicked",
                    Bundle()
                );
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
