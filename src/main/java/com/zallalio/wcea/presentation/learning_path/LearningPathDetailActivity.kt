/*
 * Shows one learning path, a course whose lessons hold modules that are themselves courses, and
 * lets the user download, start and finish its parts. The course comes from the Extras.COURSE JSON
 * extra or from LearningPathDataUpdater. The path itself comes from a JSON copy cached in Prefs
 * under trainingId, or from the network through getTrainingData, getCourses and createMap, which
 * writes that cache. Download buttons ask the view model for encrypted URLs, and each answer is
 * turned into DownloadWorker jobs by startDownloadWork. Finished jobs report back as EventBus
 * MessageEvents, which are received only between onResume and onPause. The pretest, final exam and
 * evaluation buttons depend on valid zip files in the private directory and on
 * mLearningPathResponse, which must be loaded before checkForEvaluationStatementButton does
 * anything.
 */
package com.zallalio.wcea.presentation.learning_path

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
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
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.LearningPathResponse
import com.zallalio.wcea.data.model.LessonsItem
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.ModulesItem
import com.zallalio.wcea.data.model.MultiCourseDownloadResponse
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.usersmodules.UsersModulesDetailResponse
import com.zallalio.wcea.download.DownloadWorker
import com.zallalio.wcea.download.EncrptedManager
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity
import com.zallalio.wcea.presentation.preview.AccreditorsInfoAdapter
import com.zallalio.wcea.presentation.preview.DisclosureAdapter
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.CourseCategoryHelper
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.RetakeCourseHelper
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.customToast
import com.zallalio.wcea.utils.toast
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import javax.inject.Inject

import kotlinx.android.synthetic.main.learning_path_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subscribes to several LiveData streams of LearningPathDetailViewModel, and most screen state
 * lives in the mutable fields below, which network callbacks and lifecycle methods update in turn.
 */
class LearningPathDetailActivity : BaseActivity() {

    /**
     * Read from the COURSE_ID extra. It is the Prefs key of the cached path JSON, part of the API
     * URLs and the base of the pretest, exam and evaluation zip names.
     */
    var trainingId: String? = null

    @Inject
    lateinit var learningPathDetailViewModel: LearningPathDetailViewModel
    private lateinit var learningModuleAdapter: LearningModuleAdapter
    private var isDownloading = false

    /**
     * Defaults until the examData observer copies the stored values in; navigateToExamView passes
     * both to RetakeCourseHelper.checkExamAvailable.
     */
    var noOfAttempt = 0
    var maxAttempt = 5
    /**
     * A snapshot of LearningPathDataUpdater.checkForLearningPathComplete, refreshed in
     * initializeViews, onResume, checkForEvaluationStatementButton and the user-module callback;
     * the final exam button only opens the exam when it is true.
     */
    var isCompleted = false
    /**
     * True when the course duration string is anything but "0". For example, "0" gives false and
     * "45" gives true; when false, the evaluation button is always hidden.
     */
    var isComposite = false;
    /**
     * Premium packages found for this course; empty unless the course has codes and
     * PremiumPackageHelper returns some.
     */
    var premiumPackage: List<PremiumPackage> = ArrayList()
    private var premiumPackageHelper = PremiumPackageHelper()
    /**
     * When true, the pretest, final exam, evaluation and per-module download actions all require
     * premiumPackageHelper.isPurchasedAny; otherwise they open the purchase dialog.
     */
    private var isPremiumCourse = false

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Lessons shown by LearningModuleAdapter. updateAdapterLocally clears this list before
     * refilling it, while createMap only appends to it.
     */
    var listOfLession: ArrayList<LessonsItem> = ArrayList()
    /**
     * Module training ids as strings; getCourses turns them into one course[] query parameter
     * each.
     */
    var listOfCourseIds: ArrayList<String> = ArrayList()
    /**
     * Course ids (module dataItem.id) whose content_type is set and is not 4; this is what
     * download_all sends to getEncryptCourseMultiple.
     */
    var listOfCourseIdsForDownload: ArrayList<String> = ArrayList()
    /**
     * Training ids of modules whose isMandatory is 1; download_all_mandatory sends this list.
     */
    var listOfCourseIdsMandatory: ArrayList<String> = ArrayList()
    /**
     * Maps each lesson to its module list, kept in lesson order for the adapter.
     */
    var linkedHashMap: LinkedHashMap<LessonsItem, List<ModulesItem>> = LinkedHashMap();
    /**
     * Keyed by training id string and filled from module data items or from the course-detail
     * response. prepareMultipleFileForDownloads looks up every returned courseId here with !!, so
     * an id that was never added throws.
     */
    var mapOfCourseWithId: HashMap<String, Course> = HashMap()
    /**
     * Decides whether the final exam may be attempted, given the attempt counts.
     */
    var retakeCourseHelper: RetakeCourseHelper = RetakeCourseHelper()

    private var courseDetailData: CourseResultModel? = null

    private var course: Course? = null

    /**
     * Set from the Prefs cache or the network. Several methods dereference it with !!, so they may
     * run only after it is loaded.
     */
    private var mLearningPathResponse: LearningPathResponse? = null

    /**
     * The raw course JSON from the launch intent; null when the activity was started with
     * COURSE_ID alone.
     */
    var courseInString: String? = null


    /**
     * Builds the static header, then registers LiveData observers and click listeners. Network
     * work starts in onResume.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Must run first, because every later line uses the injected view model.
        AndroidInjection.inject(this)

        setSupportActionBar(toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        trainingId = intent.getStringExtra("COURSE_ID")
        courseInString = intent.getStringExtra(Extras.COURSE)
        println("courseInString = $courseInString")

        // Prefers the JSON extra and falls back to LearningPathDataUpdater; every later course!!
        // relies on one of these giving a non-null course.
        if (courseInString != null) {
            course = Gson().fromJson(courseInString, object : TypeToken<Course>() {}.type)
            Log.d("Course ID", course!!.id)
        } else {
            course = LearningPathDataUpdater.getCourseData(trainingId)
        }
        isComposite = course!!.duration != "0"
        CourseCategoryHelper().showCategoryLabelIfNeeded(
            course!!,
            findViewById(R.id.categoryView),
            categoryName,
            true
        )
        tvTitle.text = course!!.name


        Glide.with(this).load("https:/" + course!!.training_cover)
            .into(ivImage)
        ratingBar.rating = course!!.rating.toFloat()
        findViewById<TextView>(R.id.learning_path_detail).text = course!!.description

        // With null codes this whole block is skipped, isPremiumCourse stays false and the package
        // list keeps its layout visibility.
        if (course?.codes != null) {
            premiumPackage = premiumPackageHelper.getPremiumPackages(course!!)
            if (premiumPackage.isNotEmpty()) {
                isPremiumCourse = true
                premiumPackages.visibility = View.VISIBLE

                premiumPackages.layoutManager = LinearLayoutManager(applicationContext).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }

                premiumPackages.itemAnimator = DefaultItemAnimator()
                // A tap opens the purchase dialog only for the tapped package, and only when that
                // package is not yet purchased.
                val recyclerViewClickListener = object : RecyclerViewClickListener {
                    override fun itemClicked(index: Int) {
                        // handle premium package item click
                        Log.d("Package Info", Gson().toJson(premiumPackage[index]))
                        if (!premiumPackageHelper.isItPurchased(premiumPackage[index]))
                            premiumPackageHelper.openPurchaseDialog(
                                listOf(premiumPackage[index]),
                                this@LearningPathDetailActivity
                            )

                    }
                }
                val packageAdapter = PremiumPackageAdapter(
                    premiumPackage,
                    applicationContext,
                    recyclerViewClickListener
                )

                premiumPackages.adapter = packageAdapter
            } else {
                isPremiumCourse = false
            }
        }

        (if (course!!.accreditors_information.isNullOrEmpty())
            null else run {
            //check for accreditors info template

            if (DataHolder.profileData?.councils?.get(0)!!.showAccreditor)


                // Runs only when the first council of the profile has showAccreditor set, so
                // DataHolder.profileData needs at least one council. It keeps entries that are not
                // all empty and whose trimmed accreditors_info_type contains "UAD".
                course?.accreditors_information!!.filter { !it.isAllEmpty() && it.accreditors_info_type!!.trim().contains("UAD") }
                    .toList().let {
                        // When no entry passes the filter, neither card's visibility is changed
                        // here, so both keep their layout defaults.
                        if (it.isNotEmpty()) {
                            findViewById<CardView>(R.id.accreditorsInfoView).visibility =
                                View.VISIBLE
                            findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility =
                                View.VISIBLE


                            // The upper list gets only the filtered entries with flag false. The
                            // current list below gets the full unfiltered list with flag true.
                            val accreditorsListAdapter = AccreditorsInfoAdapter(
                                it,
                                applicationContext,
                                false
                            )

                            val accreditorsCurrentListAdapter = AccreditorsInfoAdapter(
                                course?.accreditors_information!!,
                                applicationContext,
                                true
                            )


                            findViewById<RecyclerView>(R.id.accreditorsList).adapter =
                                accreditorsListAdapter
                            findViewById<RecyclerView>(R.id.currentAccreditorsList).adapter =
                                accreditorsCurrentListAdapter
                        }
                    }
            else {
                // Reached when the council flag is off, even though accreditor data exists.
                findViewById<CardView>(R.id.accreditorsInfoView).visibility = View.GONE
                findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility = View.GONE
            }


        }) ?: run {
            // The elvis branch runs only when accreditors_information is null or empty, because
            // the run block above always yields Unit, which is non-null.
            findViewById<CardView>(R.id.accreditorsInfoView).visibility = View.GONE
            findViewById<CardView>(R.id.currentAccreditorsInfoView).visibility = View.GONE
        }

        (if (course!!.course_disclosure.isNullOrEmpty()) null else run {

            //check for course disclosure template
            course!!.course_disclosure!!.filter { !it.isAllEmpty() }.toList().let {
                // Disclosures whose fields are all empty are dropped first, so a list made only of
                // such entries also hides the card.
                if (it.isNullOrEmpty())
                    findViewById<CardView>(R.id.disclosureView).visibility = View.GONE
                else {

                    findViewById<CardView>(R.id.disclosureView).visibility = View.VISIBLE

                    val courseDisclosureListAdapter = DisclosureAdapter(
                        it,
                        applicationContext
                    )


                    findViewById<RecyclerView>(R.id.disclosureList).adapter =
                        courseDisclosureListAdapter

                }
            }

        }) ?: run {

            // Reached only when course_disclosure is null or empty, for the same Unit reason as
            // the accreditor block.
            findViewById<CardView>(R.id.disclosureView).visibility = View.GONE
        }

        // The observer below copies the stored attempt count and maximum into the fields used by
        // navigateToExamView.
        learningPathDetailViewModel.getExamData(course!!.id)

        learningPathDetailViewModel.examData.observe(this) { examDataResponse ->
            maxAttempt = examDataResponse.maxAttempt
            noOfAttempt = examDataResponse.numberOfAttempts
        }

        // Receives the answer to getEncryptCourseMultiple, which download_all,
        // download_all_mandatory and downloadCourses request. A null value is ignored and leaves
        // the loader showing.
        learningPathDetailViewModel.multipleFileDownloadData.observe(this) {
            if (it != null) {
                hideLoader()

                prepareMultipleFileForDownloads(it)
            }
        }

        // Receives the answer to getEncryptLearningPathData, which checkForPreAndPostTest requests
        // when a configured test or evaluation zip is missing.
        learningPathDetailViewModel.learningPathCourseData.observe(this) { networkResponse ->
            when (networkResponse.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.ERROR -> {
                    val response = networkResponse.data as? ErrprResponse
                    if (response != null) {
                        // Only the message text is inspected: a message containing "500" triggers
                        // Utils.getLatestToken, and any other error shows the download-error
                        // toast. A failure whose data is not an ErrprResponse shows nothing.
                        if (response.msg!!.contains("500")) {
                            Utils.getLatestToken(
                                this,
                                true,
                                "PreviewActivity"
                            )
                        } else {
                            Toast.makeText(this, getString(R.string.download_error_str), Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                    hideLoader()
                    // Evaluation visibility is re-checked on failure too, because zips downloaded
                    // earlier may still be on disk.
                    checkForEvaluationStatementButton()
                }
                STATUS.SUCCESS -> {
                    val encrptedLearningPathZipUrl: String? =
                        (networkResponse.data as? EncryptCourseResultModel)?.data?.encryptedcoursezipurl
                    val zipFileUrlForExam: String? =
                        (networkResponse.data as? EncryptCourseResultModel)?.data?.examzipurl


                    val evaluationUrl: String? =
                        (networkResponse.data as? EncryptCourseResultModel)?.data?.myevalurl
                    val preTestUrl: String? =
                        (networkResponse.data as? EncryptCourseResultModel)?.data?.preTestUrl

                    // The exam record is reset to 0 attempts out of 5 before its download starts.
                    // The file name trainingId + "_exam" has the same base as the trainingId +
                    // "_exam.zip" that isExamExist looks for. Without courseInString, the loaded
                    // course is serialised instead.
                    if (!zipFileUrlForExam.isNullOrBlank()) {

                        val examData = ExamData()
                        examData.examID = trainingId!!
                        examData.numberOfAttempts = 0
                        examData.maxAttempt = 5
                        examData.examPassed = "false"

                        learningPathDetailViewModel.insertExam(examData)

                        startDownloadWork(zipFileUrlForExam,
                            courseInString ?: Gson().toJson(course),
                            false,
                            trainingId + "_exam", true)
                    }

                    // The evaluation and pretest zips of the path itself are queued like the exam,
                    // with isCourse false and is_FINAL_EXAM_OR_PRETEST true. Per-module downloads
                    // pass false, and onMessageEvent branches on
                    // MessageEvent.isFinalExamOrPreTest.
                    if (!evaluationUrl.isNullOrBlank()) {
                        startDownloadWork(evaluationUrl,
                            courseInString ?: Gson().toJson(course),
                            false,
                            trainingId + "_evaluation", true)
                    }

                    if (!preTestUrl.isNullOrBlank()) {
                        startDownloadWork(preTestUrl,
                            courseInString ?: Gson().toJson(course),
                            false,
                            trainingId + "_pretest", true)
                    }
                    // The loader is hidden once the jobs are queued, not when they finish.
                    hideLoader()
                    checkForEvaluationStatementButton()

                }
                else -> {}
            }
        }

        // Needs DataHolder.isInternetConnected, then storage permission through Dexter. On API 33
        // and above the permission report is ignored and the request goes ahead. A plain denial
        // does nothing, and a permanent denial opens the settings dialog.
        download_all.setOnClickListener {
            if (DataHolder.isInternetConnected) {
                Dexter.withContext(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || report?.areAllPermissionsGranted() == true) {
                                showLoader()
                                // The answer arrives in the multipleFileDownloadData observer,
                                // which hands it to prepareMultipleFileForDownloads.
                                learningPathDetailViewModel.getEncryptCourseMultiple(
                                    applicationContext,
                                    listOfCourseIdsForDownload
                                )
                            } else if (report?.isAnyPermissionPermanentlyDenied == true) {
                                showPermisionDialogAfterPermanentDeny()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            // Lets the system permission prompt appear again instead of ending the
                            // request.
                            token?.continuePermissionRequest()
                        }
                    }).check()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }


        }

        learningPathDetailViewModel.learningPathCompleteResponse.observe(this) { response ->
            hideLoader()
            // Only an HTTP code of exactly 200 counts as success; a null response or any other
            // code shows the error toast.
            if (response != null && response.code() == 200) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.marks_as_complete),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.error_in_complete),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The URL is the same path URL that getUrl builds for loading the path. The token defaults
        // to an empty string when no user data is stored.
        mark_to_complete.setOnClickListener {
                if (trainingId != null) {
                    showLoader()
                    val url = getUrl(trainingId)
                    val token = Prefs.getString(Extras.USER_DATA, "")
                    learningPathDetailViewModel.setLearningPathComplete(token, url)
                }
        }


        isCompleted = LearningPathDataUpdater.checkForLearningPathComplete(trainingId)
        if (isCompleted) {
            mark_to_complete.visibility = View.GONE
        } else {
            mark_to_complete.visibility = View.GONE
        }


        // Same permission and connectivity flow as download_all, but sends
        // listOfCourseIdsMandatory, which holds training ids rather than dataItem ids.
        download_all_mandatory.setOnClickListener {
            if (DataHolder.isInternetConnected) {
                Dexter.withContext(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || report?.areAllPermissionsGranted() == true) {
                                showLoader()
                                learningPathDetailViewModel.getEncryptCourseMultiple(
                                    applicationContext,
                                    listOfCourseIdsMandatory
                                )
                            } else if (report?.isAnyPermissionPermanentlyDenied == true) {
                                showPermisionDialogAfterPermanentDeny()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }).check()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        //region OnToolBar back press

        toolbar.setNavigationOnClickListener {
            finish()
        }
        //endregion

        pretest.setOnClickListener {
            // The pretest may be opened only once per path: navigateToPreTest sets the Prefs flag
            // trainingId + "_PreTest" right after launching it, and later taps show the once-only
            // toast.
            if ((!isPremiumCourse || premiumPackageHelper.isPurchasedAny(course!!))) {
                if (Prefs.getBoolean(trainingId + "_PreTest", false) == false) {
                    navigateToPreTest()
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.pretest_only_once_condition),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this@LearningPathDetailActivity)
            }
        }

        final_exam.setOnClickListener {
            if ((!isPremiumCourse || premiumPackageHelper.isPurchasedAny(course!!))) {
                // Uses the isCompleted snapshot, which onResume and
                // checkForEvaluationStatementButton refresh.
                if (isCompleted) {
                    navigateToExamView()
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_complete_pathways),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this@LearningPathDetailActivity)
            }
        }

        // updating pass fail of learning path
        val certificateDataString = Prefs.getString("certificate_data", "");
        // certificate_data is a JSON map from training id to status. "Pass" and "Fail" choose the
        // icon, and any other status or a missing key leaves the icon as it is. trainingId!!
        // throws when the activity was started without COURSE_ID.
        if (certificateDataString != null && certificateDataString != "") {
            val certificateMap = Gson().fromJson<Any>(
                certificateDataString,
                object : TypeToken<HashMap<String?, String?>?>() {}.type
            ) as HashMap<String, String>

            if (certificateMap.containsKey(trainingId!!)) {
                val status = certificateMap.get(trainingId!!)!!
                if (status == "Pass") {
                    findViewById<ImageView>(R.id.pass_fail_icon_learning_path).setBackgroundResource(
                        R.drawable.ic_pass_icon
                    )
                } else if (status == "Fail") {
                    findViewById<ImageView>(R.id.pass_fail_icon_learning_path).setBackgroundResource(
                        R.drawable.ic_fail_icon
                    )
                }
            }
        }

        // Passes courseInString as it is, so EvaluationActivity gets a null course extra when the
        // activity was opened by id only.
        id_evaluation_pathway.setOnClickListener {
            if ((!isPremiumCourse || premiumPackageHelper.isPurchasedAny(course!!))) {
                val intent = Intent(this, EvaluationActivity::class.java)
                intent.putExtra("courseId", trainingId)
                intent.putExtra("courseName", course!!.name)
                intent.putExtra(Extras.COURSE, courseInString)
                intent.putExtra(Extras.LEARNING_PATH_ID, trainingId);
                startActivity(intent)
            } else {
                premiumPackageHelper.openPurchaseDialog(premiumPackage, this@LearningPathDetailActivity)
            }
        }


    }

    /**
     * Does nothing until mLearningPathResponse is loaded, which is why the network path calls it
     * again from its observer. It needs a valid evaluation zip and hasEvilStatement == 1 before it
     * queries the passed status.
     */
    private fun checkForEvaluationStatementButton() {
        if (mLearningPathResponse == null) {
            return
        }
        isCompleted = LearningPathDataUpdater.checkForLearningPathComplete(trainingId)
        println("isCompleted = $isCompleted")
        if (isEvaluationExist() && mLearningPathResponse!!.payload.configuration.hasEvilStatement == 1) {
            learningPathDetailViewModel.getPassedStatus(trainingId!!)
            learningPathDetailViewModel.passedStatus.observe(this, Observer { isPassed ->
                if (isPassed.equals("true", true)) {
                    // Gives evaluation, pretest and final exam equal 0.33 weights with a 10 start
                    // margin, so the three buttons share one row.
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.33f
                    )
                    params.setMarginStart(10);
                    val params1 = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.33f
                    )
                    params1.setMarginStart(10)
                    val params2 = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.33f
                    )
                    params2.setMarginStart(10)
                    id_evaluation_pathway.setLayoutParams(params)
                    final_exam.setLayoutParams(params2)
                    pretest.setLayoutParams(params1)
                    id_evaluation_pathway.visibility = View.VISIBLE
                } else if (isEvaluationExist() && !isExamExist() && isCompleted) {
                    id_evaluation_pathway.visibility = View.VISIBLE
                } else {
                    id_evaluation_pathway.visibility = View.GONE
                }
                // If the pathway contains evaluation and it is not a composite pathway, hide the evaluation button.

                if (!isComposite) {
                    // Applied last, so a non-composite path hides the button even after the
                    // branches above showed it.
                    id_evaluation_pathway.visibility = View.GONE
                }
            })
        }
    }

    /**
     * When RetakeCourseHelper allows another attempt, it refreshes exam data, clears any previous
     * unzip folder and opens ExamView with the zip and unzip paths. Otherwise it falls back to
     * retakeCourse.
     */
    private fun navigateToExamView() {

        if (retakeCourseHelper.checkExamAvailable(
                course!!,
                noOfAttempt,
                maxAttempt,
                this@LearningPathDetailActivity
            )
        ) {


            learningPathDetailViewModel.getExamData(course!!.id)

            val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)


            // Paths are built from course.id, while isExamExist checks a file named from
            // trainingId.
            val currentLocation =
                directory.absolutePath + "/" + course!!.id + "_exam.zip"
            val unzipLocation =
                directory.absolutePath + "/" + course!!.id + "_exam/"

            // An old unzip folder is deleted and recreated empty so ExamView starts from a fresh
            // folder. When none exists, nothing is created here.
            val f = File(directory.absolutePath + "/" + course!!.id + "_exam")

            if (f.exists()) {
                f.deleteRecursively()
                f.mkdir()
            }
            var intent = Intent(this@LearningPathDetailActivity, ExamView::class.java)

            intent.putExtra("CurrentLocation", currentLocation);
            intent.putExtra("UnzipLocation", unzipLocation);
            // The attempt count is sent as an Int, unlike the pretest, which sends the string "1".
            intent.putExtra("Attempt", noOfAttempt);
            intent.putExtra("courseId", trainingId);
            intent.putExtra(Extras.LEARNING_PATH_ID, trainingId);
            intent.putExtra("is_pathway_exam", true);
            intent.putExtra(Extras.COURSE, courseInString);

            startActivity(intent)
        } else {
            retakeCourse()
        }
    }


    /**
     * Increments the stored attempt count only when the first council has isExamExemptEnabled. In
     * every case it greys out and disables the final exam button, then reloads the exam data.
     */
    private fun retakeCourse() {

        if (DataHolder.profileData!!.councils[0].isExamExemptEnabled) {
            learningPathDetailViewModel.updateExam(course!!.id, noOfAttempt + 1)
        }
        final_exam.isEnabled = false
        final_exam.setBackgroundResource(R.drawable.button_bg_gray)

        learningPathDetailViewModel.getExamData(course!!.id)
    }

    /**
     * Same zip and unzip path scheme as the exam, with the _pretest suffix.
     */
    private fun navigateToPreTest() {
        val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)

        val currentLocation =
            directory.absolutePath + "/" + course!!.id + "_pretest.zip"
        val unzipLocation =
            directory.absolutePath + "/" + course!!.id + "_pretest/"

        val f = File(directory.absolutePath + "/" + course!!.id + "_pretest")

        if (f.exists()) {
            f.deleteRecursively()
            f.mkdir()
        }

        // This is the activity's own launch intent retargeted, so its original extras such as
        // COURSE_ID and Extras.COURSE go along with the ones added below.
        val intent = intent
        intent.setClass(this@LearningPathDetailActivity, PreTestViewActivity::class.java)

        intent.putExtra("CurrentLocation", currentLocation);
        intent.putExtra("UnzipLocation", unzipLocation);
        intent.putExtra("Attempt", "1");
        intent.putExtra("courseId", trainingId);
        intent.putExtra("is_pathway_pretest", true);

        startActivity(intent)
        // Written right after the launch, whatever the outcome of the pretest; this flag is what
        // the pretest click handler checks.
        Prefs.putBoolean(trainingId + "_PreTest", true)
    }

    /**
     * The EventBus registration here is paired with the unregister in onPause, so download events
     * reach this screen only while it is resumed.
     */
    override fun onResume() {
        super.onResume()
        //use the cached learning path if present, otherwise fetch it

        EventBus.getDefault().register(this);

        val learningPathJson = Prefs.getString(trainingId, "")
        // A non-empty cache means createMap has stored the path before. The screen is then rebuilt
        // from Prefs, and only progress and any missing test zips are fetched from the network.
        if (learningPathJson != "") {
            isCompleted = LearningPathDataUpdater.checkForLearningPathComplete(trainingId)

            mLearningPathResponse = Gson().fromJson(
                learningPathJson,
                LearningPathResponse::class.java
            )
            checkForPreAndPostTest()

            updateAdapterLocally()

            // When LearningPathDataUpdater reports every module downloaded, the course itself is
            // also saved to the local database.
            if (LearningPathDataUpdater.checkForAllDownload(trainingId)) {
                insertCourseIfNeccessory()
            }

            getUserModuleDetails()
            // Rebuilds the three id lists from the cached response so the download buttons send
            // current ids.
            getCourseIdsOnly(mLearningPathResponse!!)

            updateSequenceOrNonSequence(mLearningPathResponse!!)

            checkForFinaLExamAndPreTestButton(mLearningPathResponse!!)

        } else {
            // With no cache, the whole path is loaded through getTrainingData, getCourses and
            // createMap, which writes the cache for next time.
            if (trainingId != null) {
                showLoader()
                getTrainingData()
            } else {
                Toast.makeText(applicationContext, "Error", Toast.LENGTH_LONG).show()
            }
        }

        checkForEvaluationStatementButton()

    }

    /**
     * The observer sets mLearningPathResponse and attaches the course as courseItem. getCourseIds
     * then starts the course-detail request, whose result goes through createMap.
     */
    private fun getTrainingData() {
        val url = getUrl(trainingId)
        val token = Prefs.getString(Extras.USER_DATA, null)
        learningPathDetailViewModel.getTrainingData(token, url)

        learningPathDetailViewModel.learningPathData.observe(this) { response ->
            hideLoader()

            mLearningPathResponse = response

            checkForPreAndPostTest()

            // Set before createMap serialises the response into Prefs, so the cached JSON carries
            // the course as well.
            mLearningPathResponse!!.payload.courseItem = course

            updateSequenceOrNonSequence(mLearningPathResponse!!)

            checkForFinaLExamAndPreTestButton(mLearningPathResponse!!)

            getCourseIds(response)
            checkForEvaluationStatementButton()
        }
    }

    /**
     * Fetches per-user module progress. On success it records completed modules, reloads the
     * cached path, rebuilds the adapter and re-checks the evaluation button. Both onResume and
     * updateAdapter start it.
     */
    private fun getUserModuleDetails() {
        val url = getUrlForUsersModule(trainingId)
        val token = Prefs.getString(Extras.USER_DATA, null)
        learningPathDetailViewModel.getLearningPathModuleDetails(token, url)

        learningPathDetailViewModel.learningPathDataUsersModule.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.ERROR -> hideLoader()
                STATUS.SUCCESS -> {
                    hideLoader()
                    updateCompleteModules(response.data as UsersModulesDetailResponse)
                    // Re-read after the statuses above are recorded, so the rebuilt adapter and
                    // isCompleted use the stored JSON. An empty cache keeps the current response.
                    val learningPathJson = Prefs.getString(trainingId, "")
                    if (learningPathJson != "") {
                        isCompleted = LearningPathDataUpdater.checkForLearningPathComplete(trainingId)
                        mLearningPathResponse = Gson().fromJson(
                            learningPathJson,
                            LearningPathResponse::class.java
                        )
                    }
                    updateAdapterLocally()
                    checkForEvaluationStatementButton()
                }
                else -> {}
            }
        }
    }

    private fun updateCompleteModules(response: UsersModulesDetailResponse) {
        for (data in response.payload) {
            // Only the status "C" is recorded; null and any other status are skipped.
            if (data.training_status != null && data.training_status == "C") {
                LearningPathDataUpdater.updateCompleteStatus(trainingId, data.training_id)
            }
        }
    }

    /**
     * Fetches the encrypted package only when a configured test zip is missing. With both tests
     * configured, a fetch happens when either zip is missing. The evaluation check is reached
     * only when neither test is configured. The
     * course id must be numeric, because toInt throws otherwise.
     */
    private fun checkForPreAndPostTest() {
        // For example, when both tests are configured and the pretest zip is valid but the exam
        // zip is missing or unreadable, the whole encrypted package is requested again. Its URLs
        // are handled by the learningPathCourseData observer.
        if (mLearningPathResponse!!.payload.configuration.hasPosttest == 1 && mLearningPathResponse!!.payload.configuration.hasPretest == 1) {
            if (!isPreTestExist() || !isExamExist()) {
                showLoader()
                learningPathDetailViewModel.getEncryptLearningPathData(
                    applicationContext,
                    course!!.id.toInt()
                )
            }
        } else if (mLearningPathResponse!!.payload.configuration.hasPosttest == 1 && mLearningPathResponse!!.payload.configuration.hasPretest == 0) {
            if (!isExamExist()) {
                showLoader()
                learningPathDetailViewModel.getEncryptLearningPathData(
                    applicationContext,
                    course!!.id.toInt()
                )
            }
        } else if (mLearningPathResponse!!.payload.configuration.hasPosttest == 0 && mLearningPathResponse!!.payload.configuration.hasPretest == 1) {
            if (!isPreTestExist()) {
                showLoader()
                learningPathDetailViewModel.getEncryptLearningPathData(
                    applicationContext,
                    course!!.id.toInt()
                )
            }
        } else if (mLearningPathResponse!!.payload.configuration.hasEvilStatement == 1) {
            // Here the pretest and post-test flags are not one of the 1/1, 1/0 or 0/1 pairs, for
            // example both 0.
            if (!isEvaluationExist()) {
                showLoader()
                learningPathDetailViewModel.getEncryptLearningPathData(
                    applicationContext,
                    course!!.id.toInt()
                )
            }
        }
    }

    /**
     * Unregisters what onResume registered, so MessageEvents posted while the screen is paused are
     * not delivered here.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    /**
     * A configured test whose zip is not yet valid keeps its current visibility. It becomes
     * visible when a later MessageEvent calls this again after the download.
     */
    private fun checkForFinaLExamAndPreTestButton(learningPathResponse: LearningPathResponse) {
        if (learningPathResponse.payload.configuration.hasPretest == 1) {
            if (isPreTestExist()) {
                pretest.visibility = View.VISIBLE
            }
        } else {
            pretest.visibility = View.GONE
        }

        if (learningPathResponse.payload.configuration.hasPosttest == 1) {
            if (isExamExist()) {
                final_exam.visibility = View.VISIBLE
            }
        } else {
            final_exam.visibility = View.GONE
        }

    }

    /**
     * For example, trainingId "12" and group_id "7" give LEARNING_PATH_URL + "12?groupId=7". A
     * group_id of "", "0" or null adds no query.
     */
    private fun getUrl(trainingId: String?): String {
        val groupId = Prefs.getString("group_id", "")
        var url = MobileAppAPIUrls.MobileAppsUrl.LEARNING_PATH_URL + trainingId
        if (groupId != null && groupId != "" && groupId != "0") {
            url = url + "?groupId=" + Prefs.getString("group_id", "")
        }
        return url
    }

    /**
     * Same groupId rule, with "/userPathwayModules" after the id, for example
     * LEARNING_PATH_URL_USER_MODULE + "12/userPathwayModules?groupId=7".
     */
    private fun getUrlForUsersModule(trainingId: String?): String {
        val groupId = Prefs.getString("group_id", "")
        var url =
            MobileAppAPIUrls.MobileAppsUrl.LEARNING_PATH_URL_USER_MODULE + trainingId + "/userPathwayModules"
        if (groupId != null && groupId != "" && groupId != "0") {
            url = url + "?groupId=" + Prefs.getString("group_id", "")
        }
        return url
    }

    /**
     * The observer is attached before the request so the database answer is not missed. Whatever
     * it emits is ignored, and the current course is inserted with a null scorm_resources_url
     * replaced by "".
     */
    private fun insertCourseIfNeccessory() {
        learningPathDetailViewModel.courseDataFromDb.observe(this, Observer {
            if (course!!.scorm_resources_url == null) {
                course!!.scorm_resources_url = ""
            }
            learningPathDetailViewModel.insertCourse(course!!)
        })
        learningPathDetailViewModel.getCourseData(trainingId!!)
    }

    /**
     * Clears and rebuilds the three id lists, while mapOfCourseWithId only gains or overwrites
     * entries. A module whose data throws is skipped by the empty catch.
     */
    private fun getCourseIdsOnly(learningPathResponse: LearningPathResponse) {
        listOfCourseIds.clear()
        listOfCourseIdsForDownload.clear()
        listOfCourseIdsMandatory.clear()
        for (lessonItem in learningPathResponse.payload.lessons) {
            for (moduleItem in lessonItem.modules) {
                try {
                    //map the module's course to its training id
                    mapOfCourseWithId.put(
                        moduleItem.trainingId.toString(),
                        moduleItem.dataItem
                    )

                    // For example, module 11 (mandatory, content_type 1) and module 12 (optional,
                    // content_type 4) give listOfCourseIds ["11","12"], mandatory ["11"] and a
                    // download list holding only module 11's dataItem.id.
                    if (moduleItem.dataItem.content_type != null && moduleItem.dataItem.content_type != 4
                    ) {
                        listOfCourseIdsForDownload.add(moduleItem.dataItem.id)
                    }


                    listOfCourseIds.add(moduleItem.trainingId.toString())
                    if (moduleItem.isMandatory == 1) {
                        listOfCourseIdsMandatory.add(moduleItem.trainingId.toString())
                    }
                } catch (e: Exception) {
                }

            }
        }
    }

    private fun updateSequenceOrNonSequence(learningPathResponse: LearningPathResponse) {
        // Only the value 1 counts as sequenced; 0 or any other value shows the non-sequenced label
        // and icon.
        if (learningPathResponse.payload.configuration.isSequenced == 1) {
            findViewById<TextView>(R.id.sequence_or_non_sequence_icon_label).text =
                getString(R.string.sequenced)
            findViewById<ImageView>(R.id.sequence_or_non_sequence_icon).setBackgroundResource(R.drawable.sequenced)
        } else {
            findViewById<TextView>(R.id.sequence_or_non_sequence_icon_label).text =
                getString(R.string.non_sequenced)
            findViewById<ImageView>(R.id.sequence_or_non_sequence_icon).setBackgroundResource(R.drawable.non_sequence)
        }
    }

    /**
     * For each course in the multi-download answer, it marks the course as downloading in
     * LearningPathDataUpdater and queues one job per non-blank URL: exam, evaluation, pretest,
     * then the content zip. All jobs share the single download chain, so they run in that order.
     */
    private fun prepareMultipleFileForDownloads(response: MultiCourseDownloadResponse) {
        for (data in response.data) {
            val course_id = data.courseId
            val encrptedLearningPathZipUrl: String? = data.encryptedZipUrl
            var zipFileUrlForExam: String? = data.examZipUrl
            val evaluationUrl: String? = data.myEvalUrl
            val preTestUrl: String? = data.preTestUrl

            // Throws when the returned courseId was never put in the map by getCourseIdsOnly,
            // createMap or the course-detail observer.
            val course = mapOfCourseWithId[data.courseId]!!
            val contentType = course.content_type
            // Courses with content_type 4 get no jobs at all, which matches their exclusion from
            // listOfCourseIdsForDownload.
            if (contentType != 4) {
                if (!zipFileUrlForExam.isNullOrBlank()) {
                    // Exam URL
                    LearningPathDataUpdater.updateDownloadingStatus(trainingId, course_id)


                    val courseItem = mapOfCourseWithId[data.courseId]
                    val courseString = Gson().toJson(courseItem)
                    // File names are the courseId plus a suffix, and the content zip uses the bare
                    // courseId, which isCourseExist checks as courseId + ".zip". isCourse is true
                    // for the exam, evaluation and content jobs and false for the pretest.
                    startDownloadWork(zipFileUrlForExam,
                        courseString,
                        true,
                        data.courseId + "_exam", false)

                    // The module's exam record is reset to 0 of 5 attempts, the same reset the
                    // path's own exam gets.
                    val examData = ExamData()
                    examData.examID = data.courseId
                    examData.numberOfAttempts = 0
                    examData.maxAttempt = 5
                    examData.examPassed = "false"

                    learningPathDetailViewModel.insertExam(examData)
                }

                if (!evaluationUrl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(trainingId, course_id)


                    val courseItem = mapOfCourseWithId[data.courseId]
                    val courseString = Gson().toJson(courseItem)
                    startDownloadWork(evaluationUrl,
                        courseString, true, data.courseId + "_evaluation", false)
                }

                if (!preTestUrl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(trainingId, course_id)


                    val courseItem = mapOfCourseWithId[data.courseId]
                    val courseString = Gson().toJson(courseItem)

                    startDownloadWork(preTestUrl,
                        courseString, false, data.courseId + "_pretest", false)
                }

                if (!encrptedLearningPathZipUrl.isNullOrBlank()) {
                    LearningPathDataUpdater.updateDownloadingStatus(trainingId, data.courseId)

                    // Only the content zip puts the course id into DataHolder.downloadList.
                    DataHolder.downloadList.add(data.courseId)

                    val courseItem = mapOfCourseWithId[data.courseId]
                    val courseString = Gson().toJson(courseItem)


                    startDownloadWork(encrptedLearningPathZipUrl,
                        courseString, true, data.courseId, false)
                }
            }

        }
        // After queuing, it rebuilds the adapter and id lists from the cached JSON. This step is
        // skipped when nothing is cached under trainingId.
        val learningPathJson = Prefs.getString(trainingId, "")
        if (learningPathJson != "") {
            mLearningPathResponse = Gson().fromJson(
                learningPathJson,
                LearningPathResponse::class.java
            )
            updateAdapterLocally()
            getCourseIdsOnly(mLearningPathResponse!!)
        }
    }

    /**
     * Jobs wait until any network connection is available.
     */
    fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Failed DownloadWorker runs are retried with linear backoff from 10000 ms, so the waits are
     * about 10 s, 20 s, 30 s and so on.
     */
    fun createWorkRequestForMulti(data: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()
    }


    /**
     * The JSON is kept in DataHolder.courseIdWithCourse under random keys, and only the keys go
     * into the worker input. A worker run in a fresh process would therefore find that map without
     * these entries.
     */
    fun startDownloadWork(
        url: String,
        courseString: String,
        isCourse: Boolean,
        fileName: String,
        isFinalExamOrPrestest: Boolean
    ) {
        val builder = Data.Builder()
        // Takes the first 10 characters of a random UUID string, for example "3f2a9c1e-4": eight
        // hex digits, the first hyphen and one more digit.
        val uniqueId =
            UUID.randomUUID().toString().take(10)

        val courseId = UUID.randomUUID().toString().take(10)
        DataHolder.courseIdWithCourse.put(courseId, courseString)
        // Stores the path's own course JSON only when the activity got it as an extra; otherwise
        // COURSE_ITEM_FOR_WALLET_ID points to a key with no entry.
        courseInString?.let { DataHolder.courseIdWithCourse.put(uniqueId, it) }

        builder.putString("URL", url)
        builder.putString("FILE_NAME", fileName)
        builder.putString("COURSE_ID", courseId)
        builder.putString("COURSE_ITEM_FOR_WALLET_ID", uniqueId)
        builder.putBoolean("IS_COURSE", isCourse)
        // IS_LEARNING is always true from this screen, and TRAINING_ID ties each job to this path.
        builder.putBoolean("IS_LEARNING", true)
        builder.putString("TRAINING_ID", trainingId)
        builder.putBoolean("is_FINAL_EXAM_OR_PRETEST", isFinalExamOrPrestest)


        val data = builder.build()

        val workRequest = createWorkRequestForMulti(data)


        // Every download shares one unique work name with APPEND_OR_REPLACE, so downloads run one
        // at a time in enqueue order. If a download in that chain fails or is cancelled,
        // WorkManager fails the ones already appended after it, and the next enqueue starts a new
        // chain.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            getString(R.string.do_work_str),
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        )
    }

    /**
     * Appends the module training ids and mandatory ids without clearing the lists, then starts
     * the course-detail request that leads to createMap.
     */
    private fun getCourseIds(learningPathResponse: LearningPathResponse) {
        for (lession in learningPathResponse.payload.lessons) {
            for (module in lession.modules) {
                listOfCourseIds.add(module.trainingId.toString())
                if (module.isMandatory == 1) {
                    listOfCourseIdsMandatory.add(module.trainingId.toString())
                }
            }
        }
        getCourses()
    }

    /**
     * Registers the detail observer before the request. It then appends one course[] parameter per
     * id, so ids ["11","12"] add "&course[]=11&course[]=12".
     */
    private fun getCourses() {
        observerCourseDetailData()
        var versionCode: Int
        try {
            val pInfo: PackageInfo =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionCode = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // The fallback version code is used only when the package manager cannot find this
            // app's own package.
            versionCode = 71
        }
        var url = "https://courses.example/courses?mobile=true&is_mobile_available=true&device=android&version_code=$versionCode"

        for (courseId in listOfCourseIds) {
            url += "&course[]=$courseId"
        }
        learningPathDetailViewModel.getCourseDetail(url)

    }

    /**
     * Single-course download gate: premium courses without any purchased package open the purchase
     * dialog instead.
     */
    fun goForDownload(courseInString: String, courseId: String, imageview: ImageView) {
        if((!isPremiumCourse || premiumPackageHelper.isPurchasedAny(course!!))) {
            downloadCourses(courseInString, courseId, imageview)
        } else {
            premiumPackageHelper.openPurchaseDialog(premiumPackage, this@LearningPathDetailActivity)
        }
    }

    /**
     * Offline, it logs a course_url_fetching_failed analytics event and shows a custom toast.
     * Online, it checks storage permission and requests encrypted URLs for this one course id. The
     * answer takes the same multipleFileDownloadData path as download_all.
     */
    fun downloadCourses(courseInString: String, courseId: String, imageview: ImageView) {
        if (DataHolder.isInternetConnected) {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        val params = Bundle()
                        // The course_id analytics parameter is filled with the courseInString
                        // argument.
                        params.putString("course_id", courseInString)
                        params.putString("error", "Storage Permission denied")

                        FireBaseAnalyticsHandler.logCustomEvent(
                            applicationContext,
                            "course_url_fetching_failed",
                            params
                        )
                        Log.d("Permission", "denied")
                        token?.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // On API 33 and above the report is not consulted, and the download starts
                        // as if permission were granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Glide.with(applicationContext).load(R.drawable.download_animated)
                                .into(imageview)
                            toast(
                                "Downloading file..",
                                applicationContext
                            )
                            val listOfData = ArrayList<String>()
                            listOfData.add(courseId)
                            showLoader()
                            learningPathDetailViewModel.getEncryptCourseMultiple(
                                applicationContext,
                                listOfData
                            )
                        } else {

                            report?.let {
                                if (it.areAllPermissionsGranted()) {
                                    // The given ImageView shows the animated download drawable as
                                    // soon as the request starts; this method does not reset it.
                                    Glide.with(applicationContext).load(R.drawable.download_animated)
                                        .into(imageview)
                                    toast(
                                        "Downloading file..",
                                        applicationContext
                                    )
                                    val listOfData = ArrayList<String>()
                                    listOfData.add(courseId)
                                    showLoader()
                                    learningPathDetailViewModel.getEncryptCourseMultiple(
                                        applicationContext,
                                        listOfData
                                    )
                                } else if (it.isAnyPermissionPermanentlyDenied) {
                                    val params1 = Bundle()
                                    params1.putString("course_id", courseInString)
                                    params1.putString("error", "Storage Permission denied")
                                    FireBaseAnalyticsHandler.logCustomEvent(
                                        applicationContext,
                                        "course_url_fetching_failed",
                                        params1
                                    )

                                    showPermisionDialogAfterPermanentDeny()
                                }
                            }
                        }
                    }

                }).check()
        } else {

            val params = Bundle()
            params.putString("course_id", courseInString)
            params.putString("error", "no_internet_connection")
            FireBaseAnalyticsHandler.logCustomEvent(
                applicationContext,
                "course_url_fetching_failed",
                params
            )
            val message =
                this@LearningPathDetailActivity.resources.getString(R.string.please_check_internet_connection)
            customToast(message, this@LearningPathDetailActivity)
        }
    }

    /**
     * The single button opens this app's system details page through a package: URI, where the
     * user can grant storage permission by hand. There is no negative button.
     */
    private fun showPermisionDialogAfterPermanentDeny() {
        //Show Information about why you need the permission
        val builder = AlertDialog.Builder(this@LearningPathDetailActivity)
        builder.setTitle(resources.getString(R.string.wcea_permission_title_str))
        builder.setMessage(resources.getString(R.string.storage_permission_required_to_download_course))
        builder.setPositiveButton(
            resources.getString(R.string.open_setting_btn_positive_str),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialoginterface: DialogInterface?, i: Int) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val packageFileName = "package"
                    val uri = Uri.fromParts(packageFileName, packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

            })
        builder.setIcon(R.mipmap.ic_launcher_new)
        builder.show()
    }


    /**
     * Same constraints and backoff as createWorkRequestForMulti, but runs EncrptedManager.
     */
    fun createWorkRequest(data: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(EncrptedManager::class.java).setInputData(data)
            .setConstraints(createConstraints())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()
    }

    /**
     * Uses the id itself as the unique work name with REPLACE, so a new request for the same id
     * cancels and replaces an unfinished one. It stays apart from the shared download chain.
     */
    fun startDownloadWorkForLearningPath(
        id: String,
        courseString: String
    ) {
        val builder = Data.Builder()
        builder.putString("course_id", id)
        builder.putString("COURSE_STRING", courseString)
        builder.putString("TRAINING_ID", trainingId)


        val data = builder.build()

        val workRequest = createWorkRequest(data)
        WorkManager.getInstance(this)
            .enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * For each non-null, non-empty course-detail answer, it stores every course by id string and
     * builds the lesson list through createMap. An empty answer builds nothing.
     */
    private fun observerCourseDetailData() {

        learningPathDetailViewModel.courseDetailResponseMutableData.observe(this) { courseDetail ->
            if (courseDetail != null) {
                courseDetailData = courseDetail

                if (courseDetail.data.coursesP.data.size > 0) {
                    for (data in courseDetailData!!.data.coursesP.data) {
                        mapOfCourseWithId.put(data.id.toString(), data)
                    }
                    createMap(mapOfCourseWithId)
                }
            }
        }
    }

    /**
     * Does the same as the observer body for a result already in hand, without the null or size
     * check.
     */
    private fun createData(courseDetailData: CourseResultModel) {
        for (data in courseDetailData.data.coursesP.data) {
            mapOfCourseWithId.put(data.id.toString(), data)
        }
        createMap(mapOfCourseWithId)
    }

    /**
     * Attaches the fetched course to each module and fills the adapter lists without clearing
     * them. It then caches the whole response in Prefs and shows the list.
     */
    private fun createMap(mapOfCourseWithId: HashMap<String, Course>) {
        for (lessonItem in mLearningPathResponse!!.payload.lessons) {
            listOfLession.add(lessonItem)
            for (moduleItem in lessonItem.modules) {
                try {
                    //get course from map
                    val course = mapOfCourseWithId[moduleItem.trainingId.toString()]

                    // A module whose id is missing from the map makes course!! throw into the
                    // empty catch, so that module gets no course and no download id.
                    if (course!!.content_type != null && course.content_type != 4) {
                        listOfCourseIdsForDownload.add(course.id)
                    }


                    //send it to module adapter
                    moduleItem.setCourse(course)
                } catch (e: Exception) {

                }

            }
            linkedHashMap.put(lessonItem, lessonItem.modules)
            val parentData = Gson().toJson(mLearningPathResponse)
            // Written once per lesson, and the last write holds the full response with every
            // course attached. This is the cache that onResume and later reloads read.
            Prefs.putString(trainingId, parentData)
        }

        // updateAdapter also starts the user-module fetch, whose success rebuilds the list again
        // from this cache.
        updateAdapter()

    }

    /**
     * Clears and rebuilds both adapter collections from mLearningPathResponse and replaces the
     * adapter. Unlike updateAdapter, it starts no network request.
     */
    private fun updateAdapterLocally() {
        listOfLession.clear()
        linkedHashMap.clear()

        for (lessonItem in mLearningPathResponse!!.payload.lessons) {
            listOfLession.add(lessonItem)
            linkedHashMap.put(lessonItem, lessonItem.modules)
        }

        learningModuleAdapter =
            LearningModuleAdapter(
                trainingId,
                listOfLession,
                linkedHashMap,
                course
            )
        findViewById<RecyclerView>(R.id.leaning_path_recyclerview).adapter = learningModuleAdapter
    }

    /**
     * Shows the lists as createMap filled them, then fetches user progress.
     */
    private fun updateAdapter() {
        learningModuleAdapter =
            LearningModuleAdapter(
                trainingId,
                listOfLession,
                linkedHashMap,
                course
            )
        findViewById<RecyclerView>(R.id.leaning_path_recyclerview).adapter = learningModuleAdapter
        getUserModuleDetails()

    }

    /**
     * Same as updateAdapter, without starting the user-module fetch.
     */
    private fun updateAdapterFowModule() {

        learningModuleAdapter =
            LearningModuleAdapter(
                trainingId,
                listOfLession,
                linkedHashMap,
                course
            )

        findViewById<RecyclerView>(R.id.leaning_path_recyclerview).adapter = learningModuleAdapter
    }

    /**
     * Checks only that courseId + ".zip" exists in the private directory, not that it opens as a
     * zip.
     */
    private fun isCourseExist(courseId: String): Boolean {

        val mediaExist = applicationContext.getDir(
            "wcea",
            Context.MODE_PRIVATE
        ).absolutePath + "/" + courseId + ".zip"
        try {
            val file = File(mediaExist)
            if (file.exists()) {
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Counts a file as valid when java.util.zip.ZipFile can open it. A truncated download usually
     * lacks the central directory at the end of the file and fails here. A failure while closing
     * is ignored.
     */
    fun isValid(file: File): Boolean {
        var zipfile: ZipFile? = null
        try {
            zipfile = ZipFile(file)
        } catch (e: IOException) {
            return false
        } finally {
            try {
                zipfile?.close()
            } catch (e: IOException) {
            }
        }
        return true
    }

    /**
     * Both existence and zip validity are required, so a half-written exam zip keeps the final
     * exam hidden and makes checkForPreAndPostTest fetch again.
     */
    private fun isExamExist(): Boolean {
        val mediaExist = applicationContext.getDir(
            "wcea",
            Context.MODE_PRIVATE
        ).absolutePath + "/" + trainingId + "_exam.zip"
        try {
            val file = File(mediaExist)
            if (file.exists() && isValid(file)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * trainingId!! throws when the activity was started without COURSE_ID.
     */
    fun isPreTestExist(): Boolean {
        val mediaExist = applicationContext.getDir(
            "wcea",
            Context.MODE_PRIVATE
        ).absolutePath + "/" + trainingId!! + "_pretest.zip"
        try {
            val file = File(mediaExist)
            if (file.exists() && isValid(file)) {
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Same check for trainingId + "_evaluation.zip". checkForEvaluationStatementButton and
     * checkForPreAndPostTest rely on it.
     */
    private fun isEvaluationExist(): Boolean {
        val mediaExist = applicationContext.getDir(
            "wcea",
            Context.MODE_PRIVATE
        ).absolutePath + "/" + trainingId + "_evaluation.zip"
        try {
            val file = File(mediaExist)
            if (file.exists() && isValid(file)) {
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Needs mLearningPathResponse to be loaded, because the button check dereferences it.
     */
    fun updateFinalExamOrButtonLayout() {
        hideLoader()
        checkForFinaLExamAndPreTestButton(mLearningPathResponse!!)
        checkForEvaluationStatementButton()
    }

    /**
     * Delivered on the main thread, and only while registered, that is between onResume and
     * onPause. Events for the path's own tests or evaluation refresh the buttons; any other event
     * just hides the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.isFinalExamOrPreTest) {
            updateFinalExamOrButtonLayout()
        } else {
            hideLoader()
        }
    }

    /**
     * Stores the activity's own course (this.course) in the local database, replacing a null
     * scorm_resources_url with "" first, as insertCourseIfNeccessory does.
     */
    fun saveToWallet(course: Course) {
        if (this.course!!.scorm_resources_url == null) {
            this.course!!.scorm_resources_url = ""
        }
        learningPathDetailViewModel.insertCourse(this.course!!)
    }

    fun getLearningPathCourse(): String {
        // Throws when the activity was started without the Extras.COURSE JSON extra.
        return courseInString!!
    }

    override fun getLayoutId() = R.layout.learning_path_detail
}
