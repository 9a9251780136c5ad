/*
 * Scans a code with the camera, accepts it only if DeepLinkHandler.isOwnApiHost accepts its text,
 * fills the user's name and council into it and calls it, then loads the matching course and opens
 * its detail screen. initializeViews adds the scanner view, and onResume, onPause and the
 * permission callback start and stop its camera. handleResult receives each decoded code. A
 * success runs two chained network calls, executeBarCodeUrl then getCourseDetail, and
 * navigateToDtailPage turns the second result into a screen to open. Both calls subscribe on the
 * IO scheduler and observe on the main thread, so loader, toast and navigation code runs on the UI
 * thread.
 */
package com.zallalio.wcea.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.zxing.Result
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.utils.DeepLinkHandler
import com.zallalio.wcea.utils.Extras

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarCodeScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    /**
     * Created in initializeViews; the lifecycle and permission methods dereference it with !!, so
     * they rely on initializeViews having run before them.
     */
    private var mScannerView: ZXingScannerView? = null
    override fun getLayoutId(): Int {
        return R.layout.bar_code_scanner
    }
    @Inject
    lateinit var mApiInterface: ApiInterface
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection has to happen before mApiInterface is read, which occurs later in handleResult
        // and getCourseDetail.
        AndroidInjection.inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.scan_bar_code)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { view -> finish() }

        val contentFrame = findViewById<ViewGroup>(R.id.content_frame)
        // The scanner view is built in code and added to content_frame rather than declared in the
        // layout.
        mScannerView = ZXingScannerView(this)
        contentFrame.addView(mScannerView)
    }

    override fun onResume() {
        super.onResume()

        // Requests the camera permission if it is missing, without waiting for the answer. The
        // camera is started below either way, and onRequestPermissionsResult starts it again once
        // the user grants it.
        checkAndRequestPermissions()

        // Registers this activity so each decoded code is delivered to handleResult.
        mScannerView!!.setResultHandler(this)
        // Start camera on resume
        mScannerView!!.setAspectTolerance(0.2f)
        mScannerView!!.startCamera()

    }

    /**
     * Releases the camera whenever the activity leaves the foreground; onResume starts it again on
     * return.
     */
    override fun onPause() {
        super.onPause()

        // Stop camera on pause
        mScannerView!!.stopCamera()
    }

    /**
     * Returns false when a request was launched and true when the permission is already held;
     * onResume ignores the value. The user's answer arrives asynchronously in
     * onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_ACCOUNTS.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
            if (listPermissionsNeeded.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), MY_PERMISSIONS_REQUEST_ACCOUNTS)
                return false
            }
        }
        return true
    }

    /**
     * Only the first grant result is checked, since only the camera permission is requested. A
     * denial or an empty result array does nothing here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCOUNTS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mScannerView!!.setResultHandler(this)
                // Start camera once permission is granted
                mScannerView!!.setAspectTolerance(0.2f)
                mScannerView!!.startCamera()

            }
        }
    }

    /**
     * Each scanned code is handled once; any text that DeepLinkHandler.isOwnApiHost rejects closes
     * the screen with a toast.
     */
    override fun handleResult(rawResult: Result) {
        if (rawResult.text != null) {
            if (!DeepLinkHandler.isOwnApiHost(rawResult.text)) {
                Toast.makeText(this, "You don't have access of this course.", Toast.LENGTH_LONG).show()
                finish()
                return
            }
            val userName = Prefs.getUserName(applicationContext)
            val profileData = DataHolder.profileData
            val selectedPosition = DataHolder.selectedPosition
            // Picks the selected council from shared DataHolder state, which must already hold the
            // profile and a valid position.
            val councilId = profileData!!.councils[selectedPosition].councilId
            var url: String = rawResult.text
            // Fills the placeholders, e.g. .../u/{councilId}/liveEventId/42 with council 7 becomes
            // .../u/7/eventId/42.
            url = url.replace("{username}", userName!!)
            url = url.replace("{councilId}", councilId.toString())
            // The split below is case-sensitive on "eventId/" and would not match "liveEventId/",
            // so the segment is renamed first.
            url = url.replace("liveEventId","eventId")
            println("raw" + url)
            showLoader()

            mApiInterface
                .executeBarCodeUrl(url)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    hideLoader()
                    // Only a 200 response continues; any other code just hides the loader and
                    // leaves the scanner screen open.
                    if (response.code() == 200) {
                        // Takes the path segment after eventId/, e.g. .../eventId/42/x gives 42.
                        val eventId = url.split("eventId/")[1].split("/")[0]
                        // Fallback kept if the package lookup below fails.
                        var versionCode = 71
                        try {
                            versionCode = applicationContext.packageManager
                                .getPackageInfo(applicationContext.packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }

                        // Licence query fragment appended to the course URL and passed on for the
                        // live-event screen.
                        val licence = DeepLinkHandler.getLicences(applicationContext)
                        // The empty list means no course is treated as already downloaded on this
                        // path.
                        getCourseDetail("https://courses.lms.example/courses?mobile=true&is_mobile_available=true&course[]=" + eventId + licence + "&device=android&version_code=" + versionCode,
                            this,mApiInterface,ArrayList<String>(),licence)
                    }
                }, { error ->
                    hideLoader()
                    // Errors are only printed; the screen stays open with the loader hidden.
                    error.printStackTrace()
                })
        }
    }

    companion object {
        /**
         * Request code that links the camera request in checkAndRequestPermissions to its result
         * callback.
         */
        private const val MY_PERMISSIONS_REQUEST_ACCOUNTS = 899
    }

    /**
     * Builds a query fragment from stored JSON arrays: each bundle adds &bundle[]=..., and when
     * is_lms_user is set each LMS course adds &course[]=..., or &course[]=0 if that list is empty.
     * For bundles [A,B] and no LMS courses the result is &bundle[]=A&bundle[]=B&course[]=0.
     */
    fun getLicences(context: Context): String {
        var bundleTypes = Prefs.getSelectedBundles(context)
        // A missing or blank bundle selection is reported to analytics and tags Crashlytics with
        // the user name before parsing goes on.
        if (bundleTypes == null || bundleTypes.isBlank()){
            val userName = Prefs.getUserName(context)
            FireBaseAnalyticsHandler.licenceAnalytics(context, userName)
            if (userName != null){
                FirebaseCrashlytics.getInstance().setUserId(userName)
            }
        }
        val licenceList = com.google.gson.Gson().fromJson<java.util.ArrayList<String>>(bundleTypes, object : com.google.gson.reflect.TypeToken<java.util.ArrayList<String>>() {}.type)
        val licenceTypeString = StringBuilder()
        for (i in licenceList.indices) {
            if (i == 0) {
                licenceTypeString.append("&bundle[]=" + licenceList[i])
            } else {
                licenceTypeString.append("&bundle[]=" + licenceList[i])
            }
        }
        // for lms
        if (com.pixplicity.easyprefs.library.Prefs.getBoolean("is_lms_user", false)){
            val lmsSubscriptionsString = Prefs.getCoursesForLMS(context)
            val lmsSubscriptionsList = Gson().fromJson<java.util.ArrayList<String>>(lmsSubscriptionsString, object : com.google.gson.reflect.TypeToken<java.util.ArrayList<String>>() {}.type)
            if (lmsSubscriptionsList.size > 0){
                for (i in lmsSubscriptionsList.indices) {
                    licenceTypeString.append("&course[]=" + lmsSubscriptionsList[i])
                }
            }
            else if (lmsSubscriptionsList.size == 0){
                licenceTypeString.append("&course[]=" + "0")
            }
        }
        return licenceTypeString.toString()
    }


    /**
     * Fetches the course list for the given URL; context must be a BaseActivity for the loader
     * cast. A non-empty result goes to navigateToDtailPage, and an empty one closes the screen
     * with a toast.
     */
    private fun getCourseDetail(
        url: String,
        context: Activity,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        licence: String
    ) {
        (context as BaseActivity).showLoader()
        apiInterface.getCoursesBasedOnCourseIdForAds(url)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->

                    context.hideLoader()

                    if (response != null && response.data.coursesP.data.size > 0) {
                        navigateToDtailPage(response, context, licence, idListList,apiInterface)
                    } else {
                        Toast.makeText(context, "You don't have access of this course.", Toast.LENGTH_LONG).show()
                        finish()
                    }
                }, { error ->
                    context.hideLoader()
                    error.printStackTrace()
                })

    }

    /**
     * Opens the first course of the result. Content type 1 goes to WebinarDetailActivity and any
     * other value, including null, goes to LiveEventDetailActivity. This activity is the only
     * context passed in, so the map extra takes the empty-string branch.
     */
    private fun navigateToDtailPage(
        it: CourseResultModel?,
        context: Context,
        licence: String,
        idListList: ArrayList<String>?,
        apiInterface: ApiInterface?
    ) {

        if (it != null && it.data.coursesP.data.size > 0) {
            val contentType = it.data.coursesP.data[0].content_type

            if (contentType != null && contentType == 1) {
                val intent = Intent()
                val courseString = Gson().toJson(it.data.coursesP.data[0])
                intent.putExtra(Extras.COURSE, courseString)
                intent.setClass(context, WebinarDetailActivity::class.java)
                val activity = context as Activity
                if (activity is DashBoardActivity) {
                    val value = activity.map
                    intent.putExtra("map", Gson().toJson(value))
                } else if (activity is HomeActivity) {
                    val value = activity.getMap()
                    intent.putExtra("map", Gson().toJson(value))
                } else {
                    intent.putExtra("map", "")
                }
                // The webinar branch starts its screen without finishing the scanner.
                context.startActivity(intent)
            } else {
                val courseId = it.data.coursesP.data[0].id
                val preview = Intent(context, LiveEventDetailActivity::class.java)
                // The course is marked as already downloaded only when its id is in idListList.
                if (idListList != null && idListList.contains(courseId)) {
                    preview.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                }
                preview.putExtra(Extras.MY_BUNDLE, licence)
                preview.putExtra("course", Gson().toJson(it.data.coursesP.data[0]))
                context.startActivity(preview)
                finish()
            }

        } else {
            Toast.makeText(context, "You don't have access of this course.", Toast.LENGTH_LONG).show()
            finish()
        }


    }


}
