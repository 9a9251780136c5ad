/*
 * Shows one course or article that arrives as JSON in the launch intent, and handles what a
 * learner does with it: downloading or deleting its package and the companion exam, evaluation and
 * pre-test zips, opening the player, pre-test, exam, evaluation and rating screens, and joining
 * its social groups. Zip files in the app-private "wcea" directory and per-course EasyPrefs keys
 * decide which buttons appear and whether they are enabled. Remote and stored data arrive through
 * PreviewViewModel LiveData, and download progress comes back through EventBus MessageEvents,
 * LiveDataHelper percentages and DownloadHandler. initializeViews must run first, because every
 * other callback reads the lateinit course and viewModel it sets.
 */
package com.zallalio.wcea.presentation.preview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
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
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.Payload
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.download.DownloadPercentage
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.LiveDataHelper
import com.zallalio.wcea.download.Status
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity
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
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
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

class PreviewActivity : BaseActivity() {
    /**
     * isReadInProgress and isCourseCompleted together gate the exam button: take_exam launches an
     * exam only when both are true. isReadInProgress turns true when the course or pre-test is
     * opened, or when the stored read status comes back as "InProgress".
     */
    var isReadInProgress = false
    var isCourseCompleted = false

    /**
     * isFrom is set only when the launch intent has IS_FROM, and isDeleted only when it also has
     * IS_DELETED. With both set, leaving through the toolbar or back first brings HomeActivity
     * forward with CLEAR_TOP.
     */
    var isFrom = false
    var isDeleted = false

    private lateinit var viewModel: PreviewViewModel
    private lateinit var course: Course
    /**
     * Raw course JSON from the intent. It is forwarded unchanged to the evaluation, exam and
     * rating screens and stored per download in DataHolder, so the !! uses in the download paths
     * need the intent to have carried it.
     */
    private var courseInString: String? = null
    /**
     * When true, the download button acts as a delete button: downloadCourse shows the delete
     * confirmation instead of fetching URLs.
     */
    private var isAlreadyDownloaded = false
    /**
     * Stops a second URL fetch from starting while one is running. URL-fetch errors and the
     * Cancel, failed and Complete events clear it.
     */
    private var isDownloading: Boolean = false

    private var courseDetailData: CourseDetailResponse? = null

    /**
     * Cached after a group-detail response with code "100", so later community taps open
     * SocialConnectActivity directly through navigateToSocialGroups without another request.
     */
    private var socialGroupDetailResponse: SocialGroupDetailResponse? = null
    private var isFlagTrue = false
    /**
     * Copied from the course only in strict mode, so outside strict mode it stays null and opening
     * the course unlocks the exam at once. A value of 1 means completion must first show up in the
     * "<id>_exam_enabled" pref.
     */
    var isScormEventAvailable: Int? = null

    /**
     * Set by updateUI when the course has premium packages. The evaluation, take-course, exam,
     * self-verify and download actions all check it first, and open the purchase dialog instead
     * when no package has been bought.
     */
    private var isPremiumCourse = false
    private var premiumPackageHelper = PremiumPackageHelper()
    var premiumPackage: List<PremiumPackage> = listOf()

    /**
     * Kept so checkForSocialGroup can hide the community menu item; it stays null until
     * onCreateOptionsMenu runs.
     */
    private var mMenu: Menu? = null

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Decides from the course, noOfAttempt and maxAttempt whether another exam attempt is allowed,
     * and whether the retake hint text is shown.
     */
    var retakeCourseHelper = RetakeCourseHelper()

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must come first: viewModelFactory, workManager, downloadHandler and
        // mNetworkReceiver are lateinit fields filled here, and the factory is used right after.
        AndroidInjection.inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreviewViewModel::class.java)

        // IS_DELETED counts only together with IS_FROM. raiseAlertDialog relaunches with
        // IS_DELETED but keeps whatever IS_FROM the original intent had.
        if (intent.hasExtra("IS_FROM")) {
            isFrom = true
            if (intent.hasExtra(("IS_DELETED"))) {
                isDeleted = true
            }
        }

        countrySelectedBuyUser = Prefs.getCountry(this).toString()

        courseInString = intent.getStringExtra(Extras.COURSE)

        val gson = Gson()
        // The course has to be parsed before anything else, since the detail request, the category
        // label, the scorm lookup and updateUI all read it.
        course = gson.fromJson(
            courseInString, object : TypeToken<Course>() {

            }.type
        )

        // Asks for fresh server details only when online. The response later overwrites
        // scorm_date_added and date_updated on this course object.
        getCourseDetail(course.id)


        val categoryHelper = CourseCategoryHelper()
        categoryHelper.showCategoryLabelIfNeeded(
            course, findViewById(R.id.categoryView), findViewById(R.id.categoryName)
        )

        // Each scormData emission that follows re-runs checkCourseData through observeScormData.
        viewModel.getSavedScormData(course.id)

        // urlCourseIdAppended and page are filled only when the caller supplied MY_BUNDLE;
        // otherwise page keeps -1 and the URL string stays empty.
        if (intent.hasExtra(Extras.MY_BUNDLE)) {
            urlCourseIdAppended = intent.getStringExtra(Extras.MY_BUNDLE).toString()
            page = intent.getIntExtra(Extras.PAGE, -1)
        }

        // Strict mode is read with !!, so a null preference throws here whenever the course
        // carries the completion-event flag.
        if (course.is_scorm_completed_event_available != null) {
            if (Prefs.getIsStrictMode(applicationContext)!!) {
                isScormEventAvailable = course.is_scorm_completed_event_available
            }
        }

        // The exam state is worked out only when a valid "<id>_exam.zip" exists locally; a course
        // without an exam skips it.
        if (isExamExist()) {
            checkIfCourseTaken(course.is_scorm_completed_event_available)
        }


        checkForSocialGroup(course)

        observeScormData()

        updateUI(course)


        // content_type 2 switches the screen to article wording and sets isArticleSelected, which
        // the later label choices, the player extra and the rating extra rely on. Any other value,
        // or null, keeps course wording.
        course.content_type?.let {
            if (it == 2) {
                isArticleSelected = true
                toolbar.title = getString(R.string.article_detail)
                take_course_button.text = getString(R.string.take_article)
                desc_label.text = getString(R.string.introduction)

            }
        }
        // Up navigation behaves like onBackPressed: it raises HomeActivity only after a
        // delete-relaunch, then always finishes this screen.
        toolbar.setNavigationOnClickListener {
            if (isFrom) {
                if (isDeleted) {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
            this.finish()
        }

        // The same purchase gate opens the evaluation, take-course, exam and self-verify handlers:
        // an unpurchased premium course shows the purchase dialog and the handler stops there.
        id_evaluation.click {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            val bundle = Bundle()
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext, "take_eval_btn_clicked", bundle
            )
            val intent = Intent(this, EvaluationActivity::class.java)
            intent.putExtra("courseId", course.id)
            intent.putExtra("courseName", course.name)
            intent.putExtra(Extras.COURSE, courseInString)
            startActivity(intent)
        }

        // The community card stays visible only when the social-enabled pref is neither "false"
        // nor empty. For example, "true" keeps it, while "" or "false" hides it.
        if (!Prefs.getIsSocialEnabled(applicationContext).equals("false")) {
            if (Prefs.getIsSocialEnabled(applicationContext).equals("")) {
                communinity_card.visibility = View.GONE
            }
        } else {
            communinity_card.visibility = View.GONE
        }
        communinity_card.setOnClickListener {
            // Offline taps on the card do nothing and show no message.
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                connectToSocialPlatform(false)
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "social_icon_clicked", Bundle()
                )
            }
        }

        download_or_delete.setOnClickListener {
            goForDownload()
        }
        // Runs whenever deleteId emits. The emitted value isn't read, and the paths come from
        // course.id: for id "42" it removes "42.zip" and the folder "42", and resets that course's
        // exam-enabled flag, cmi location and suspended data, so these keys hold nothing from the
        // removed copy.
        viewModel.deleteId.observe(this, Observer {
            val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            val zipFile = File(dir, course.id + ".zip")
            val locationToUnzip = File(dir, course.id)
            if (zipFile.exists()) {
                zipFile.delete()
            }
            if (locationToUnzip.exists()) {
                locationToUnzip.deleteRecursively()
            }
            EasyPrefs.putBoolean(course.id + "_exam_enabled", false)
            EasyPrefs.putString(course.id + "_cmi_location", "")
            EasyPrefs.putString(course.id + "_suspanded_data", "")
        })

        // The same cleanup for the exam package, "<id>_exam.zip" and its "<id>_exam" folder; the
        // prefs are left alone here.
        viewModel.deleteExamId.observe(this, Observer {
            val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
            val zipFile = File(dir, course.id + "_exam.zip")
            val locationToUnzip = File(dir, course.id + "_exam")
            if (zipFile.exists()) {
                zipFile.delete()
            }
            if (locationToUnzip.exists()) {
                locationToUnzip.deleteRecursively()
            }
        })
        take_course_button.setOnClickListener {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@setOnClickListener
                }
            }
            val bundle = Bundle()
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext, "take_course_btn_clicked", bundle
            )

            // A valid "<id>_pretest.zip" puts a pre-test in front of the course until the
            // "<id>_PreTest" pref is true. After that, the course opens exactly as in the
            // no-pre-test branch.
            if (isPreTestExist()) {
                val isPreTestTaken =
                    EasyPrefs.getBoolean(course.id + "_PreTest", false)
                if (isPreTestTaken) {
                    updateCourseReadStatus()
                    isReadInProgress = true

                    // Without a completion event (flag null or 0), opening the course counts as
                    // completing it, so the exam is unlocked at once. With 1, the exam stays
                    // locked until checkIfCourseTaken finds "<id>_exam_enabled" true.
                    if (isScormEventAvailable == null || isScormEventAvailable == 0) {
                        isCourseCompleted = true
                        take_course_before_exam.visibility = View.GONE
                        take_exam.isEnabled = true
                        take_exam.setBackgroundResource(R.drawable.button_bg)
                    }

                    // Reuses this activity's own intent, so every extra it was launched with,
                    // including the course JSON, reaches ScormPlayerActivity along with the
                    // article flag.
                    intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticleSelected)
                    intent.setClass(this, ScormPlayerActivity::class.java)
                    startActivity(intent)
                } else {
                    // This branch marks reading as in progress but doesn't set isCourseCompleted,
                    // so the pre-test alone doesn't unlock the exam.
                    isReadInProgress = true
                    navigateToPreTest()

                }
            } else {
                updateCourseReadStatus()
                isReadInProgress = true
                if (isScormEventAvailable == null || isScormEventAvailable == 0) {
                    isCourseCompleted = true
                    take_course_before_exam.visibility = View.GONE
                    take_exam.isEnabled = true
                    take_exam.setBackgroundResource(R.drawable.button_bg)
                }
                intent.putExtra(Extras.IS_ARTICLE_SELECTED, isArticleSelected)
                intent.setClass(this, ScormPlayerActivity::class.java)
                startActivity(intent)
            }
        }


        take_exam.click {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            val bundle = Bundle()
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext, "take_exam_btn_clicked", bundle
            )

            // Taps before the course counts as both read and completed do nothing, with no
            // message. When checkExamAvailable refuses another attempt, retakeCourse runs instead
            // of the exam.
            if (isReadInProgress && isCourseCompleted) {
                //check retake limit


                if (retakeCourseHelper.checkExamAvailable(
                        course, noOfAttempt, maxAttempt, this
                    )
                ) {
                    viewModel.getExamData(course.id)
                    val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)

                    // The zip path and unzip path follow the same "<id>_exam" naming that
                    // isExamExist checks; for id "42" these are ".../42_exam.zip" and
                    // ".../42_exam/".
                    val currentPathLocation: String =
                        dir.absolutePath + "/" + course.id + "_exam.zip"
                    val unzipPathLocation = dir.absolutePath + "/" + course.id + "_exam/"
                    val zipDirectory: File =
                        File(dir.absolutePath + "/" + course.id + "_exam")
                    // An existing "<id>_exam" folder is wiped and recreated empty before ExamView
                    // gets its path as UnzipLocation. If the folder doesn't exist, nothing is
                    // created here.
                    if (zipDirectory.exists()) {
                        zipDirectory.deleteRecursively()
                        zipDirectory.mkdir()
                    }
                    val examIntent = Intent(this, ExamView::class.java)
                    examIntent.putExtra("CurrentLocation", currentPathLocation)
                    examIntent.putExtra("UnzipLocation", unzipPathLocation)
                    examIntent.putExtra("Attempt", noOfAttempt)
                    examIntent.putExtra("courseId", course.id)
                    examIntent.putExtra(Extras.COURSE, courseInString)
                    startActivity(examIntent)

                } else {
                    retakeCourse()
                }
            }
        }

        id_self_verify.click {
            if (isPremiumCourse) {
                if (!premiumPackageHelper.isPurchasedAny(course)) {
                    premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                    return@click
                }
            }
            var passedStatus = true

            // passedStatus comes from the "<id>_exam_enabled" pref only when the course flag is 1
            // and strict mode is on; otherwise having opened the course is enough. For example,
            // flag 1, strict mode on and the pref false lead to the "take course first" alert.
            if (course.is_scorm_completed_event_available != null && course.is_scorm_completed_event_available == 1) {
                if (Prefs.getIsStrictMode(applicationContext)!!) {
                    passedStatus = EasyPrefs.getBoolean(course.id + "_exam_enabled", false)
                }
            }
            // Rating always opens with examPassed false from here. When the checks fail, the alert
            // text depends on whether an article or a course is shown.
            if (isReadInProgress && passedStatus) {
                val intent = Intent(this, RatingActivity::class.java)
                intent.putExtra("courseId", course.id)
                intent.putExtra("from", "preview_activity")
                intent.putExtra("examPassed", false)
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
                    ) { _: DialogInterface, _: Int -> }
                } else {
                    DialogUtils.showAlert(
                        this,
                        R.string.app_name,
                        R.string.please_take_course_first,
                        R.string.ok
                    ) { _: DialogInterface, _: Int -> }
                }
            }
        }
        // When DownloadHandler reports DOWNLOADING, observeDownload attaches to the tracked
        // download for this course.
        DownloadHandler.downloadStatus.observe(this, Observer {
            if (it == Status.DOWNLOADING) {
                observeDownload()
            }
        })

        viewModel.courseUrlData.observe(this) { response: NetworkResponse ->
            when (response.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }

                STATUS.SUCCESS -> {
                    // A SUCCESS response can carry up to four URLs, and each non-blank one is
                    // queued as separate work. Exam, evaluation and pre-test come first and the
                    // course package last, with file names "<id>_exam", "<id>_evaluation",
                    // "<id>_pretest" and "<id>". These are the same suffixes that isExamExist,
                    // isEvaluationExist and isPreTestExist look for.
                    val data = response.data as? EncryptCourseResultModel
                    val encryptUrl = data?.data?.encryptedcoursezipurl
                    val ecryptUrlExam = data?.data?.examzipurl
                    val ecryptUrlEvaluation = data?.data?.myevalurl
                    val ecryptUrlPreTest = data?.data?.preTestUrl

                    if (!ecryptUrlExam.isNullOrBlank()) {
                        startDownloadWork(
                            ecryptUrlExam,
                            courseInString!!,
                            false,
                            course.id + "_exam"
                        )
                    }

                    if (!ecryptUrlEvaluation.isNullOrBlank()) {
                        startDownloadWork(
                            ecryptUrlEvaluation,
                            courseInString!!,
                            false,
                            course.id + "_evaluation"
                        )
                    }

                    if (!ecryptUrlPreTest.isNullOrBlank()) {
                        startDownloadWork(
                            ecryptUrlPreTest,
                            courseInString!!,
                            false,
                            course.id + "_pretest"
                        )
                    }

                    // Only the main package adds the course to DataHolder.downloadList, which
                    // later makes a reopened screen show the downloading state. Only this case
                    // hides the loader and shows the start toast.
                    if (!encryptUrl.isNullOrBlank()) {
                        FireBaseAnalyticsHandler.logCourseDownloadStartForParticularUser(
                            this,
                            Prefs.getUserName(this),
                            course.name,
                            encryptUrl
                        )
                        DataHolder.downloadList.add(course.id)
                        startDownloadWork(encryptUrl, courseInString!!, true, course.id)
                        hideLoader()
                        Toast.makeText(
                            this,
                            getString(R.string.download_started),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                STATUS.ERROR -> {
                    // The retry count is shared with "failed" download events. Starting at 0, the
                    // first three errors show retry dialogs numbered 1, 2 and 3, and any error at
                    // 3 shows the final dialog. A message containing "500" also calls
                    // Utils.getLatestToken and shows no toast. Both branches reset the button and
                    // progress, and it.msg!! throws when the error has no message.
                    val errorResponse = response.data as? ErrprResponse
                    errorResponse?.let {
                        if (it.msg!!.contains("500")) {
                            if (retryCount < 3) {
                                retryCount++;
                                raiseRetryAlertDialog(retryCount)
                            } else {
                                raiseAlertDialogForLMSNavigation()
                            }

                            Utils.getLatestToken(this, true, "PreviewActivity")
                            download_or_delete.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            isDownloading = false;
                        } else {
                            if (retryCount < 3) {
                                retryCount++;
                                raiseRetryAlertDialog(retryCount)
                            } else {
                                raiseAlertDialogForLMSNavigation()

                            }
                            isDownloading = false;
                            download_or_delete.text = getString(R.string.download)
                            progress.visibility = View.GONE
                            Toast.makeText(
                                this,
                                getString(R.string.download_error_str),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    // The loader is hidden for every error, including data that isn't an
                    // ErrprResponse.
                    hideLoader()
                }

                else -> {}
            }
        }

        // With an exam present, the exam button replaces self-verify. Without one, self-verify is
        // shown and the exam hint is hidden.
        if (isExamExist()) {
            take_exam.visibility = View.VISIBLE
            id_self_verify.visibility = View.GONE
        } else {
            take_course_before_exam.visibility = View.GONE
            take_exam.visibility = View.GONE
            id_self_verify.visibility = View.VISIBLE
            if (!isEvaluationExist()) {

                if (isArticleSelected) id_self_verify.text =
                    resources.getString(R.string.rate_article) else id_self_verify.text =
                    resources.getString(R.string.evaluate_course)
            }
        }

        if (!isExamExist() && !isEvaluationExist()) {
            if (isArticleSelected) id_self_verify.text =
                resources.getString(R.string.rate_article) else id_self_verify.text =
                resources.getString(R.string.rate_course)
        } else if (!isExamExist() && isEvaluationExist()) {

            id_self_verify.text = resources.getString(R.string.evaluate_course)
        }


        // The blocks above set id_self_verify's label in turn, so the last one that matches
        // decides. No exam and no evaluation gives rate_article or rate_course_text; no exam but
        // an evaluation gives evaluate_article or evaluate_course; with an exam the label is
        // untouched and the button stays hidden.
        if (!isExamExist() && !isEvaluationExist()) {
            if (isArticleSelected) id_self_verify.text =
                resources.getString(R.string.rate_article) else id_self_verify.text =
                resources.getString(R.string.rate_course_text)
        } else if (!isExamExist() && isEvaluationExist()) {
            if (isArticleSelected) id_self_verify.text =
                resources.getString(R.string.evaluate_article) else id_self_verify.text =
                resources.getString(R.string.evaluate_course)
        }

        // Restores the downloading look when this course's package download started earlier, for
        // example when the screen is reopened mid-download.
        if (DataHolder.downloadList.contains(course.id)) {
            setDownloading()
        }

        // Shows progress only for entries whose fileName equals course.id exactly, including case.
        // Package progress fills the 50–100 range and anything else the 0–50 range: a percentage
        // of 40 shows "70%" for the package and "20%" otherwise.
        LiveDataHelper.getInstance()!!.observePercentage()
            .observe(this, Observer<DownloadPercentage> { t: DownloadPercentage ->
                if (t.fileName.equals(course.id, false)) {
                    if (t.isCourse)
                        progress.text = ((t.percentage / 2) + 50).toString() + "%"
                    else progress.text = (t.percentage / 2).toString() + "%"
                }
            })

        // A stored GUID goes straight to the timeline screen. Without one, the platform connection
        // is made first with isWriteToTimeline true, so the GUID response leads on to the
        // timeline.
        post_to_timeline.setOnClickListener {
            val guid = EasyPrefs.getString(Extras.GUID, "")
            if (guid.isNotEmpty()) {
                navigateToTime(guid)
            } else {
                connectToSocialPlatform(true)
            }
        }
        // A read status of "InProgress" (any case) marks reading and re-runs the completion check.
        // "Not Start" locks the exam behind the take-course hint when an exam exists. Any other
        // value, or null, changes nothing.
        viewModel.getCourseReadStatus(course.id)
        viewModel.courseReadStatus.observe(this) { status ->
            if (status != null && status.equals("InProgress", true)) {
                isReadInProgress = true
                checkIfCourseTaken(isScormEventAvailable)
            } else if (status != null && status.equals("Not Start", true)) {
                if (isExamExist()) {
                    take_course_before_exam.visibility = View.VISIBLE
                    take_exam.isEnabled = false
                    take_exam.setBackgroundResource(R.drawable.button_bg_gray)
                }
            }
        }
    }

    /**
     * noOfAttempt and maxAttempt are refreshed by the examData observer in onResume; maxAttempt
     * stays at 5 until then.
     */
    var noOfAttempt = 0
    /**
     * Shared by URL-fetch errors and "failed" download events, so attempts on both paths add up
     * toward the limit of 3 that switches to the final dialog.
     */
    var retryCount = 0
    var maxAttempt = 5
    var urlCourseIdAppended = ""
    var page = -1
    /**
     * Filled from Prefs.getCountry during initializeViews.
     */
    var countrySelectedBuyUser = ""

    /**
     * Reached when no further exam attempt is available. If the first council of the stored
     * profile has exam exemption enabled, the stored attempt count becomes noOfAttempt + 1. A null
     * profile throws at councils!!, and an empty council list throws IndexOutOfBoundsException.
     */
    private fun retakeCourse() {
        val isRetake = DataHolder.profileData?.councils!![0].isExamExemptEnabled
        if (isRetake) {
            viewModel.updateExam(course.id, noOfAttempt + 1)
        }
        // Whatever the exemption, the exam button is disabled and exam data reloaded, so the
        // attempt hint reflects the stored count.
        take_exam.isEnabled = false
        take_exam.setBackgroundResource(R.drawable.button_bg_gray)
        viewModel.getExamData(course.id)
    }

    /**
     * Applies the purchase gate before the download-or-delete logic in downloadCourse.
     */
    private fun goForDownload() {
        if (isPremiumCourse) {
            if (!premiumPackageHelper.isPurchasedAny(course)) {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this)
                return
            }
        }
        downloadCourse()
    }


    /**
     * The download button doubles as delete. When nothing is downloaded yet, it needs
     * DataHolder.isInternetConnected and the storage permission check before calling
     * getEncryptCourse; course.id.toInt() throws NumberFormatException for a non-numeric id.
     */
    private fun downloadCourse() {
        if (isAlreadyDownloaded) {
            raiseAlertDialog(course.id)

        } else if (DataHolder.isInternetConnected) {

            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                        // On API 33 and above the report isn't consulted and the fetch goes ahead.
                        // Below that, every permission must be granted; a permanent denial logs a
                        // failure and opens the settings dialog, and any other denial leaves
                        // things unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            download_or_delete.text = getString(R.string.downloading)
                            progress.visibility = View.VISIBLE
                            // The label and progress change on every granted tap, but a fetch
                            // starts only when none is running.
                            if (!isDownloading) {
                                isDownloading = true
                                showLoader()
                                val bundle = Bundle()
                                bundle.putString("course_id", courseInString)
                                FireBaseAnalyticsHandler.logCustomEvent(
                                    applicationContext,
                                    "course_url_fetching_start",
                                    bundle
                                )
                                viewModel.getEncryptCourse(course.id.toInt())
                            }
                        } else if (report != null) {
                            if (report.areAllPermissionsGranted()) {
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
                                    )
                                    viewModel.getEncryptCourse(course.id.toInt())
                                }
                            } else if (report.isAnyPermissionPermanentlyDenied) {
                                val bundle = Bundle()
                                bundle.putString("course_id", courseInString)
                                bundle.putString("error", "Storage Permission denied")
                                FireBaseAnalyticsHandler.logCustomEvent(
                                    applicationContext,
                                    "course_url_fetching_failed",
                                    bundle
                                )
                                showPermisionDialogAfterPermanentDeny()
                            }
                        }
                    }

                    // Logs the denial and lets Dexter continue the request, so the system
                    // permission prompt appears again instead of a custom rationale.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                    ) {
                        val bundle = Bundle()
                        bundle.putString("course_id", courseInString)
                        bundle.putString("error", "Storage Permission denied")
                        FireBaseAnalyticsHandler.logCustomEvent(
                            applicationContext,
                            "course_url_fetching_failed",
                            bundle
                        )
                        Log.d("Permission", "denied")
                        token?.continuePermissionRequest()
                    }
                }).check()
        } else {
            // Offline: the failure is logged with reason "no_internet_connection" and a toast is
            // shown; no request is made.
            val bundle = Bundle()
            bundle.putString("course_id", courseInString)
            bundle.putString("error", "no_internet_connection")
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "course_url_fetching_failed",
                bundle
            )
            resources.getString(R.string.please_check_internet_connection)
                .customToast(this)
        }
    }

    /**
     * Only when the given flag is 1 and strict mode is on does the "<id>_exam_enabled" pref decide
     * completion and the exam button's state. For example, pref false shows the hint and greys the
     * button. In every other case, completion just follows isReadInProgress and the buttons are
     * left as they are.
     */
    private fun checkIfCourseTaken(isScormEventAvailable: Int?) {
        if (isScormEventAvailable != null && isScormEventAvailable == 1 && Prefs.getIsStrictMode(applicationContext)!!) {
            if (isScormEventAvailable == 1) {
                isCourseCompleted =
                    EasyPrefs.getBoolean(course.id + "_exam_enabled", false)
            } else {
                isCourseCompleted = true
            }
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
            isCourseCompleted = isReadInProgress
        }
    }


    /**
     * Prepares like the exam: wipes and recreates an existing "<id>_pretest" folder. It then
     * reuses this activity's intent for PreTestViewActivity, so the original extras travel with
     * the zip path, unzip path, attempt count and course id.
     */
    private fun navigateToPreTest() {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentPathLocation: String = dir.absolutePath + "/" + course.id + "_pretest.zip"
        val unzipPathLocation = dir.absolutePath + "/" + course.id + "_pretest/"
        val zipDirectory: File =
            File(dir.absolutePath + "/" + course.id + "_pretest")
        if (zipDirectory.exists()) {
            zipDirectory.deleteRecursively()
            zipDirectory.mkdir()
        }
        intent.setClass(this, PreTestViewActivity::class.java)
        intent.putExtra("CurrentLocation", currentPathLocation)
        intent.putExtra("UnzipLocation", unzipPathLocation)
        intent.putExtra("Attempt", noOfAttempt)
        intent.putExtra("courseId", course.id)
        startActivity(intent)
    }

    /**
     * Does nothing offline. The course cover, name and GUID are passed for the post.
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
     * Order of preference: a cached group response opens groups directly; otherwise, when online,
     * a missing GUID is requested first and an existing one leads straight to the group-detail
     * request. Offline shows a toast.
     */
    private fun connectToSocialPlatform(isWriteToTimeline: Boolean) {
        if (socialGroupDetailResponse != null) {
            navigateToSocialGroups()
        } else if (InternetConnectionHelper.isConnected(this)) {
            val guid: String = EasyPrefs.getString(Extras.GUID, "")
            // An empty stored GUID triggers the USER_INFO request built from the stored
            // credentials and names. Each is forced with !!, so a missing one throws before
            // anything is sent.
            if (guid == "") {
                //create guid
                val userName = Prefs.getUserName(this)
                val con = SocialConnectConstants.USER_INFO
                val userPassword = Prefs.getPassword(applicationContext)
                val firstName = Prefs.getFirstName(applicationContext)
                val lastName = Prefs.getLastName(applicationContext)
                val request = hashMapOf(
                    "api_key_token" to SocialConnectConstants.API_KEY_TOKEN,
                    "username" to userName!!,
                    "password" to userPassword!!,
                    "first_name" to firstName!!,
                    "last_name" to lastName!!
                )
                showLoader()
                viewModel.getGuid(con, request)
                // The observer decides what follows the GUID: the timeline when isWriteToTimeline
                // is true, otherwise the group-detail request.
                observeGuidResponse(isWriteToTimeline)
            } else {
                showLoader()
                getSocialGroupDetail(course)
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
     * Builds the query by appending one group_guids[] pair per non-empty id from levels 1 to 3,
     * then the stored GUID. For example, level 1 ["a", ""] and level 2 ["b"] give
     * "...&group_guids[]=a&group_guids[]=b&guid=<stored>".
     */
    private fun getSocialGroupDetail(courseDetailData: Course) {
        //create url

        var url = SocialConnectConstants.SOCIAL_GROUP_DETAIL + SocialConnectConstants.API_KEY_TOKEN

        courseDetailData.social_group_level_1?.let {
            for (socialId in it) {
                if (socialId.isNotEmpty()) {
                    url = url + "&group_guids[]=" + socialId
                }
            }
        }
        courseDetailData.social_group_level_2?.let { it ->
            for (socialId in it) {
                if (socialId.isNotEmpty()) {
                    url = url + "&group_guids[]=" + socialId
                }
            }
        }
        courseDetailData.social_group_level_3?.let { it ->
            for (socialId in it) {
                if (socialId.isNotEmpty()) {
                    url = url + "&group_guids[]=" + socialId
                }
            }
        }
        url = url + "&guid=" + EasyPrefs.getString(Extras.GUID, "")
        viewModel.getSocialGroupDetail(url)

        // Registers the observer only once, so a repeated tap doesn't add another observer that
        // would open SocialConnectActivity again for the same response.
        if (!viewModel.socialGroupDetailResponse.hasObservers()) {
            observeSocialGroupDetailResponse()
        }
    }

    /**
     * Code "100" counts as success: the payload map is round-tripped through Gson into Payload,
     * its guid is saved under Extras.GUID, and the flow continues to the timeline or to group
     * detail. Any other code shows the response message when there is one.
     */
    fun observeGuidResponse(isWriteToTimeline: Boolean) {
        viewModel.getGuidResponse.observe(this) { response ->
            hideLoader()
            if (response.code.equals("100")) {
                val map = response.payload!!
                val json = Gson().toJson(map)
                val payload: Payload = Gson().fromJson<Payload>(
                    json, object : TypeToken<Payload>() {
                    }.type
                )
                EasyPrefs.putString(Extras.GUID, payload.guid)

                if (isWriteToTimeline) {
                    // payload.guid!! throws when a success payload has no guid, even though the
                    // null value was already stored.
                    navigateToTime(payload.guid!!)
                } else {
                    showLoader()
                    getSocialGroupDetail(course)
                }
            } else if (response.message != null) {
                Toast.makeText(applicationContext, response.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A "100" response is cached in socialGroupDetailResponse and passed as JSON to
     * SocialConnectActivity. Any other non-null response shows its message; the loader is hidden
     * either way.
     */
    fun observeSocialGroupDetailResponse() {
        viewModel.socialGroupDetailResponse.observe(this) { response ->
            hideLoader()
            if (response != null && response.code.equals("100")) {
                socialGroupDetailResponse = response
                val intent = Intent(applicationContext, SocialConnectActivity::class.java)

                val json = Gson().toJson(socialGroupDetailResponse)
                intent.putExtra(Extras.GROUP_DETAIL_RESPONSE, json)
                startActivity(intent)
            } else if (response != null && response.message != null) {
                Toast.makeText(applicationContext, response.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the cached response, not a fresh one. Nothing happens offline.
     */
    private fun navigateToSocialGroups() {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val intent = Intent(applicationContext, SocialConnectActivity::class.java)

            val json = Gson().toJson(socialGroupDetailResponse)
            intent.putExtra(Extras.GROUP_DETAIL_RESPONSE, json)
            startActivity(intent)
        }
    }

    /**
     * Skipped offline, so the course keeps the dates from the intent JSON. The request asks for
     * this single course id with mobile flags, and the observer is attached before the request
     * goes out.
     */
    private fun getCourseDetail(courseId: String) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            observerCourseDetailData()
            val url =
                "https://courses.example/courses?course[]=$courseId&mobile=true&is_mobile_available=true"
            viewModel.getCourseDetail(url)
        }
    }

    /**
     * Copies scorm_date_added and date_updated from the first course in the response into this
     * course, then refreshes the status views. A missing level throws at the !! chain, and an
     * empty list throws at [0].
     */
    private fun observerCourseDetailData() {
        viewModel.courseDetailResponseMutableData.observe(this) {
            if (it != null) {
                this.courseDetailData = it
                course.scorm_date_added = courseDetailData!!.data!!.coursesP!!.data!![0]!!.scorm_date_added
                course.date_updated = courseDetailData!!.data!!.coursesP!!.data!![0]!!.date_updated!!
                checkCourseData()
            }
        }
    }

    // Hides the community entry when the course has no social group
    private fun checkForSocialGroup(courseDetailData: Course): Boolean {
        // Acts only when the pref is exactly "true": any non-empty id in levels 1 to 3 returns
        // false early and keeps the entry. With no ids, the card and the community menu item are
        // hidden and true is returned, as it also is when the pref isn't "true".
        if (Prefs.getIsSocialEnabled(applicationContext)
                .equals("true")
        ) {
            courseDetailData.social_group_level_1?.let {
                for (socialId in it) {
                    if (socialId.isNotEmpty()) {
                        return false
                    }
                }
            }
            courseDetailData.social_group_level_2?.let {
                for (socialId in it) {
                    if (socialId.isNotEmpty()) {
                        return false
                    }
                }
            }
            courseDetailData.social_group_level_3?.let {
                for (socialId in it) {
                    if (socialId.isNotEmpty()) {
                        return false
                    }
                }
            }
            findViewById<CardView>(R.id.communinity_card).visibility = View.GONE
            // If the options menu hasn't been created yet, mMenu is null and the menu item is left
            // as inflated.
            if (mMenu != null) {
                if (mMenu!!.findItem(R.id.community) != null) {
                    mMenu!!.findItem(R.id.community).isVisible = false
                }
            }
        }
        return true
    }

    /**
     * The positive button opens this app's details page in system Settings, where a permanently
     * denied storage permission can be granted by hand.
     */
    private fun showPermisionDialogAfterPermanentDeny() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(this.resources.getString(R.string.wcea_permission_title_str))
            .setMessage(resources.getString(R.string.storage_permission_required_to_download_course))
            .setPositiveButton(
                this.resources.getString(R.string.open_setting_btn_positive_str)
            ) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", this.packageName, null)
                this.startActivity(intent)
            }
            .setIcon(R.mipmap.ic_launcher_new)
            .show()
    }

    /**
     * Any scormData emission, null included, re-runs checkCourseData.
     */
    private fun observeScormData() {
        viewModel.scormData.observe(this) { scorm ->
            scorm?.progressStatus
            checkCourseData()
        }
    }

    /**
     * Keeps a downloaded-date record per course: Complete events insert it, the delete dialog
     * removes it, and checkCourseData reads it and asks it whether an update is due.
     */
    val courseUpdateChecker = CourseUpdateChecker()

    private fun checkCourseData() {
        // Check for course updates
        val downloadedCourse = courseUpdateChecker.getDownloadedCourse(
            course, applicationContext
        )

        // Check if course has SCORM resources
        if (course.scorm_resources_url != null) {
            // The "downloaded on" message needs all three: a package URL, a server
            // scorm_date_added and a stored downloaded record. Missing any of them hides the
            // status row.
            if (course.scorm_date_added != null && downloadedCourse != null) {
                findViewById<LinearLayout>(R.id.courseStatusView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.downloadTitle).visibility = View.GONE
                findViewById<TextView>(R.id.courseStatus).text =
                    getString(R.string.course_status_message, downloadedCourse.downloadedDate)
            } else {
                findViewById<LinearLayout>(R.id.courseStatusView).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.courseStatusView).visibility = View.GONE
        }

        // Check if course needs update
        if (courseUpdateChecker.checkCourseUpdate(course, applicationContext)) {
            // Show update required message
            println("Course update needed")
            // The update banner is only shown here, never hidden, so once shown it stays for the
            // life of the screen.
            findViewById<LinearLayout>(R.id.courseVersionUpdateView).visibility = View.VISIBLE
        }

        // Re-formats date_updated from ISO to display format, picking up any server date copied in
        // by observerCourseDetailData.
        findViewById<TextView>(R.id.tvLastUpdate).text =
            DateTimeUtils.convertStrDate(
                course.date_updated, DateFormat.DATE_TIME_FORMAT_ISO, DateFormat.DATE_TIME_FORMAT
            )

        // Check if course is already downloaded and update course read status
        if (intent.getBooleanExtra(Extras.IS_ALREADY_DOWNLOADED, false)) {
            // Screens opened for an already-downloaded course update the read status on every
            // refresh.
            updateCourseReadStatus()
        }
    }

    /**
     * Scans the tracked downloads for the first one whose payload is this course, observes its
     * LiveData by downloadId, and on each change writes that entry's progress into the label. The
     * loop stops at the first match.
     */
    private fun observeDownload() {
        for (data in DownloadHandler.hashnapForDownloadInfo.values) {
            if ((data.value?.obj as Course).id == course.id) {
                DownloadHandler.hashnapForDownloadInfo[data.value?.downloadId]?.observe(
                    this
                ) { t ->
                    findViewById<TextView>(R.id.progress).text =
                        data.value?.progress!!.toString() + "%"

                    Log.d("download_progress", "cource ${course.id} ${data.value?.progress}")
                }
                break
            }
        }
    }

    override fun getLayoutId() = R.layout.content_preview_ativity

    /**
     * Registers for MessageEvents (paired with the unregister in onPause), asks DownloadHandler
     * about this course and listens for connectivity broadcasts. From API 33, the receiver is
     * registered with an explicit RECEIVER_EXPORTED flag.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        downloadHandler.isDownloadingCourse(course.id)
        viewModel.getExamData(course.id)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mNetworkReceiver,
                filter,
                null,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(mNetworkReceiver, filter)
        }
        viewModel.getExamData(course.id)
        viewModel.examData.observe(this, Observer {

            // A null ExamData emission throws NullPointerException here. Otherwise the stored
            // attempt counts replace the defaults, and id_exam_txt is hidden whenever
            // checkMaxAttempt returns true.
            val examData: ExamData = it ?: throw  NullPointerException()

            maxAttempt = examData.maxAttempt
            noOfAttempt = examData.numberOfAttempts
            if ((retakeCourseHelper.checkMaxAttempt(course, noOfAttempt, maxAttempt))) {
                id_exam_txt.visibility = View.GONE
            } else id_exam_txt.visibility = View.VISIBLE

        })

        // With an exam present, the evaluation button and text show only when passedStatus is
        // "true" (any case) and an evaluation zip exists. Any other status hides them.
        if (isExamExist()) {
            checkIfCourseTaken(isScormEventAvailable)
            viewModel.getPassedStatus(course.id)
            viewModel.passedStatus.observe(this) { status ->
                if (status.equals("true", true)) {
                    if (isEvaluationExist()) {
                        id_evaluation.visibility = View.VISIBLE
                        id_eval_txt.visibility = View.VISIBLE
                    }
                } else {
                    id_evaluation.visibility = View.GONE
                    id_eval_txt.visibility = View.GONE
                }
            }
        }

        // "certificate_data" holds a JSON map from course id to result: {"42":"Pass"} gives course
        // 42 the pass icon and "Fail" the fail icon. Any other value, or a missing id, leaves the
        // icon unchanged.
        val predefinedData = EasyPrefs.getString("certificate_data", "")
        if (predefinedData != null && predefinedData != "") {
            val type = (object : TypeToken<HashMap<String, String>>() {}).type
            val predefinedStatus: HashMap<String, String> = Gson().fromJson(predefinedData, type)
            if (predefinedStatus.containsKey(course.id)) {
                if (predefinedStatus[course.id] == "Pass") {
                    findViewById<ImageView>(R.id.pass_fail_icon)
                        .setBackgroundResource(R.drawable.ic_pass_icon)
                } else if (predefinedStatus[course.id] == "Fail") {
                    findViewById<ImageView>(R.id.pass_fail_icon)
                        .setBackgroundResource(R.drawable.ic_fail_icon)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // it is caught so pausing can't crash.
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        super.onStop()
        // onPause has already unregistered both, so this second attempt can raise the same
        // exception, which is only logged.
        try {
            EventBus.getDefault().unregister(this)
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            Log.d(PreviewActivity::class.java.simpleName, e.message.toString())
        }

    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Statuses are compared case-sensitively: "Complete", "Downloading", "Cancel" and "failed".
     * Only Complete checks that the event names this course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status.equals("Complete", false)) {
            if (event.id.equals(course.id, false)) {
                // On completion the take-course area appears, the button turns into delete, and
                // the course and its downloaded date are stored before the status views refresh.
                take_course_layout.visibility = View.VISIBLE
                download_or_delete.text = getString(R.string.delete)

                progress.visibility = View.GONE
                isAlreadyDownloaded = true
                isDownloading = false
                event.id?.let {
                    viewModel.insertCourse(course)
                    courseUpdateChecker.insertCourseDownloadedDate(course, applicationContext)
                    checkCourseData()
                }


                // A freshly downloaded course with an exam gets a stored ExamData row (0 of 5
                // attempts, not passed), and the exam stays locked behind the take-course hint
                // until the course is opened.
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
                        if (isArticleSelected) id_self_verify.text =
                            resources.getString(R.string.rate_article) else id_self_verify.text =
                            resources.getString(R.string.rate_course_str)
                    }
                }
            }
            // This label block runs for every Complete event, whichever course it names, and
            // leaves the label decided by the exam and evaluation zips of this course.
            if (!isExamExist() && !isEvaluationExist()) {
                if (isArticleSelected) id_self_verify.text =
                    resources.getString(R.string.rate_article) else id_self_verify.text =
                    resources.getString(R.string.rate_course_text)
            } else if (!isExamExist() && isEvaluationExist()) {
                if (isArticleSelected) id_self_verify.text =
                    resources.getString(R.string.evaluate_article) else id_self_verify.text =
                    resources.getString(R.string.evaluate_course)
            }
        } else if (event.status.equals("Downloading", false)) {
            // These three statuses change the button, flag and progress without looking at
            // event.id.
            isDownloading = true
            download_or_delete.text = getString(R.string.downloading)
            progress.visibility = View.VISIBLE
        } else if (event.status.equals("Cancel", false)) {
            download_or_delete.text = getString(R.string.download)
            isDownloading = false
            progress.visibility = View.GONE
        } else if (event.status.equals("failed", false)) {
            download_or_delete.text = getString(R.string.download)
            isDownloading = false
            progress.visibility = View.GONE

            // Increments before comparing, so starting from 0 the first failure offers retry 1,
            // the second retry 2, and the third shows the final dialog.
            retryCount++;
            if (retryCount < 3) {
                raiseRetryAlertDialog(retryCount)
            } else {
                raiseAlertDialogForLMSNavigation()
            }

        }
    }

    @Inject
    lateinit var downloadHandler: DownloadHandler

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    /**
     * Confirming deletes the stored course, the exam row when an exam zip exists, and the
     * downloaded-date entry, then restarts this screen from its own intent. IS_ALREADY_DOWNLOADED
     * false makes the new screen show the download state, and IS_DELETED makes back lead home when
     * IS_FROM is also present.
     */
    private fun raiseAlertDialog(idOdcourse: String) {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.do_you_want_to_delete))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, id ->
                viewModel.deleteCourse(idOdcourse)
                if (isExamExist())
                    viewModel.deleteExam(idOdcourse)
                courseUpdateChecker.deleteEntry(course, applicationContext)
                finish()
                intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, false)
                intent.putExtra("IS_DELETED", "true")
                intent.setClass(this, PreviewActivity::class.java)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.delete_course))
        alert.show()
    }

    /**
     * Retry repeats only the URL fetch for this course; the number shown in the message is the
     * current retry count.
     */
    private fun raiseRetryAlertDialog(retryCount: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.course_download_failed_please_retry) + " $retryCount")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.retry)) { dialog, id ->
                showLoader()
                viewModel.getEncryptCourse(course.id.toInt())
            }
            .setNegativeButton(getString(R.string.no)) { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.download_failed))
        alert.show()
    }

    /**
     * Final notice after the retry limit; its only button dismisses it, and no further retry is
     * offered from here.
     */
    private fun raiseAlertDialogForLMSNavigation() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.course_download_failed_please_retry_final))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.ok)) { dialog, id ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.download_failed))
        alert.show()
    }

    /**
     * Starts a package download directly through DownloadHandler from scorm_resources_url, without
     * the encrypted-URL fetch and WorkManager path.
     */
    private fun downloadCourse(course: Course) {
        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_LONG).show()
        downloadHandler.startDownload(
            applicationContext, course.scorm_resources_url, course, true
        )
    }

    private fun updateUI(course: Course) {
        // The "https:" scheme is put in front of training_cover before Glide loads it.
        Glide.with(this).load("https:" + course.training_cover).into(ivImage)
        tvTitle.text = course.name
        tvAuthor.text = course.author.name
        tvDetails.text = course.description
        tvLastUpdate.text = DateTimeUtils.convertStrDate(
            course.date_updated, DateFormat.DATE_TIME_FORMAT_ISO, DateFormat.DATE_TIME_FORMAT
        )
        tvReference.text = course.id
        ratingBar.rating = course.rating.toFloat()
        // The price is followed by a dollar sign, so 25 shows as "25$".
        price_value.text = "${course.price}$"
        val specialty = StringBuilder()
        // Specialties are joined with " | ", for example ["A", "B"] gives "A | B".
        for ((i, item) in course.specialties.withIndex()) {
            if (i > 0) {
                specialty.append(" | ")
            }
            specialty.append(item)
        }
        tvSpeciality.text = specialty.toString()
        val isDownloaded = intent.getBooleanExtra(Extras.IS_ALREADY_DOWNLOADED, false)
        // No package URL, or the literal text "NULL", hides the download section entirely.
        if (course.scorm_resources_url == null || course.scorm_resources_url.equals("NULL")) {
            download_course_layout.visibility = View.GONE
        }
        // IS_ALREADY_DOWNLOADED decides whether the take-course area shows and whether the button
        // starts out as delete.
        if (isDownloaded) {
            isAlreadyDownloaded = isDownloaded
            download_or_delete.text = getString(R.string.delete)


            take_course_layout.visibility = View.VISIBLE
        } else {
            take_course_layout.visibility = View.GONE
        }

        val accreditors = course.accreditors
        var accreditorsToShow = StringBuilder()
        // Names are joined with " , ", and the card is hidden when there are none.
        if (accreditors?.isNotEmpty() == true) {
            accreditors.forEachIndexed { i, item ->
                val accreditor = item
                if (i > 0) {
                    accreditorsToShow.append(" , ")
                }
                accreditorsToShow.append(accreditor.name)
            }
        }

        if (accreditorsToShow.isEmpty()) {
            findViewById<CardView>(R.id.accreditors_layout).visibility = View.GONE
        }

        findViewById<TextView>(R.id.accreditors).text = accreditorsToShow.toString()

        // duration goes through toString().toInt(), so non-integer text throws
        // NumberFormatException. For 5400 seconds, hour 1 and minute 30 are both appended; for
        // 3600 only the hour part; for 2700 only "45" minutes. The result is upper-cased in the
        // default locale.
        val durationInSeconds: Int = course.duration.toString().toInt()
        val hour = durationInSeconds / 3600
        val minute = (durationInSeconds % 3600) / 60
        var time = ""
        if (hour != 0) {
            time += hour.toString() + " " + getString(R.string.hour)
            if (minute != 0) {
                time += minute.toString() + " " + getString(R.string.minutes)
            }
        } else {
            time += minute.toString() + " " + getString(R.string.minutes)
        }
        findViewById<TextView>(R.id.duration_textview).text = time.uppercase(Locale.getDefault())


        // A non-empty package list marks the course as premium and shows the packages in a
        // horizontal list. An empty list explicitly clears isPremiumCourse.
        if (course.codes != null && course.codes != null) {
            premiumPackage = premiumPackageHelper.getPremiumPackages(course)
            if (premiumPackage.isNotEmpty()) {
                isPremiumCourse = true
                premiumPackages.visibility = View.VISIBLE
                val manager = LinearLayoutManager(applicationContext)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                premiumPackages.layoutManager = manager
                premiumPackages.itemAnimator = DefaultItemAnimator()
                val packageAdapter = PremiumPackageAdapter(premiumPackage, applicationContext,
                    object : RecyclerViewClickListener {
                        // Tapping a package not yet bought opens the purchase dialog for that
                        // single package; a purchased one is only logged.
                        override fun itemClicked(position: Int) {
                            Log.d("Package Info", Gson().toJson(premiumPackage[position]))
                            if (!premiumPackageHelper.isItPurchased(premiumPackage[position])) {
                                premiumPackageHelper.openPurchaseDialog(
                                    listOf(premiumPackage[position]),
                                    this@PreviewActivity
                                )
                            }
                        }
                    })
                premiumPackages.adapter = packageAdapter
            } else {
                isPremiumCourse = false
            }

        }

        // council?.showAccreditor!! throws when the stored profile has no council. Only entries
        // that aren't all empty and whose trimmed type contains "UAD" go into the first list,
        // while the current list gets every entry. If nothing matches, both cards keep their
        // layout visibility.
        course.accreditors_information.let { list ->
            if (list?.isNotEmpty() == true) {
                val council = DataHolder.profileData?.councils?.get(0)
                if (council?.showAccreditor!!) {
                    val listInfo =
                        list.filter { !it.isAllEmpty() && it.accreditors_info_type!!.trim().contains("UAD") }
                    if (listInfo.isNotEmpty()) {
                        findViewById<CardView>(R.id.accreditorsInfoView).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility =
                            View.VISIBLE
                        val adapter = AccreditorsInfoAdapter(
                            listInfo,
                            applicationContext,
                            false
                        )
                        val currentInfoAdapter = AccreditorsInfoAdapter(
                            course.accreditors_information!!,
                            applicationContext,
                            true
                        )
                        accreditorsList.adapter = adapter
                        currentAccreditorsList.adapter = currentInfoAdapter
                    }
                } else {
                    findViewById<CardView>(R.id.accreditorsInfoView).visibility = View.GONE
                    findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility = View.GONE
                }
            } else {
                findViewById<CardView>(R.id.accreditorsInfoView).visibility = View.GONE
                findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility = View.GONE
            }
        }

        // Only entries that aren't all empty are shown; with none, or no list at all, the
        // disclosure card is hidden.
        course.course_disclosure.let { list ->
            if (list?.isNotEmpty() == true) {
                val listInfo = list.filter {
                    !it.isAllEmpty()
                }
                if (listInfo.isNotEmpty()) {
                    findViewById<CardView>(R.id.disclosureView).visibility = View.VISIBLE
                    val adapter = DisclosureAdapter(listInfo, applicationContext)
                    disclosureList.adapter = adapter
                } else {
                    findViewById<CardView>(R.id.disclosureView).visibility = View.GONE
                }
            } else {
                findViewById<CardView>(R.id.disclosureView).visibility = View.GONE
            }
        }

    }

    /**
     * Valid means the file exists and opens as a zip: for id "42" it checks "<wcea
     * dir>/42_exam.zip". Any exception gives false. Each call touches the file system again, and
     * the screen calls it many times.
     */
    private fun isExamExist(): Boolean {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentPathLocation = dir.absolutePath + "/" + course.id + "_exam.zip"
        try {
            val myfile = File(currentPathLocation)
            if (!(myfile.exists() && isValid(myfile))) {
                return false
            } else
                return true
        } catch (e: Exception) {
            return false
        }
    }


    /**
     * Same test for "<id>_pretest.zip"; a true result puts the pre-test in front of the course.
     */
    private fun isPreTestExist(): Boolean {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentPathLocation = dir.absolutePath + "/" + course.id + "_pretest.zip"
        try {
            val myfile = File(currentPathLocation)
            if (!(myfile.exists() && isValid(myfile))) {
                return false
            } else
                return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Same test for "<id>_evaluation.zip"; it decides the self-verify wording and whether the
     * evaluation button can appear.
     */
    private fun isEvaluationExist(): Boolean {
        val dir = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val currentPathLocation = dir.absolutePath + "/" + course.id + "_evaluation.zip"
        try {
            val myfile = File(currentPathLocation)
            if (!(myfile.exists() && isValid(myfile))) {
                return false
            } else
                return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Set only when content_type is 2. It is passed to the player and rating screens and picks
     * article wording for labels and alerts.
     */
    var isArticleSelected: Boolean = false

    /**
     * The ZipFile constructor reads the archive directory and throws ZipException, a subclass of
     * IOException, for a truncated or non-zip file, so a partly written download counts as
     * invalid. Failures on close are ignored.
     */
    fun isValid(file: File): Boolean {
        return try {
            val zipFile = ZipFile(file)
            try {
                zipFile.close()
            } catch (ignored: IOException) {
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Raises HomeActivity only after a delete-relaunch (IS_FROM and IS_DELETED both present), then
     * lets the default back handling finish this screen.
     */
    override fun onBackPressed() {
        if (isFrom) {
            if (isDeleted) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        super.onBackPressed()
    }

    /**
     * Used when DataHolder.downloadList already holds this course, so the button reads
     * "downloading" without starting a new fetch.
     */
    fun setDownloading() {
        isDownloading = true
        download_or_delete.text = getString(R.string.downloading)
        progress.visibility = View.VISIBLE
    }

    /**
     * Queued downloads wait until some network connection is available.
     */
    fun createConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    /**
     * Linear backoff of 10 seconds: a retried download waits 10 s, then 20 s, then 30 s, and so
     * on.
     */
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS
            ).build()
    }

    fun startDownloadWork(
        url: String,
        courseString: String,
        isCourse: Boolean,
        fileName: String
    ) {
        val builder = Data.Builder()
        // Only a 10-character random key travels in the work input. The course JSON stays in
        // DataHolder under that key, which keeps the Data well within WorkManager's size limit.
        var uniqueCourseId = UUID.randomUUID().toString();
        uniqueCourseId = uniqueCourseId.take(10)
        DataHolder.courseIdWithCourse[uniqueCourseId] = courseString
        builder.putString("COURSE_ID", uniqueCourseId)
        builder.putString("URL", url)
        builder.putString("FILE_NAME", fileName)
        builder.putBoolean("IS_COURSE", isCourse)
        val data = builder.build()

        val request = createWorkRequest(data)
        // Every download shares one unique work name, and APPEND_OR_REPLACE chains each new
        // request after the unfinished ones, so the files download one after another. If the
        // earlier chain failed or was cancelled, the new request starts a fresh chain.
        workManager.enqueueUniqueWork(
            getString(R.string.do_work_str), ExistingWorkPolicy.APPEND_OR_REPLACE, request
        )
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(this, Observer { workInfo: WorkInfo? ->
                if (workInfo != null) {
                    workInfo.state
                }
            })
    }

    fun updateCourseReadStatus() {
        viewModel.updateCourseReadStatus(course)
    }

    /**
     * Registers the connectivity receiver here as well as in onResume, using the same API 33
     * export flag split.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                mNetworkReceiver,
                filter,
                null,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(mNetworkReceiver, filter)
        }
    }

    /**
     * The community menu is inflated only when the social pref is neither "false" nor empty. mMenu
     * is saved either way, so checkForSocialGroup can find the item later if it exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!Prefs.getIsSocialEnabled(applicationContext)
                .equals("false")
        ) {
            if (!Prefs.getIsSocialEnabled(applicationContext)
                    .equals("")
            ) {
                menuInflater.inflate(R.menu.community_menu, menu)
            }
        }
        mMenu = menu;
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The community item behaves like a tap on the community card, except that it doesn't
        // check connectivity first; the item still goes on to the default handling.
        if (item.itemId == R.id.community) {
            connectToSocialPlatform(false)
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "social_icon_clicked", Bundle()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 199 with RESULT_OK and a true "status" extra restarts the download flow,
        // including the purchase gate. data!! throws if such a result arrives without an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 199) {
            if (data!!.hasExtra("status") && data.getBooleanExtra("status", false)) {
                goForDownload()
            }
        }
    }
}
