/*
 * Opens a course screen from an incoming link. Links that contain "default" are checked against
 * the app's API host, filled in with the stored user details and called. On a 200 reply the id
 * after "eventId/" becomes the course id. Other links take the text after "training/" as the id.
 * Both paths build the same course query with getLicences filters and the app's version code, then
 * open a detail screen for the first course returned. A rejected link goes through refuse.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DeepLinkHandler {

    /**
     * idListList holds ids of courses already downloaded. The context must be a BaseActivity,
     * because later steps cast it to Activity and BaseActivity.
     */
    public fun handleDeepLink(uri: Uri, context: Context, apiInterface: ApiInterface, idListList: ArrayList<String>){
        val licence = getLicences(context)
        println("url is $uri")
        // The match is on the whole URI text, so "default" anywhere in the host, path or query
        // takes this branch.
        if (uri.toString().contains("default")){
           handleResult(uri.toString(),context,apiInterface)
        } else {
            println("barcode_url" + uri.toString())
            // For example, ".../training/123" gives split[1] "123". Any query string after the id
            // stays in split[1] and goes into the course parameter.
            val split = uri.toString().split("training/")
            if (split.size < 2) {
                refuse(context)
                return
            }
            // Falls back to 71 if the package lookup fails.
            var version = 71
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The licence string starts with "&", so it joins straight after the id, as in
            // course[]=123&bundle[]=A&device=android.
            getCourseDetail("https://courses.example/courses?mobile=true&is_mobile_available=true&course[]=${split[1]}$licence&device=android&version_code=$version",
                context as Activity, apiInterface,idListList,licence)

        }

    }

    /**
     * Builds the filter suffix for course queries. It adds one "&bundle[]=" per selected bundle in
     * the stored JSON array. For LMS users it then adds one "&course[]=" per stored course id, or
     * "&course[]=0" when that list is empty. For example, bundles ["A","B"] with no LMS flag give
     * "&bundle[]=A&bundle[]=B". The result is "" when nothing applies.
     */
    fun getLicences(context: Context): String {
        val bundelsCo = Prefs.getSelectedBundles(context)
        var strLicence: StringBuilder? = StringBuilder()
        // When no bundles are stored, the user name is sent to analytics and, if present, set as
        // the Crashlytics user id.
        if (bundelsCo.isNullOrBlank()) {
            val source = Prefs.getUserName(context)
            FireBaseAnalyticsHandler.licenceAnalytics(context, source)
            if (source != null)
                FirebaseCrashlytics.getInstance().setUserId(source)
        }

        val licenceSourcesList = Gson().fromJson<ArrayList<String>>(
            bundelsCo,
            object : TypeToken<ArrayList<String?>>() {}.type
        )

        // Gson returns null for null or empty JSON, so the empty range makes the loop run zero
        // times.
        for(i in licenceSourcesList?.indices ?: IntRange.EMPTY){
            strLicence?.append("&bundle[]=" + licenceSourcesList?.get(i))
        }

        // Reads the flag through the easyprefs library's Prefs, not the app's own Prefs class.
        if (com.pixplicity.easyprefs.library.Prefs.getBoolean("is_lms_user", false)) {
            var courseListNew: ArrayList<String>?
            val response = Prefs.getCoursesForLMS(context)
            courseListNew = Gson().fromJson<ArrayList<String>>(
                response,
                object : TypeToken<ArrayList<String?>?>() {}.type
            )
            // An empty stored list adds "&course[]=0" rather than leaving out the course filter.
            if(courseListNew?.size!! > 0) {
                for (i in courseListNew?.indices!!) {
                    strLicence?.append(("&course[]=" +courseListNew?.get(i)+ ""))
                }
            }else if(courseListNew?.size == 0){
                strLicence?.append(("&course[]=0"))
            }


        }
        return strLicence.toString()

    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. An empty
     * course list leads to refuse. An error only hides the loader and prints the stack trace, and
     * the activity stays open.
     */
    private fun getCourseDetail(url: String, activity: Activity, apiInterface: ApiInterface, idListList: ArrayList<String>, licence:String) {

        (activity as BaseActivity).showLoader()

        apiInterface
            .getCoursesBasedOnCourseIdForAds(url)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ it ->
                activity.hideLoader()
                if (it != null && it.data.coursesP.data.size > 0) {
                    navigateToDtailPage(it,activity,licence,idListList,apiInterface)
                } else {
                    refuse(activity)
                }
            },{
                activity.hideLoader()
                it.printStackTrace()
            })
    }
    /**
     * Uses only the first course in the reply. content_type 1 opens WebinarDetailActivity with the
     * course JSON and an empty "map" extra. Any other type, including null, opens
     * LiveEventDetailActivity with the course JSON and the licence string. It also sets the
     * downloaded flag when the course id is in idListList.
     */
    private fun navigateToDtailPage(it: CourseResultModel?, context: Context, licence: String,idListList: ArrayList<String>?, apiInterface: ApiInterface) {
        if (it != null && it.data.coursesP.data.size > 0) {
            var type: Int? = (it.data.coursesP.data[0] as Course).content_type
            if (type != null && (type == 1)) {
                var intent = Intent()

                val jsonData = Gson().toJson(it.data.coursesP.data[0])
                intent.putExtra(Extras.COURSE, jsonData)

                intent.setClass(context, WebinarDetailActivity::class.java)
                intent.putExtra("map",  "")

                context.startActivity(intent)
            } else {
                var itemId: String = (it.data.coursesP.data[0] as Course).id
                var intent = Intent(context, LiveEventDetailActivity::class.java)
                if (idListList != null && idListList.contains(itemId)) {
                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                }
                intent.putExtra(Extras.MY_BUNDLE, licence)
                intent.putExtra("course", Gson().toJson(it.data.coursesP.data[0]))
                context.startActivity(intent)
            }
        }else{
            refuse(context)
        }
    }

    /** The handler's one refusal: the toast, and the screen that took the link closes. */
    private fun refuse(context: Context) {
        Toast.makeText(context, "You don't have access of this course.", Toast.LENGTH_LONG).show()
        (context as Activity).finish()
    }
    /** The learner's name and council id go only to the app's own API host. */
    fun isOwnApiHost(url: String) = Uri.parse(url).host == Uri.parse(Urls.EXAM_BASE_URL).host

    /**
     * Only a URL with the same host as Urls.EXAM_BASE_URL is called. First the {username} and
     * {councilId} placeholders are filled in and "liveEventId" is renamed to "eventId". For
     * example, ".../liveEventId/42/x" becomes ".../eventId/42/x", and a 200 reply then gives
     * course id "42".
     */
    fun handleResult(rawResult: String,context: Context, apiInterface: ApiInterface) {
        var raw = rawResult
        if (!isOwnApiHost(raw)) {
            refuse(context)
            return
        }
        val username = Prefs.getUserName(context)
        // A missing councilId is filled in as an empty string.
        val councilId: String = com.pixplicity.easyprefs.library.Prefs.getString("councilId", "")!!
        raw = raw.replace("{username}", username!!, false)
        raw = raw.replace("{councilId}", councilId, false)
        raw = raw.replace("liveEventId", "eventId", false)

        System.out.println("raw"+raw)
        (context as BaseActivity).showLoader()
        apiInterface.executeBarCodeUrl(raw)!!.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                context.hideLoader()
                // A non-200 reply only hides the loader and shows no toast.
                if(it.code()==200)
                {
                    var split = raw.split("eventId/")
                    var version = 71
                    try {
                        val packageInfo: PackageInfo =
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                0
                            )
                        version = packageInfo.versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }

                    val licence = getLicences(context)
                    // Takes the path segment between "eventId/" and the next slash. The empty list
                    // means the downloaded flag is never set on this path.
                    getCourseDetail("https://courses.example/courses?mobile=true&is_mobile_available=true&course[]=${split[1].split("/")[0]}$licence&device=android&version_code=$version",
                        context as Activity,
                        apiInterface,
                        arrayListOf(),licence)
                }
            },{
                context.hideLoader()
                it.printStackTrace()
            })
    }

}
