/*
 * Shows the course-completion screen and requests a completion-page ad for the course. When set
 * up, it first builds a list of ids for courses whose zip is stored in the app-private "wcea"
 * directory. Zips still in external storage are moved there while the list is built. It then
 * parses the course from the launch intent and passes its topology keywords and that id list to
 * the ad request. The id list must be filled before displayAds runs. The up arrow, back and
 * go_to_course all only finish the activity.
 */
package com.zallalio.wcea.presentation.course_completion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.common.AdLoadedInterface
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.utils.ADBUTLER_CONSTANTS
import com.zallalio.wcea.utils.AdbutlerUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.FilePath
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import com.sparklit.adbutler.AdButler
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.course_completed_activity.*
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipFile
import javax.inject.Inject

class CourseCompletedActivity : BaseActivity() {

    private lateinit var course: Course
    private var courseInString: String? = null
    /**
     * Ids of courses whose zip is in the private directory, either found there or just moved
     * there; filled once per launch and read by the ad request.
     */
    private val idListList: ArrayList<String> = ArrayList()

    @Inject
    lateinit var coursesDao: CoursesDao

    @Inject
    lateinit var apiInterface: ApiInterface

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must come first, because coursesDao is read below and apiInterface is used in
        // displayAds.
        AndroidInjection.inject(this)
        AdButler.initialize(this)
        AdButler.resetUniqueDelivery()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            checkPage()
        }

        // Runs before displayAds so the ad request gets the full id list.
        createIdListForSavedCourses(coursesDao.getAllCourse().toMutableList())
        displayAds()
        education_tracker_button.setOnClickListener {
            startActivity(Intent(
                this,
                ExternalEducationActivity::class.java
            ))
            // Finishing here keeps the completion screen from reappearing when the user leaves the
            // tracker.
            finish()
        }
        go_to_course.setOnClickListener {
            checkPage()
        }
    }

    override fun onBackPressed() {
        checkPage()
    }

    private fun checkPage() {
        finish()
    }

    /**
     * A course's id is added when its "<id>.zip" exists in the private directory and is non-empty,
     * or when a valid external copy is moved in. Courses found in neither place are left out. For
     * example, course "42" with an empty private 42.zip falls through to the external check, and
     * its external copy overwrites the empty file.
     */
    private fun createIdListForSavedCourses(courseList: MutableList<Course>?) {
        if (courseList != null) {
            for (course in courseList) {
                val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                val saveFile = File(directory, course.id + "." + "zip")
                // A zero-length file counts as missing, so it can be replaced from external
                // storage.
                if (saveFile.exists() && saveFile.length() != 0L) {
                    idListList.add(course.id)
                    val path = (Environment.getExternalStorageDirectory().absolutePath + "/"
                            + FilePath.FILE_PATH + "/" + course.id + "." + "zip")
                    val courseFile = File(path)
                    // The external duplicate is deleted only if it opens as a zip.
                    if (courseFile.exists() && isValid(courseFile)) {
                        //Internal copy already exists, remove the external one
                        courseFile.delete()
                    }
                    // Skips the copy below because a usable private copy already exists.
                    continue
                }

                try {
                    val path = (Environment.getExternalStorageDirectory().absolutePath + "/"
                            + FilePath.FILE_PATH + "/" + course.id + "." + "zip")
                    val oldFile = File(path)

                    //Checking if file exists of external storage
                    if (oldFile.exists() && isValid(oldFile)) {
                        // Keeping the name "<id>.zip" lets the private-directory check above find
                        // this file on the next launch.
                        val newFileName: String = oldFile.name //Get file name

                        val newFile = File(directory, newFileName)

                        //Initializing a FileOutputStream to copy the file into new path
                        val outputStream = FileOutputStream(newFile)
                        outputStream.use {
                            //Copying the file into new location
                            FileInputStream(oldFile).use { fis -> fis.copyTo(outputStream) }
                            outputStream.close()
                        }

                        //Delete external file after copying
                        oldFile.delete()
                        idListList.add(course.id)
                    }
                } catch (e: IOException) {
                    // The error is reported and the loop goes on with the next course.
                    Utils.sendUncaughtExceptionFirebase(this, e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Validity here only means the file opens as a ZipFile; its entries are not read.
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
            // the file opened as a zip, so a failing close still counts as valid
        }
        return true
    }

    private fun displayAds() {
        courseInString = intent.getStringExtra(Extras.COURSE)
        println("Course = $courseInString")
        // The extra holds the course as Gson JSON; this is where the lateinit course is first
        // assigned.
        course = Gson().fromJson(courseInString, object :
            TypeToken<Course>() {}.type)
        course_name.text = course.name
        // A list ["A","B"] becomes "L1_A,L1_B", while a null list leaves just "L1_".
        val topology_level_1 = "L1_" + (course.topology_level_1?.let { TextUtils.join(",L1_", it) } ?: "")
        val topology_level_2 = "L2_" + (course.topology_level_2?.let { TextUtils.join(",L2_", it) } ?: "")
        val topology_level_3 = "L3_" + (course.topology_level_3?.let { TextUtils.join(",L3_", it) } ?: "")
        // With level 1 ["A","B"], level 2 ["C"], level 3 null and id "42", this gives
        // "L1_A,L1_B,L2_C,L3_,C_42", which is uppercased before being sent.
        val final_topologies = "$topology_level_1,$topology_level_2,$topology_level_3" + ",C_" + course.id

        // The preference holds JSON that maps zone keys to numeric zone ids; if it is missing or
        // empty, no ad is requested.
        val zones: String? = Prefs.getString(ADBUTLER_CONSTANTS.ZONES, "")
        if (zones != null && zones != "") {
            val zonesMap: Map<String, Int> =
                Gson().fromJson(zones, object : TypeToken<Map<String, Int>>() {}.type)
            if (zonesMap.isNotEmpty()) {
                val groupId: String? = Prefs.getString("group_id", "")
                // A group id other than empty or "0" selects the LMS completion zone; otherwise
                // the general completion zone below is used. If the chosen key is absent from the
                // map, no ad is shown.
                if (groupId != null && groupId != "" && groupId != "0") {
                    zonesMap[ADBUTLER_CONSTANTS.LMS_COURSE_COMPLETION_ZONE]?.let { zone ->
                        AdbutlerUtils.displayAdsOnCourseCompletePage(
                            course_completion_ad_image,
                            zone,
                            this,
                            final_topologies.uppercase(Locale.getDefault()),
                            apiInterface,
                            idListList, object : AdLoadedInterface {
                                override fun adLoaded() {
                                    // Two seconds after the ad loads, the scroll view scrolls
                                    // vertically to its own bottom coordinate.
                                    Handler().postDelayed({
                                        scroll_view_course_completed.scrollTo(
                                            scroll_view_course_completed.top,
                                            scroll_view_course_completed.bottom
                                        )
                                    }, 2000)
                                }
                            }
                        )


                    }

                } else {
                    // Same request as the LMS branch, differing only in the zone key looked up.
                    zonesMap[ADBUTLER_CONSTANTS.COURSE_COMPLETION_ZONE]?.let { zone ->
                        AdbutlerUtils.displayAdsOnCourseCompletePage(
                            course_completion_ad_image,
                            zone,
                            this,
                            final_topologies.uppercase(Locale.getDefault()),
                            apiInterface,
                            idListList, object : AdLoadedInterface {
                                override fun adLoaded() {
                                    Handler().postDelayed({
                                        scroll_view_course_completed.scrollTo(
                                            scroll_view_course_completed.top,
                                            scroll_view_course_completed.bottom
                                        )
                                    }, 2000)
                                }
                            }
                        )


                    }

                }
            }

        }
    }

    /**
     * The synthetic references used above, such as toolbar, course_name, the ad image and the
     * scroll view, resolve against this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.course_completed_activity
    }
}
