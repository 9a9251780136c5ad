/*
 * Shows the user's saved courses as a list, lets each one be opened or deleted, and hosts a bottom
 * tab bar that leads to other screens. Saved courses arrive through WalletViewModel's coursesList
 * LiveData, which is reloaded on every onResume. When the device is online, the activity then
 * requests fresh course details by URL and merges two date fields into the shown list. Deleting
 * asks for confirmation, tells the view model to delete the course and any valid exam, and removes
 * the matching zip files and folders from the private wcea directory once the view model reports
 * back. EventBus and a connectivity receiver are registered in onStart and onResume and released
 * in onPause and onStop; together they drive a no-internet banner.
 */
package com.zallalio.wcea.presentation.wallet

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.Extras

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.zip.ZipFile

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletActivity : BaseActivity() {
    private lateinit var viewModel: WalletViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    /**
     * Becomes true once the user confirms a deletion; together with isFromHome it decides whether
     * leaving this screen first relaunches HomeActivity.
     */
    var isDelete = false
    /**
     * Set when the launching intent carries the IS_FROM extra; only the presence of the extra is
     * checked, not its value.
     */
    var isFromHome = false
    /**
     * Assigned only inside the coursesList observer, so any method reading it before the first
     * non-empty list arrives throws UninitializedPropertyAccessException.
     */
    lateinit var listWithSavedFiles: List<Course>

    override fun initializeViews(savedInstanceState: Bundle?) {

        // Injection must run before the view model lookup below, because viewModelFactory and
        // mNetworkReceiver are lateinit and filled in here.
        AndroidInjection.inject(this)
        val toolbar = findViewById<Toolbar>(
            R.id.toolbar
        )
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        FireBaseAnalyticsHandler.logCustomEvent(
            applicationContext, "wallet_screen",
            Bundle()
        )
        val recyclerView = findViewById<RecyclerView>(
            R.id.wallet_recycler_view
        )
        setRecyclerViewOrientation(recyclerView)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[WalletViewModel::class.java]

        if (intent.hasExtra("IS_FROM")) {
            isFromHome = true
        }

        // The observer runs on every reload from getsavedCourses, which onResume and a confirmed
        // delete trigger. An empty result shows the empty view; otherwise the list is copied,
        // online details are requested and the list is shown.
        viewModel.coursesList.observe(
            this
        ) { coursesListResponse: List<Course>? ->
            if (coursesListResponse!!.isEmpty()) {
                findViewById<LinearLayout>(R.id.viewEmpty).setVisibility(View.VISIBLE)
                findViewById<RecyclerView>(R.id.wallet_recycler_view)
                    .setVisibility(View.GONE)
            } else {
                listWithSavedFiles = checkForSavedFiles(
                    coursesListResponse
                )
                // Must come after listWithSavedFiles is assigned, since it builds its URL from
                // that list.
                getCoursesDetails()
                if (listWithSavedFiles.isEmpty()) {
                    findViewById<LinearLayout>(R.id.viewEmpty).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.wallet_recycler_view)
                        .setVisibility(
                            View.GONE
                        )
                } else {
                    findViewById<RecyclerView>(R.id.wallet_recycler_view)
                        .setVisibility(
                            View.VISIBLE
                        )
                    updateAdapter(
                        listWithSavedFiles
                    )
                }
            }
        }
        // Up navigation follows the same rule as onBackPressed: after a deletion on a screen
        // opened from home, HomeActivity is started with CLEAR_TOP before this activity finishes.
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { view ->
                if (isDelete && isFromHome) {
                    val intent = Intent(
                        this,
                        HomeActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
                finish()
            }
        setUpBottomTabs()

    }

    /**
     * Does nothing when offline. When online, it builds a query URL listing every saved course id,
     * observes the detail response and then starts the request, so the observer is attached before
     * any result is posted.
     */
    private fun getCoursesDetails() {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            // Default used when the package lookup below fails with NameNotFoundException, which
            // is caught and ignored.
            var code = 97
            try {
                val pInfo =
                    applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                 code = pInfo.versionCode

            } catch (e: PackageManager.NameNotFoundException) {
            }
            val baseUrl = "https://courses.example/courses?mobile=true&" +
                    "is_mobile_available=true&device=android&version_code=$code"
            var urlForCourses = baseUrl
            // Appends one course[] parameter per saved course; for ids 5 and 9 the URL ends with
            // &course[]=5&course[]=9.
            for (i in listWithSavedFiles) {
                urlForCourses = "$urlForCourses&course[]=" + i.id
            }
            viewModel.courseDetailResponseMutableData.observe(this) { courseDetailResponse ->
                if (courseDetailResponse != null) {
                    // For each saved course it looks for the response item whose numeric id,
                    // turned into a string, equals the course's string id. It copies
                    // scorm_date_added and date_updated from that item and stops at the first
                    // match. Saved courses with no match keep their old dates.
                    for (j in listWithSavedFiles.indices) {
                        for (i in 0 until courseDetailResponse.data!!.coursesP!!.data!!.size) {
                            if (courseDetailResponse.data!!.coursesP!!.data!![i]!!.id.toString() == listWithSavedFiles[j].id) {
                                listWithSavedFiles[j].scorm_date_added =
                                    courseDetailResponse.data!!.coursesP!!.data!![i]!!.scorm_date_added
                                listWithSavedFiles[j].date_updated =
                                    courseDetailResponse.data!!.coursesP!!.data!![i]!!.date_updated!!
                                break
                            }
                        }
                    }
                    // Rebuilds the adapter so the merged dates are displayed.
                    updateAdapter(listWithSavedFiles)
                }
            }
            viewModel.getCourseDetail(urlForCourses)
        }
    }



    /**
     * The community tab is hidden when the stored social setting is the text false or is blank;
     * any other value leaves it shown. Every tab uses REORDER_TO_FRONT, so an existing instance of
     * the target activity is brought forward instead of a new one being stacked.
     */
    private fun setUpBottomTabs() {
        if (Prefs.getIsSocialEnabled(applicationContext) == "false") {
            findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
        } else if (Prefs.getIsSocialEnabled(applicationContext) == "") {
            findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.home).setOnClickListener {
            val intent = Intent(
                this,
                DashBoardActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.search).setOnClickListener {
            val intent = Intent(
                this,
                HomeActivity::class.java
            )
            // HomeActivity receives the shared DataHolder state serialized as JSON strings, plus
            // the pending webinar list and the webinar tab flag.
            intent.putExtra(
                Extras.CONTENT_DATA_COUNT,
                Gson().toJson(DataHolder.userDataCountContentType)
            )
            intent.putStringArrayListExtra(
                Extras.PENDING_WEBINARS,
                DataHolder.pendingWebinarList
            )
            val registeredResponse = Gson().toJson(DataHolder.payloadItemMap)
            intent.putExtra("show_webinar", DataHolder.showWebinarTab)
            intent.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, registeredResponse)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.profile_bottom_view).setOnClickListener {
            val intent = Intent(
                this,
                ProfileActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.external_eduction).setOnClickListener {
            val intent = Intent(
                this,
                ExternalEducationActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        // The community screen opens only when a connection is available; otherwise a long toast
        // reports that there is no internet.
        findViewById<RelativeLayout>(R.id.community).setOnClickListener { v: View? ->
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                val intent = Intent(
                    applicationContext,
                    SocialGroupActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads saved courses each time the screen returns, which re-triggers the coursesList
        // observer above.
        viewModel.getsavedCourses()
        // onPause unregisters, so returning through onPause and onResume without onStop needs to
        // register again; the check avoids registering a second time after onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            registerListeners()
        }
    }

    /**
     * Copies the given courses into a new mutable list that the detail merge can update; a null
     * input gives an empty list.
     */
    private fun checkForSavedFiles(list: List<Course>?): List<Course> {
        val coursesWithDownloadedFiles: MutableList<Course> =
            ArrayList()
        if (list != null) {
            for (course in list) {
                val fileDirectory = applicationContext
                    .getDir(
                        "wcea",
                        Context.MODE_PRIVATE
                    )
                val file = File(
                    fileDirectory,
                    course.id + ".zip"
                )
                coursesWithDownloadedFiles.add(course)
            }
        }
        return coursesWithDownloadedFiles
    }

    /**
     * Reports whether the file opens as a zip archive: true when the ZipFile constructor succeeds
     * and false on IOException. The archive is closed in finally either way, and a failure while
     * closing is ignored.
     */
    fun isValid(file1: File): Boolean {
        var file: ZipFile? = null
        return try {
            file = ZipFile(file1)
            true
        } catch (e: IOException) {
            false
        } finally {
            try {
                if (file != null) {
                    file.close()
                }
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Creates a new adapter on every call rather than updating the old one. The delete listener
     * and the course listener both resolve the tapped row by position against the saved list.
     */
    fun updateAdapter(list: List<Course>) {
        val adapter = WalletRecyclerViewAdapter(
            this, list
        )
        adapter.setClickListener(object : RecyclerViewClickListener {
            override fun itemClicked(position: Int) {
                raiseAlertDialog(listWithSavedFiles[position].id)
            }
        })
        adapter.setClickListenerForCourse(object : RecyclerViewClickListenerForCourse {
            override fun courseClicked(position: Int, isCourseDownloaded: Boolean) {
                // Chooses the target screen by content_type: 0 or 2 opens PreviewActivity, 3 opens
                // LearningPathDetailActivity, 4 opens LiveEventDetailActivity, and any other value
                // opens WebinarDetailActivity. Every branch passes the course as Gson JSON under
                // Extras.COURSE.
                if (list[position].content_type == 0 || list[position].content_type == 2) {
                    intent = Intent(
                        this@WalletActivity,
                        PreviewActivity::class.java
                    )
                    val course = listWithSavedFiles[position]
                    val course1 = Gson().toJson(course)
                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    intent.putExtra(Extras.COURSE, course1)
                    startActivity(intent)
                } else if (list[position].content_type == 3) {
                    intent = Intent(
                        this@WalletActivity,
                        LearningPathDetailActivity::class.java
                    )
                    val course = listWithSavedFiles[position]
                    val course1 = Gson().toJson(course)
                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    // Learning paths and live events also get the bare course id under COURSE_ID
                    // next to the JSON.
                    intent.putExtra("COURSE_ID", course.id)
                    intent.putExtra(Extras.COURSE, course1)
                    startActivity(intent)
                } else if (list[position].content_type == 4) {
                    intent = Intent(
                        this@WalletActivity,
                        LiveEventDetailActivity::class.java
                    )
                    val course = listWithSavedFiles[position]
                    val course1 = Gson().toJson(course)
                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    intent.putExtra("COURSE_ID", course.id)
                    intent.putExtra(Extras.COURSE, course1)
                    startActivity(intent)
                } else {
                    val b = Bundle()
                    val intent = Intent(
                        applicationContext,
                        WebinarDetailActivity::class.java
                    )
                    val gson = Gson()
                    val json = gson.toJson(listWithSavedFiles[position])
                    intent.putExtra(Extras.COURSE, json)
                    val s = list[position].id
                    // The webinar screen is told through a bundle that the user is already
                    // registered, instead of through the IS_ALREADY_DOWNLOADED flag used by the
                    // other branches.
                    b.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, true)
                    intent.putExtras(b)
                    startActivity(intent)
                }
            }
        })
        findViewById<RecyclerView>(R.id.wallet_recycler_view).adapter = adapter
    }

    /**
     * The id parameter is the course id, and the dialog lambdas name their own arguments id1 and
     * id12 so they do not hide it. For a course with id 42, the files affected are 42.zip and the
     * folder 42, plus 42_exam.zip and the folder 42_exam.
     */
    private fun raiseAlertDialog(id: String) {
        val builder =
            AlertDialog.Builder(this)
        builder.setMessage(this.getString(R.string.do_you_want_to_delete)).setCancelable(false)
            .setPositiveButton(this.getString(R.string.yes)) { dialog, id1 ->
                viewModel.deleteId.removeObservers(this)
                viewModel.deleteExamId.removeObservers(this)
                // LiveData hands its latest stored value to a new observer right away. This flag
                // skips that replayed value from an earlier delete, so only a result from the
                // delete started below removes files.
                var replaying = true
                viewModel.deleteId.observe(this) {
                    if (replaying) return@observe
                    val fileDirectory = applicationContext
                        .getDir(
                            "wcea",
                            Context.MODE_PRIVATE
                        )
                    val zipFile =
                        File(fileDirectory, "$id.zip")
                    val unzippedDir =
                        File(fileDirectory, id)

                    if (zipFile.exists())
                        zipFile.delete()
                    if (unzippedDir.exists())
                        unzippedDir.deleteRecursively()

                }

                viewModel.deleteExamId.observe(this) {
                    if (replaying) return@observe
                    val fileDirectory = applicationContext
                        .getDir(
                            "wcea",
                            Context.MODE_PRIVATE
                        )
                    val zipFile =
                        File(fileDirectory, "${id}_exam.zip")
                    val unzippedDir =
                        File(fileDirectory, "${id}_exam")

                    if (zipFile.exists())
                        zipFile.delete()
                    if (unzippedDir.exists())
                        unzippedDir.deleteRecursively()


                }
                // Cleared only after both observers are attached and before deleteCourse runs, so
                // the first fresh emission is acted on.
                replaying = false
                viewModel.deleteCourse(id)

                // The exam is deleted through the view model only when the exam zip exists and
                // opens as a valid archive.
                if (isExamExist(id))
                    viewModel.deleteExam(id)
                // Reloading the saved list refreshes the screen through the coursesList observer,
                // which shows the empty view if this was the last course.
                viewModel.getsavedCourses()
                isDelete = true
            }
            .setNegativeButton(
                this.getString(R.string.cancel)
            ) { dialog, id12 -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle(this.getString(R.string.delete_course))
        alert.show()
    }

    private fun setRecyclerViewOrientation(recyclerView: RecyclerView) {
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
    }

    override fun onStart() {
        super.onStart()
        // Registration happens here and again in onResume if onPause undid it. onStop also undoes it.
        registerListeners()
    }

    private fun registerListeners() {
        EventBus.getDefault().register(this)
        val filterConnectivity = IntentFilter()
        filterConnectivity.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // From API 33, the overload that takes an export flag is used, with null permission and
        // scheduler; a null scheduler delivers broadcasts on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            registerReceiver(
                mNetworkReceiver,
                filterConnectivity,
                null,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(mNetworkReceiver, filterConnectivity)
        }
    }

    /**
     * Unregistering the receiver when it is not registered throws IllegalArgumentException, which
     * is caught here and logged by printing the stack trace.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after onPause has normally released both listeners already, so the second
     * unregisterReceiver throws IllegalArgumentException, which is caught and logged at debug
     * level.
     */
    override fun onStop() {
        super.onStop()
        try {
            EventBus.getDefault().unregister(this)
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            Log.d("WalletActivity", e.message.toString())
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Only the IS_NET_CONNECTED
     * status is handled, and connectivity is checked again here rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == Extras.IS_NET_CONNECTED) {
            if (InternetConnectionHelper.isConnected(this)) {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        if (isDelete && isFromHome) {
            val intent = Intent(
                this,
                HomeActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the path wcea directory/<id>_exam.zip and returns true only when that file exists and
     * isValid can open it; any exception along the way leaves the result false.
     */
    private fun isExamExist(course_id: String): Boolean {
        var isExam = false
        val fileDirectory =
            applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                .absolutePath
        val exam_field = "/" + course_id + "_exam.zip"
        val examPath = fileDirectory + exam_field
        try {
            val file = File(examPath)
            if (file.exists() && isValid(
                    file
                )
            ) {
                isExam = true
            }
        } catch (ex: Exception) {

        }

        return isExam
    }

    override fun getLayoutId(): Int = R.layout.wallet_activity
}
