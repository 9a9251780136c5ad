/*
 * Collects a star rating and comment for a finished course, sends it, and then decides which
 * screen comes next. On submit, `initializeViews` builds a one-item `RatingRequest`. When online
 * it hands the request to `RatingViewModel` and waits for the LiveData observer. When offline it
 * appends the rating to a JSON list in `Prefs` and moves on at once. Both paths use the same
 * routing: evaluation screen, learning-path detail, course-completed screen, or just closing. The
 * routing depends on whether a valid `<courseId>_evaluation.zip` sits in the private "wcea"
 * directory, the "from" and "examPassed" extras, the pathway-exam flag and a learning-path id.
 */
package com.zallalio.wcea.presentation.rating

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.AdLoadedInterface
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.RatingModel
import com.zallalio.wcea.data.model.RatingRequest
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.utils.ADBUTLER_CONSTANTS
import com.zallalio.wcea.utils.AdbutlerUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.FilePath
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click
import com.sparklit.adbutler.AdButler
import dagger.android.AndroidInjection
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.zip.ZipFile
import javax.inject.Inject

class RatingActivity : BaseActivity() {
    @Inject
    lateinit var apiInterface: ApiInterface
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: RatingViewModel
    @Inject
    lateinit var coursesDao: CoursesDao
    val TAG = "RatingActivity"
    var comment = ""
    var selectedRating = ""
    var courseId = ""
    /**
     * Caller tag read from the intent; only the value "exam_activity" changes routing.
     */
    var from = ""
    /**
     * Ids of courses whose zip ends up in the private "wcea" directory; filled by
     * `createIdListForSavedCourses` and passed to the ad helper.
     */
    private val idListList = java.util.ArrayList<String>()

    /**
     * Raw JSON of the course from the intent, forwarded untouched to later screens and parsed only
     * in `displayAds`.
     */
    private var courseInString : String? = null
    /**
     * Only consulted when `from` is "exam_activity": a passed exam leads to evaluation, otherwise
     * the screen just closes.
     */
    var examPassed = false
    var isPathWayExam = false

    override fun getLayoutId(): Int {
        return R.layout.activity_rating    }
    /**
     * Injection must run before the ViewModel lookup, which needs `viewModelFactory`. The
     * saved-course scan must run before `displayAds`, because it fills the id list the ad call
     * receives.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        AdButler.initialize(this)
        AdButler.resetUniqueDelivery()
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RatingViewModel::class.java]
        setSupportActionBar(findViewById(R.id.toolbar))
        createIdListForSavedCourses(coursesDao.getAllCourse())
        isPathWayExam = intent.getBooleanExtra("is_pathway_exam",false)
        courseInString = intent.getStringExtra(Extras.COURSE)
        // Pathway exams show no ad at all.
        if (!isPathWayExam)
            displayAds()
        val isArticleSelected = intent.getBooleanExtra(Extras.IS_ARTICLE_SELECTED, false)
        val isWebinarSelected = intent.getBooleanExtra(Extras.IS_WEBINAR_SELECTED, false)
        if (isArticleSelected) {
            findViewById<TextView>(R.id.plz_rate).text = getString(R.string.plz_rate_article)
        }
        // When both extras are true, the webinar text wins because it is set second.
        if (isWebinarSelected) {
            findViewById<TextView>(R.id.plz_rate).text = getString(R.string.plz_rate_webinar)
        }
        // The `toString()` calls turn a missing extra into the text "null". In that case `from`
        // never equals "exam_activity", and `courseId` points at a file name that is not expected
        // to exist.
        if (intent.hasExtra("courseId")) {
           courseId = intent.getStringExtra("courseId").toString()
            from = intent.getStringExtra("from").toString()
            examPassed = intent.getBooleanExtra("examPassed", false)
        }

        // Without an evaluation package there is no further step, so the button reads "Submit"
        // instead of the layout's default.
        if (!isEvaluationExist(courseId)) findViewById<Button>(R.id.next_submit).text = "Submit"

        findViewById<Button>(R.id.next_submit).click {
            comment = findViewById<EditText>(R.id.id_comment).text.toString()
            //get rating
            val rId = findViewById<RadioGroup>(R.id.reviewGroup).checkedRadioButtonId
            // With no star checked, the rating sent is an empty string.
            val rating = getStarValue(rId)
            val learningPathID = intent.getStringExtra(Extras.LEARNING_PATH_ID)
            // A missing learning-path id is sent as an empty string, not null.
            val ratingModel: RatingModel = if (learningPathID!=null) {
             RatingModel(courseId, learningPathID,rating,comment)
            } else {
             RatingModel(courseId,"",rating,comment)
         }

            val ratingModelList =ArrayList<RatingModel>().apply {
                add(ratingModel) }
            val ratingRequest = RatingRequest(ratingModelList)
            // Online submissions only start the request; all navigation then happens in the
            // observer below, once SUCCESS or ERROR arrives.
            if(InternetConnectionHelper.isConnected(applicationContext)) {
                viewModel.saveRating(ratingRequest)
            }else{
                // Offline: queue the rating locally so it can be sent later
                val savedRatingListStr = Prefs.getRatingResult(this)
                val type = object : TypeToken<ArrayList<RatingModel>>() {

                }.type
                // A null parse result, or an empty list, starts a fresh list. For example, two
                // queued ratings plus this one are stored back as three.
                var savedRatingList : java.util.ArrayList<RatingModel>? = Gson().fromJson(savedRatingListStr, type)
                if (savedRatingList!=null && savedRatingList.size > 0) {
                    savedRatingList.add(ratingModel)
                } else {
                    savedRatingList = ArrayList()
                    savedRatingList.add(ratingModel)
                }

                // The whole queue is serialized again and overwrites the stored string, so a
                // second submit while offline adds a second entry for the same course.
                val savedRatingInString: String = Gson().toJson(savedRatingList)
                Prefs.setRatingResult(this, savedRatingInString)
                val params = Bundle()
                params.putString("rating_request", Gson().toJson(ratingRequest))
                params.putString("error", "no_internet_connection")
                params.putString("course_id", courseId)
                // Records that this rating was only queued, with the full request and course id
                // attached.
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext,
                    "rating_saved_to_local",
                    params
                )


                // Offline routing. An evaluation package leads to `EvaluationActivity`, except
                // when coming from an exam that was not passed. For example,
                // `from`="exam_activity" and `examPassed`=false reach `checkPage()` and simply
                // close.
                if (isEvaluationExist(courseId)) {
                    if (from.equals("exam_activity")) {
                        if (examPassed) {
                            val intent = Intent(this@RatingActivity, EvaluationActivity::class.java)
                            intent.putExtra("courseId", courseId)
                            intent.putExtra(Extras.COURSE, courseInString)
                            intent.putExtra(Extras.LEARNING_PATH_ID,getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                            intent.putExtra("is_pathway_exam",getIntent().getBooleanExtra("is_pathway_exam",false))
                            startActivity(intent)
                            finish()
                        } else {
                            checkPage()
                        }
                    }else{
                        val intent = Intent(this@RatingActivity, EvaluationActivity::class.java)
                        intent.putExtra("courseId", courseId)
                        intent.putExtra(Extras.LEARNING_PATH_ID,getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                        intent.putExtra(Extras.COURSE, courseInString)
                        intent.putExtra("is_pathway_exam",getIntent().getBooleanExtra("is_pathway_exam",false))
                        startActivity(intent)
                        finish()
                    }
                } else {
                    val learningPathID = getIntent().getStringExtra(Extras.LEARNING_PATH_ID)
                    // A normal course inside a learning path is marked complete locally before
                    // returning to the path detail screen.
                    if(!isPathWayExam && learningPathID!=null && learningPathID.isNotEmpty()){
                        LearningPathDataUpdater.updateCompleteStatus(
                            learningPathID,
                            courseId
                        )
                        val intent = Intent(this.applicationContext, LearningPathDetailActivity::class.java)
                        intent.putExtra("COURSE_ID",learningPathID)
                        // CLEAR_TASK combined with CLEAR_TOP starts the detail screen in a fresh
                        // task, removing the screens stacked before it.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                    else if(isPathWayExam){
                        val intent = Intent(this.applicationContext, LearningPathDetailActivity::class.java)
                        intent.putExtra("COURSE_ID",learningPathID)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                    else{
                        // The offline path ends here with no completion screen;
                        // `CourseCompletedActivity` is only reached after an online success.
                        checkPage()
                    }

                }
            }
        }

        // Drives the loader and the online routing. IN_PROGRESS shows the loader, ERROR and
        // SUCCESS hide it, and any other status is ignored.
        viewModel.ratingResponseLiveData.observe(this) {
            when(it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR ->{
                    hideLoader()
                    var errorResponse: ErrprResponse? = null

                    // Even after a failed request, a rating inside a learning path still marks the
                    // course complete and returns to the path detail, before any error toast is
                    // shown.
                    val learningPathID = intent.getStringExtra(Extras.LEARNING_PATH_ID)
                    if (learningPathID!=null && learningPathID.isNotEmpty()){
                        LearningPathDataUpdater.updateCompleteStatus(
                            learningPathID,
                            courseId
                        )
                        val intent = Intent(this.applicationContext, LearningPathDetailActivity::class.java)
                        intent.putExtra("COURSE_ID",learningPathID)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }

                    // A message is shown only when the error payload is an `ErrprResponse`; any
                    // other payload gives no feedback.
                    if (it.data is ErrprResponse) {
                        errorResponse = it.data as ErrprResponse
                    }
                    if(errorResponse!=null)
                    Toast.makeText(this, errorResponse.msg, Toast.LENGTH_LONG)
                        .show()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    // Navigation happens only when the success payload is a String. Other payload
                    // types leave the user on this screen with the loader hidden.
                    if (it.data is String) {
                        // Same decision tree as the offline branch, except that the final fallback
                        // opens the completed screen instead of just closing.
                        if (isEvaluationExist(courseId)) {
                            if (from.equals("exam_activity")) {
                                if (examPassed) {
                                    val intent = Intent(this, EvaluationActivity::class.java)
                                    intent.putExtra("courseId", courseId)
                                    intent.putExtra(Extras.COURSE, courseInString)
                                    intent.putExtra(Extras.LEARNING_PATH_ID,getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                                    intent.putExtra("is_pathway_exam",getIntent().getBooleanExtra("is_pathway_exam",false))
                                    startActivity(intent)
                                    finish()
                                } else {
                                    checkPage()
                                }
                            }else{
                                val intent = Intent(this, EvaluationActivity::class.java)
                                intent.putExtra("courseId", courseId)
                                intent.putExtra(Extras.LEARNING_PATH_ID,getIntent().getStringExtra(Extras.LEARNING_PATH_ID))
                                intent.putExtra(Extras.COURSE, courseInString)
                                intent.putExtra("is_pathway_exam",getIntent().getBooleanExtra("is_pathway_exam",false))
                                startActivity(intent)
                                finish()
                            }
                        }else{
                           val learningPathID = intent.getStringExtra(Extras.LEARNING_PATH_ID)
                            if(!isPathWayExam && learningPathID!=null && learningPathID.isNotEmpty()){
                                LearningPathDataUpdater.updateCompleteStatus(
                                    learningPathID,
                                    courseId
                                )
                                val intent = Intent(this.applicationContext, LearningPathDetailActivity::class.java)
                                intent.putExtra("COURSE_ID",learningPathID)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }
                            else if(isPathWayExam){
                                val intent = Intent(this.applicationContext, LearningPathDetailActivity::class.java)
                                intent.putExtra("COURSE_ID",learningPathID)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }
                            else{
                                // A plain course with no evaluation and no learning path goes to
                                // the completion screen with the same course id and course JSON.
                                val intent =
                                    Intent(this, CourseCompletedActivity::class.java)
                                intent.putExtra("courseId", courseId)
                                intent.putExtra(Extras.COURSE, courseInString)
                                startActivity(intent)
                                finish()
                            }
                        }

                   }
                }
                else -> {
                }
            }

        }

    }

    /**
     * Ends the rating flow by closing this screen, returning to whatever is beneath it on the back
     * stack.
     */
    private fun checkPage() {
        finish()
    }

    /**
     * Builds a comma-separated targeting string from the course's three topology lists and its id,
     * then requests an ad for the rating zone. For example, level 1 ["a","b"], level 2 ["c"],
     * level 3 ["d"] and id "7" give "L1_A,L1_B,L2_C,L3_D,C_7" after upper-casing. If any of the
     * three lists is null, no ad is requested.
     */
    private fun displayAds() {
        val course = Gson().fromJson<Course>(
            courseInString,
            object : TypeToken<Course>() {
            }.type
        )
        if (course!= null && course.topology_level_1!=null && course.topology_level_2!=null && course.topology_level_3!=null) {
            var fullLevel = "L1_"+TextUtils.join(",L1_", course.topology_level_1)+","+
                "L2_"+TextUtils.join(",L2_", course.topology_level_2)+","+
                    "L3_"+TextUtils.join(",L3_", course.topology_level_3)+",C_"+course.id

            // The zone map is stored in preferences as JSON mapping zone keys to numeric zone ids;
            // an empty string or empty map means no ad.
            val adZoneInString = com.pixplicity.easyprefs.library.Prefs.getString(ADBUTLER_CONSTANTS.ZONES, "")
            if (adZoneInString != null && adZoneInString != "") {
                val type = object : TypeToken<Map<String, Int>>() {}.type
                val adButlerInfo: Map<String, Int> = Gson().fromJson(adZoneInString, type)
                if (adButlerInfo.size>0) {
                    val groupId = com.pixplicity.easyprefs.library.Prefs.getString("group_id","")
                    var zoneId: Int?
                    if (groupId != null && groupId != "" && groupId != "0") {
                        zoneId = adButlerInfo.get(ADBUTLER_CONSTANTS.LMS_COURSE_RATING_ZONE)
                        if (zoneId != null) {
                            AdbutlerUtils.displayAdsOnCourseCourseRating(
                                findViewById<ImageView>(R.id.course_completion_image),
                                zoneId, this /* Activity context */, fullLevel.uppercase(Locale.getDefault()), apiInterface,
                                idListList,object : AdLoadedInterface{
                                    override fun adLoaded() {
                                        // Two seconds after the ad loads, the scroll view is
                                        // scrolled so the newly shown ad area comes into view.
                                        Handler().postDelayed({
                                            findViewById<ScrollView>(R.id.scroll_view).scrollTo(findViewById<ScrollView>(R.id.scroll_view).bottom,findViewById<ScrollView>(R.id.scroll_view).top)
                                        },2000)
                                    }
                                }
                            )
                        }
                    } else {
                        zoneId = adButlerInfo.get(ADBUTLER_CONSTANTS.COURSE_RATING_ZONE)
                        if (zoneId != null) {
                            AdbutlerUtils.displayAdsOnCourseCourseRating(
                                findViewById<ImageView>(R.id.course_completion_image),
                                zoneId, this /* Activity context */, fullLevel.uppercase(Locale.getDefault()), apiInterface,
                                idListList,object : AdLoadedInterface{
                                    override fun adLoaded() {
                                        Handler().postDelayed({
                                            findViewById<ScrollView>(R.id.scroll_view).scrollTo(findViewById<ScrollView>(R.id.scroll_view).bottom,findViewById<ScrollView>(R.id.scroll_view).top)
                                        },2000)
                                    }
                                }
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * For each stored course, makes sure its zip lives at "<id>.zip" in the private "wcea"
     * directory. A missing or zero-length private copy is replaced by moving a valid zip from
     * external storage. When a private copy exists, a valid external duplicate is deleted. Ids are
     * collected only for courses that end up with a private zip.
     */
    private fun createIdListForSavedCourses(allCourse: List<Course>?) {
        if (allCourse!=null) {
            for (course in allCourse) {
                // `getDir` creates the directory if it does not exist yet.
                val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                val file = File(directory, course.id+".zip")
                if (!file.exists() || file.length()==0L) {
                    // Move a valid zip from external storage into the private directory
                    try {
                        val path = Environment.getExternalStorageDirectory().absolutePath + "/" + FilePath.FILE_PATH + "/${course.id}.zip"

                        val fileZip = File(path)
                        if (fileZip.exists()) {
                            // An external file that is not a readable zip is left in place and the
                            // course is not counted.
                            val isFileValidZipFile = isValid(fileZip)
                            if (isFileValidZipFile) {
                                val fileName: String =
                                    fileZip.getName() // Get file name


                                // The external file is named "<id>.zip", so this writes to the
                                // same private path that was checked above.
                                val file = File(directory, fileName)
                                val output: OutputStream = FileOutputStream(file)
                                // Copied in chunks, to the end of the external file.
                                FileInputStream(fileZip).use { it.copyTo(output) }
                                output.close()
                                // The external copy is removed only after a full copy, making this
                                // a move rather than a duplicate.
                                fileZip.delete()
                                idListList.add(course.id)
                            }
                            }


                    } catch (e: IOException) {
                        // The try sits inside the loop, so an I/O failure for one course is
                        // reported and the loop goes on with the next course.
                        Utils.sendUncaughtExceptionFirebase(this,e)
                        e.printStackTrace()
                    }
                } else {

                    // A private zip that is non-empty counts as present without being opened to
                    // check it.
                    idListList.add(course.id)

                    val path = Environment.getExternalStorageDirectory().absolutePath + "/" + FilePath.FILE_PATH + "/${course.id}.zip"
                    val fileZip = File(path)
                    if (fileZip.exists()) {
                        //check for valid file
                        val isFileValidZipFile = isValid(fileZip)
                        if (isFileValidZipFile) {
                            fileZip.delete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks for "<courseId>_evaluation.zip" in the private directory, for example
     * "…/wcea/42_evaluation.zip" for id "42". The result is true only if that file exists and
     * opens as a zip; any exception yields false.
     */
    private fun isEvaluationExist(courseId:String): Boolean {
        val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        val fileZipPath = directory.absolutePath + "/" + courseId + "_evaluation.zip"
        try {
            val file = File(fileZipPath)
            if (file != null && file.exists() && isValid(file)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false

    }

    /**
     * Treats a file as valid when `ZipFile` can open it. A corrupt archive throws `ZipException`,
     * a subclass of `IOException`, and returns false. The finally block closes the handle on both
     * paths.
     */
    fun isValid(file: File): Boolean {
        var zipfile: ZipFile? = null
        try {
            zipfile = ZipFile(file)
            return true
        } catch (e: IOException) {
            return false
        } finally {
            try {
                zipfile?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * While an evaluation is still pending, back asks for confirmation instead of leaving at once.
     */
    override fun onBackPressed() {
        if (isEvaluationExist(courseId)) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showExitDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.wcea))
        builder.setMessage(resources.getString(R.string.please_complete_rating_and_evaluation_to_get_certificate_str))
        // OK only dismisses the dialog, so the user stays on the rating screen.
        builder.setPositiveButton(resources.getString(R.string.ok_str)) { dialogInterface, which ->

        }
        // Cancel performs the normal back action and leaves the screen without rating.
        builder.setNegativeButton(resources.getString(R.string.cancel)){dialogInterface, which ->
            super.onBackPressed()
        }
        builder.show()
    }

    /**
     * Maps the checked radio button to a rating from "1" to "5"; no selection (-1) or an unknown
     * id gives an empty string.
     */
    fun getStarValue(rButtonId: Int): String{
        when(rButtonId) {
            R.id.veryPoorButton ->
                return "1"
            R.id.poorButton ->
                return "2"
            R.id.fairButton ->
                return "3"
            R.id.goodButton ->
                return "4"
            R.id.veryGoodButton ->
                return "5"
            else -> return ""
        }
    }
}
