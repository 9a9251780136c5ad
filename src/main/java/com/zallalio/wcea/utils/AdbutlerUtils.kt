/*
 * Decides whether to request AdButler banner ads on the home, listing, course-completion and
 * course-rating screens, and routes the user when an ad is tapped. Every display method checks
 * preference flags and a per-day count against MAX_ADS_PER_DAY. The two home methods also check a
 * ten-step rotation counter, then each cleans the stored keywords into a set and hands a placement
 * request to a listener. updateCount advances the daily count those checks read. recordClickEvent
 * picks the ad's target and goes to gotoSearchPage, to getCourseDetail then navigateToDtailPage,
 * or to ACTION_VIEW with placeholders filled by checkForUrlParameter. Shared state lives in Prefs
 * and DataHolder.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.AdLoadedInterface
import com.zallalio.wcea.common.DashboardAdLoadedListener
import com.zallalio.wcea.common.MultiAdsFetcherInterface
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.main.CourseAdapter
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.pixplicity.easyprefs.library.Prefs
import com.sparklit.adbutler.AdButler
import com.sparklit.adbutler.Placement
import com.sparklit.adbutler.PlacementRequestConfig
import com.sparklit.adbutler.PlacementResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds no fields of its own; all persistent state it touches is in Prefs (the feature flags, the
 * per-day counter and ads_count) and in DataHolder.
 */
object AdbutlerUtils {

    /**
     * Requests one home-page banner. The request needs all five checks to pass: the availability
     * string must be exactly "true", the global and home-page flags must be set, today's count
     * must be below MAX_ADS_PER_DAY, and isShowAds must return true. If any check fails, imageView
     * is hidden and no request is made, so adLoadedInterface is never handed to a listener.
     */
    fun displayAdsOnHomePage(
        imageView: ImageView,
        zoneId: Int,
        context: Activity,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        adLoadedInterface: DashboardAdLoadedListener
    ) {
        val isAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val isHomePageAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.HOME_PAGE_ADS, false)
        // A missing maximum defaults to 0, and with today's count also at its default of 0 the
        // comparison below fails, so no ad is requested until the limit is set.
        val maximumAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)
        val isAdsButlerAvailable = Prefs.getString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE,"")

        // The formatted current date is itself the prefs key for today's shown-ad count, so a new
        // day starts from 0; updateCount writes to the same key.
        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        val totalAdsShowedPerDay = Prefs.getInt(currentDate, 0)
        // isShowAds reads ads_count before it is advanced below, so it judges the value left by
        // the previous request that passed the check.
        val showAds = com.zallalio.wcea.utils.AdbutlerUtils.isShowAds()

        if (isAdsButlerAvailable == "true" && isAdsEnabled && isHomePageAdsEnabled && (maximumAdsPerDay > totalAdsShowedPerDay) && showAds) {

            // The rotation counter advances only after the check has passed; 9 wraps to 0, so the
            // counter cycles through the ten values 0..9.
            val showCountIteration = Prefs.getInt("ads_count", 0)
            Prefs.putInt(
                "ads_count",
                if (showCountIteration + 1 == 10) 0 else showCountIteration + 1
            )

            // Normalises the stored comma-separated keywords into ad-server tokens, and the order
            // of the replacements matters. Hyphens and spaces become underscores first, so "A - B"
            // turns into "A___B", which the triple-underscore rule then folds to "A_B". "Care &
            // ICU" becomes "Care_AND_ICU". Commas are left alone, so they still separate the
            // keywords.
            var str = Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, "")
            str = str.replace("-", "_")
            str = str.replace(" ", "_")
            str = str.replace("&", "AND")
            str = str.replace("- ", "_")
            str = str.replace("/", "_")
            // Each replacement is a single pass: "___" is folded before "__", so a run of four
            // underscores ends as one.
            str = str.replace("___", "_")
            str = str.replace("__", "_")
            str = str.replace(")", "")
            str = str.replace("(", "")
            str = str.replace("'", "")
            // Fallback used when the package lookup fails; either way the value is sent as the
            // ANDROID_ keyword.
            var version_code = 71
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // The integer version code of the installed build, read from the app's own
                // package.
                version_code = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Adds the build as one more comma-separated keyword, e.g. ANDROID_71 when the
            // fallback is in effect.
            str = str + "," + "ANDROID_" + version_code

            println("keywords_dashboard $str")

            // Splitting on commas into a HashSet drops duplicate keywords and does not keep their
            // order.
            val set = HashSet(str.split(","))

            val customExtras = Bundle()
            // The !! makes a stored user name a precondition: a null name throws before any
            // request is sent. The name is upper-cased with the device locale and then
            // URL-encoded, so "ab cd" is sent as "AB+CD".
            val custom_param_1 = com.zallalio.wcea.prefs.Prefs.getUserName(context)!!.uppercase(Locale.getDefault())

            customExtras.putString("customParam1", URLEncoder.encode(custom_param_1, "UTF-8"))
            // customParam2 carries the raw stored keywords, not the cleaned set built above.
            customExtras.putString("customParam2",Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, ""))
            val config =
                PlacementRequestConfig.Builder(182072, zoneId, 300, 100
                ).setKeywords(set).setCustomExtras(customExtras).build()
            // The response goes to HomePageAdListener together with imageView, adLoadedInterface,
            // apiInterface, idListList and the version code wrapped in an IntRef.
            AdButler().requestPlacement(config, HomePageAdListener(imageView, context, adLoadedInterface, Ref.IntRef().apply { element = version_code }, apiInterface, idListList))
        } else {
            // GONE removes the banner slot from the layout, not only its image.
            imageView.visibility = View.GONE
        }
    }

    /**
     * Turns an ad link whose fragment holds search filters into a HomeActivity launch. Filters are
     * read from the part after '#', and for each filter name only its first occurrence is kept.
     * Course ids are taken from the whole URL, and all of them are kept. Example: the fragment
     * author[]=12&description=heart with no course ids gives queryInfo
     * "&author[]=12&description=heart".
     */
    fun gotoSearchPage(redirectUrl: String, context: Activity) {
        val uri = redirectUrl
        val uriObject = Uri.parse(uri)

        val fragment = uriObject.fragment
        // With no fragment this list is empty, so every filter below comes out null or empty.
        val params = fragment?.split("&") ?: listOf()

        val organizationValue = params.find { it.startsWith("organization[]=") }?.substringAfter("organization[]=")
        val authorValue = params.find { it.startsWith("author[]=") }?.substringAfter("author[]=")
        // description and courseid use orEmpty so they can be compared with the empty string;
        // author and organization stay nullable and are null-checked below.
        val descriptionValue = params.find { it.startsWith("description=") }?.substringAfter("description=").orEmpty()
        val courseIdValue = params.find { it.startsWith("courseid=") }?.substringAfter("courseid=").orEmpty()
        // Only URLs mentioning course[]= are scanned, and extractCourseParameters still returns
        // null when none of those entries carries a numeric id.
        val res = if (redirectUrl.contains("course[]=")) {
            extractCourseParameters(redirectUrl)
        }else{
            ""
        }

        // queryInfo is built in a fixed order: course ids, courseid, author, organization,
        // description. Every part starts with &, so an empty queryInfo means no filters were
        // found.
        var queryInfo: String = if(!res.isNullOrEmpty()){
            "&$res"
        }else{
            ""
        }
        if(courseIdValue !=""){
            queryInfo += "&courseid=${courseIdValue}"
        }

        if (authorValue != null && authorValue.isNotEmpty()) {
            queryInfo += "&author[]=$authorValue"
        }
        if (organizationValue != null && organizationValue.isNotEmpty()) {
            queryInfo += "&organization[]=$organizationValue"
        }

        if (descriptionValue.isNotEmpty()) {
            queryInfo += "&description=$descriptionValue"
        }

        Log.d("Query Data 0", queryInfo)

        // Dashboard state from DataHolder is forwarded with the search: content counts, pending
        // webinars and the webinar-tab flag.
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra(Extras.CONTENT_DATA_COUNT, Gson().toJson(DataHolder.userDataCountContentType))
        intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, DataHolder.pendingWebinarList)
        Gson().toJson(DataHolder.payloadItemMap)
        intent.putExtra("show_webinar", DataHolder.showWebinarTab)
        intent.putExtra("query_data", queryInfo)

        // description is sent both inside query_data and as its own extra.
        if (descriptionValue.isNotEmpty()) {
            intent.putExtra("description", descriptionValue)
        }

        context.startActivity(intent)
    }

    /**
     * Collects every course[]=<digits> pair anywhere in the URL, in order, and joins them with &.
     * Example: "x?course[]=5&a=1&course[]=9" gives "course[]=5&course[]=9". A URL whose only entry
     * is "course[]=abc" gives null, so callers treat null as no courses.
     */
    fun extractCourseParameters(url: String): String? {
        val regex = "course\\[\\]=([0-9]+)"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(url)
        val courseParams = mutableListOf<String>()

        // Each find() continues after the previous match, so repeated ids are all kept, duplicates
        // included.
        while (matcher.find()) {
            val courseParam = "course[]=${matcher.group(1)}"
            courseParams.add(courseParam)
        }

        return if (courseParams.isEmpty()) {
            null
        } else {
            courseParams.joinToString("&")
        }
    }

    /**
     * Uses the same checks, rotation step and keyword building as displayAdsOnHomePage, but asks
     * for ten placements in one batch. The batch is reported through MultiHomePageAdListener to
     * multiAdsFetcherInterface, and the ten requests differ only by their ITEM_n keyword.
     */
    fun displayNAdsOnHomePage(
        imageView: ImageView,
        zoneId: Int,
        context: Activity,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        multiAdsFetcherInterface: MultiAdsFetcherInterface
    ) {
        val isAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val isHomePageAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.HOME_PAGE_ADS, false)
        val maximumAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)
        val isAdsButlerAvailable = Prefs.getString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE,"")

        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        val totalAdsShowedPerDay = Prefs.getInt(currentDate, 0)
        val showAds = com.zallalio.wcea.utils.AdbutlerUtils.isShowAds()

        if (isAdsButlerAvailable == "true" && isAdsEnabled && isHomePageAdsEnabled && (maximumAdsPerDay > totalAdsShowedPerDay) && showAds) {

            // This is the same ads_count as in the single home ad, so both home methods advance
            // one shared rotation.
            val showCountIteration = Prefs.getInt("ads_count", 0)
            Prefs.putInt(
                "ads_count",
                if (showCountIteration + 1 == 10) 0 else showCountIteration + 1
            )

            var str = Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, "")
            str = str.replace("-", "_")
            str = str.replace(" ", "_")
            str = str.replace("&", "AND")
            str = str.replace("- ", "_")
            str = str.replace("/", "_")
            str = str.replace("___", "_")
            str = str.replace("__", "_")
            str = str.replace(")", "")
            str = str.replace("(", "")
            str = str.replace("'", "")
            var version_code = 71
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version_code = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            str = "$str,ANDROID_$version_code"

            println("keywords_dashboard $str")

            val set = HashSet(str.split(","))

            val customExtras = Bundle()
            val custom_param_1 = com.zallalio.wcea.prefs.Prefs.getUserName(context)!!.uppercase(Locale.getDefault())

            customExtras.putString("customParam1", URLEncoder.encode(custom_param_1, "UTF-8"))
            customExtras.putString("customParam2",Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, ""))
            // listOfPlacement starts empty, and itemNList ends up as ITEM_1..ITEM_10 in request
            // order. Both go to the listener, and their types match the first two parameters of
            // getOrderListPlacement.
            val placements: ArrayList<PlacementRequestConfig> = arrayListOf()
            var listOfPlacement = arrayListOf<Placement>()
            var itemNList = arrayListOf<String>()
            // One request per ITEM_n keyword so the responses can be put back in order
            for (i in 1..10){


                itemNList.add("ITEM_${i}")
                val updatedKeywords = str + "," + "ITEM_${i}"
                // A fresh set is built for each request, so ITEM_3 appears only in the third
                // config; the one customExtras Bundle is passed to all ten.
                val keywordsSet = HashSet(updatedKeywords.split(","))

                placements.add(
                    PlacementRequestConfig.Builder(182072, zoneId, 300, 100
                    ).setKeywords(keywordsSet).setCustomExtras(customExtras).build()
                )

            }
            // All ten configs go out in one requestPlacements call made through
            // AdButler.getInstance(), while the single-ad methods construct AdButler().
            AdButler.getInstance().requestPlacements(placements, MultiHomePageAdListener(Ref.ObjectRef<ArrayList<Placement>>().apply { element = listOfPlacement },itemNList,multiAdsFetcherInterface))

        } else {
            // When the checks fail, no batch is requested and multiAdsFetcherInterface is not
            // reached from here.
            imageView.visibility = View.GONE
        }
    }

    // For each item keyword, keeps the first placement whose accupixel URL mentions it
    fun getOrderListPlacement(listOfPlacement: ArrayList<Placement>, itemNList: ArrayList<String>, response: PlacementResponse): ArrayList<Placement> {
        // Appends to the list passed in without clearing it. Items with no matching placement are
        // skipped, so the result can hold fewer than ten. A keyword only matches when no digit
        // follows it, so "ITEM_1" is not found in a URL containing "ITEM_10".
        for (item in itemNList) {
            // The outer loop follows itemNList, so the result is ordered from ITEM_1 onward
            // whatever order the response uses. Null placements are passed over.
            for (restItem in response.placements) {
                // Regex.escape makes the keyword match literally, and the lookahead then rejects a
                // following digit. Example: for "ITEM_2", a URL containing "ITEM_2&" matches,
                // while one containing only "ITEM_25" does not.
                if (restItem != null && Regex(Regex.escape(item) + "(?![0-9])").containsMatchIn(restItem.accupixelUrl)) {
                    listOfPlacement.add(restItem)
                    break
                }
            }
        }
        // The same list object that was passed in is returned, now extended.
        return listOfPlacement
    }

    /**
     * Looks up the course behind a tapped ad and opens its detail screen; when the lookup returns
     * no courses, it opens redirectUrl with its placeholders filled instead. context must be a
     * BaseActivity because of the cast below, and the loader shown here is hidden in both
     * callbacks.
     */
    fun getCourseDetail(
        url: String,
        context: Activity,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        licence: String,
        redirectUrl: String,
    ) {
        (context as BaseActivity).showLoader()
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // activities are started and the loader is hidden.
        apiInterface.getCoursesBasedOnCourseIdForAds(url)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ courseResult ->
                context.hideLoader()

                // An empty course list falls back to the ad's own link; a failed request only
                // hides the loader and opens nothing.
                if (courseResult != null && courseResult.data.coursesP.data.size > 0) {
                    navigateToDtailPage(
                        courseResult,
                        context, licence, idListList, apiInterface
                    )
                }else{
                    // This local url shadows the parameter: it is the filled-in redirectUrl, not
                    // the course query URL.
                    val url = checkForUrlParameter(redirectUrl,context)

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }
            }, {
                context.hideLoader()
            })
    }

    /**
     * Chooses the detail screen from the content_type of the first course only: 1 opens
     * WebinarDetailActivity, 3 LearningPathDetailActivity, 4 LiveEventDetailActivity, and any
     * other value PreviewActivity. The last three screens also get the licence string. They get an
     * already-downloaded flag when idListList contains the course id; a null idListList leaves the
     * flag off.
     */
    private fun navigateToDtailPage(
        courseResult: CourseResultModel?,
        context: Context,
        licence: String,
        idListList: ArrayList<String>?,
        apiInterface: ApiInterface
    ) {
        if (courseResult != null) {
            if (courseResult.data.coursesP.data.size > 0) {
                if (courseResult.data.coursesP.data[0].content_type == 1) {
                    val intent = Intent()
                    val courseJson = Gson().toJson(courseResult.data.coursesP.data[0])
                    intent.putExtra(Extras.COURSE, courseJson)
                    intent.setClass(context, WebinarDetailActivity::class.java)
                    intent.putExtra("is_from_ads",true)
                    // The map comes from the host activity: DashBoardActivity's map field or
                    // HomeActivity.getMap(). Any other context gives "", which is sent as an empty
                    // string rather than as JSON.
                    val map = if (context is DashBoardActivity) {
                        context.map
                    }else if(context is HomeActivity){
                        context.getMap()
                    }else{
                        ""
                    }
                    if (map!=""){
                        intent.putExtra("map",Gson().toJson(map))
                    }else{
                        intent.putExtra("map","")
                    }
                    context.startActivity(intent)

                } else if (courseResult.data.coursesP.data[0].content_type == 3) {
                    val intent = Intent(context, LearningPathDetailActivity::class.java)
                    val isAlreadyDowndloaded =
                        idListList?.contains(courseResult.data.coursesP.data[0].id)
                    // contains on a null list yields null, and null == true is false, so the extra
                    // is simply left out.
                    if (isAlreadyDowndloaded == true) {
                        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    }

                    intent.putExtra(Extras.MY_BUNDLE, licence)

                    // Only the learning-path screen also receives the id on its own, as COURSE_ID.
                    intent.putExtra(
                        "COURSE_ID",
                        courseResult.data.coursesP.data[0].id
                    )

                    intent.putExtra("course", Gson().toJson(courseResult.data.coursesP.data[0]))

                    context.startActivity(intent)

                } else if (courseResult.data.coursesP.data[0].content_type == 4) {
                    val intent = Intent(context, LiveEventDetailActivity::class.java)
                    val isAlreadyDowndloaded =
                        idListList?.contains(courseResult.data.coursesP.data[0].id)
                    if (isAlreadyDowndloaded == true) {
                        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    }

                    intent.putExtra(Extras.MY_BUNDLE, licence)
                    intent.putExtra("course", Gson().toJson(courseResult.data.coursesP.data[0]))

                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, PreviewActivity::class.java)
                    val isAlreadyDowndloaded =
                        idListList?.contains(courseResult.data.coursesP.data[0].id)
                    if (isAlreadyDowndloaded == true) {
                        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                    }

                    intent.putExtra(Extras.MY_BUNDLE, licence)

                    intent.putExtra("course", Gson().toJson(courseResult.data.coursesP.data[0]))

                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds a query suffix of licence filters from prefs: one &bundle[]= per selected bundle,
     * then, for LMS users, one &course[]= per allowed course. Example: bundles ["A","B"] with LMS
     * courses ["7"] give "&bundle[]=A&bundle[]=B&course[]=7".
     */
    fun getLicences(context: Context): String {
        val bundles = com.zallalio.wcea.prefs.Prefs.getSelectedBundles(context)
        // Blank bundles only trigger the licence analytics event and set the Crashlytics user id;
        // execution continues and produces no bundle parameters.
        if (bundles.isNullOrBlank()) {
            val userInfo = com.zallalio.wcea.prefs.Prefs.getUserName(context)
            FireBaseAnalyticsHandler.licenceAnalytics(context, userInfo)
            userInfo?.let {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        }

        // Gson returns null for null or blank input, so the elvis operator falls back to an empty
        // list.
        val list: ArrayList<String> = Gson().fromJson<ArrayList<String>>(
            bundles,
            object : TypeToken<ArrayList<String>>() {}.type
        ) ?: arrayListOf()
        val licences = StringBuilder()
        for (i in list.indices) {
            // Both branches append the same text, so the first bundle also starts with &.
            if (i == 0) {
                licences.append("&bundle[]=" + list[i].toString())
            } else {
                licences.append("&bundle[]=" + list[i].toString())
            }
        }

        // LMS users are further limited to their course list; an empty list is sent as course[]=0,
        // not as no filter.
        if (Prefs.getBoolean("is_lms_user", false)) {
            val getCoursesForLMS = com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(context)

            // The stored LMS course list must parse as a JSON array of strings here, because the
            // result is used without a null fallback.
            val data: ArrayList<String> =
                Gson().fromJson(
                    getCoursesForLMS,
                    object : TypeToken<ArrayList<String>>() {}.type
                )

            var licencesCources = ""
            if (data.size > 0) {
                for (i in data.indices) {
                    licencesCources =
                        licencesCources.plus("&course[]=" + data[i])
                }

                licences.append(licencesCources.toString())
            } else if(data.size==0){
                licencesCources =
                    "&course[]=0"
                licences.append(licencesCources.toString())
            }
        }

        return licences.toString()
    }

    /**
     * First step of a two-request chain that fills intent before WebinarDetailActivity opens. It
     * fetches the pending webinar ids and stores them as PENDING_WEBINARS. It then calls
     * getAllRegisteredWebinars in every case: full payload, empty payload or failed request.
     * context must be a BaseActivity for the loader calls.
     */
    private fun getWebinarExam(
        intent: Intent,
        apiInterface: ApiInterface,
        courseId: String,
        context: Context
    ) {
        (context as BaseActivity).showLoader()

        val groupId = Prefs.getString("group_id", "")
        // groupId is added as a query parameter unless it is empty or "0".
        val url = if (!(groupId == "" || groupId == "0" || groupId == null)) {
            "https://api.portal.example/mobileApp/user/webinars/pending" + "?groupId=" + groupId
        }else{
            "https://api.portal.example/mobileApp/user/webinars/pending"
        }

        // The stored user data is passed as the cookie argument of the request.
        val sessionCookie: String = Prefs.getString(Extras.USER_DATA, "")

        var pendingWebinarList = arrayListOf<String>()

        apiInterface.getWebinarExamResponse(sessionCookie, url)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
                context.hideLoader()
                val model = it.body() as WebinarExamResponse
                if (model.payload != null && model.payload!!.size > 0) {
                    // On a success with ids the list is replaced; otherwise the empty list created
                    // above is sent, so the extra is always present.
                    pendingWebinarList = model.payload as ArrayList<String>
                    intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)

                    getAllRegisteredWebinars(
                        intent,
                        apiInterface,
                        courseId,
                        context
                    )

                } else {
                    intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)

                    getAllRegisteredWebinars(
                        intent,
                        apiInterface,
                        courseId,
                        context
                    )
                }
            }, {
                context.hideLoader()

                intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)

                getAllRegisteredWebinars(
                    intent,
                    apiInterface,
                    courseId,
                    context
                )
            })
    }

    /**
     * Indexes the user's registered webinars by courseId and opens WebinarDetailActivity with
     * IS_REGISTERED_TO_WEBINAR, plus zoom_link when the user is registered. On a success whose
     * body is null or whose payload is empty, no screen is opened and the chain stops there.
     */
    private fun getAllRegisteredWebinars(
        intent: Intent,
        apiInterface: ApiInterface,
        courseId: String,
        context: Context
    ) {
        (context as BaseActivity).showLoader()

        val groupId = Prefs.getString("group_id", "")
        // Same group rule as getWebinarExam with the test inverted; the id is read from prefs a
        // second time when building the URL.
        val url = if (groupId == "" || groupId == "0" || groupId == null) {
            "https://api.portal.example/mobileApp/user/webinars"
        }else{
            "https://api.portal.example/mobileApp/user/webinars" + "?groupId=" + Prefs.getString("group_id", "")
        }

        val Cookie: String = Prefs.getString(Extras.USER_DATA, "")


        var payloadItemMap = hashMapOf<String, PayloadItem>()

        apiInterface.getActiveWebinars(Cookie, url)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({

                context.hideLoader()

                if (it.body() != null) {
                    if ((it.body() as RegisteredWebinarsResponse).payload!!.size > 0) {
                        payloadItemMap.clear()
                        // Null items and items without a courseId are left out; if two items share
                        // a courseId, the later one wins.
                        for (item in (it.body() as RegisteredWebinarsResponse).payload!!) {
                            item?.let { it1 ->
                                it1.courseId?.let { data ->
                                    payloadItemMap[data] = it1
                                }

                            }
                        }

                        val bundle = Bundle()
                        // Example: if courseId "42" is in the map, the flag is true and that
                        // item's join URL becomes zoom_link; if it is not, the flag is false and
                        // no zoom_link is added.
                        if (payloadItemMap.containsKey(courseId)) {
                            bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, true)
                            val payloadItem = payloadItemMap[courseId]
                            bundle.putString("zoom_link", payloadItem!!.webinarZoomJoinUrl)
                        } else {
                            bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, false)
                        }
                        // putExtras merges into the intent, keeping the PENDING_WEBINARS extra
                        // added by getWebinarExam.
                        intent.putExtras(bundle)
                        intent.setClass(context, WebinarDetailActivity::class.java)
                        context.startActivity(intent)
                    }
                }


            }, {
                // payloadItemMap is a new local map filled only on success, so here it is empty
                // and the screen opens with the flag set to false.
                context.hideLoader()
                val bundle = Bundle()
                if (payloadItemMap.containsKey(courseId)) {
                    bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, true)
                    val payloadItem = payloadItemMap[courseId]
                    bundle.putString("zoom_link", payloadItem!!.webinarZoomJoinUrl)
                } else {
                    bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, false)
                }
                intent.putExtras(bundle)
                intent.setClass(context, WebinarDetailActivity::class.java)
                context.startActivity(intent)
            })
    }

    // ads_count cycles through 0..9; ads are shown while it is within the configured percentage
    private fun isShowAds(): Boolean {
        val imageShowCount = Prefs.getInt("ads_count", 0)
        // The percentage defaults to 50, and a value of 100 returns true straight away.
        val disribution = Prefs.getInt(ADBUTLER_CONSTANTS.HOME_PAGE_ADS_PERCENTAGE, 50)

        if(disribution==100) return true
        // Integer division turns the percentage into a threshold on the 0..9 counter, and counts
        // up to and including it return true. Example: 50 gives 5, so counts 0 through 5 show an
        // ad, six out of ten; 30 gives 3, so counts 0 through 3 show one.
        val distribution = (disribution/10)
        return if (imageShowCount == distribution) {
            true
        } else if (distribution > imageShowCount) {
            true
        } else
            false
    }

    /**
     * Increments today's shown-ad count, the value every display method compares with
     * MAX_ADS_PER_DAY; no display method here calls it, so the daily limit only moves when it is
     * called. Example: with a maximum of 3, after three calls in one day every check fails until
     * the date key changes.
     */
    fun updateCount() {
        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        Prefs.putInt(currentDate, Prefs.getInt(currentDate, 0).plus(1))
    }

    /**
     * Requests one banner for a listing screen and reports through ListingPageAdListener with
     * adDisplayError. The checks are availability "true", the global and SEARCH_PAGE flags, and
     * the daily limit; the rotation counter is neither read nor advanced. When the checks fail,
     * only a log line is printed and imageView is left unchanged.
     */
    fun displayAdsOnListingPage(
        view: View,
        imageView: ImageView,
        zoneId: Int,
        context: Activity,
        keywords: String,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        adDisplayError: CourseAdapter.AdDisplayError
    ) {
        println("previousk_course_ad_utils")
        val isAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val isSearchPageAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SEARCH_PAGE, false)
        val maximumAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)


        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        val totalAdsShowedPerDay = Prefs.getInt(currentDate, 0)
        val isAdsButlerAvailable = Prefs.getString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE,"")
        if ( isAdsButlerAvailable == "true" &&
            isAdsEnabled && isSearchPageAdsEnabled && (maximumAdsPerDay > totalAdsShowedPerDay)) {
            var str = Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, "")
            // Caller keywords are appended before cleaning, so they go through the same
            // replacements as the stored ones.
            str = "$str,$keywords"
            str = str.replace("-", "_")
            str = str.replace(" ", "_")
            str = str.replace("&", "AND")
            str = str.replace("- ", "_")
            str = str.replace("/", "_")
            str = str.replace("___", "_")
            str = str.replace("__", "_")
            str = str.replace(")", "")
            str = str.replace("(", "")
            str = str.replace("'", "")
            var version_code = 71
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version_code = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            str = "$str,ANDROID_$version_code"

            println("wcea_keywords $str")

            val set = HashSet(str.split(","))

            val customExtras = Bundle()
            val custom_param_1 = com.zallalio.wcea.prefs.Prefs.getUserName(context)!!.uppercase(Locale.getDefault())

            customExtras.putString("customParam1", URLEncoder.encode(custom_param_1, "UTF-8"))
            customExtras.putString("customParam2",Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, ""))

            // This builder call passes only the two ids, without the two extra numbers the other
            // requests supply.
            val config =
                PlacementRequestConfig.Builder(182072, zoneId
                ).setKeywords(set).setCustomExtras(customExtras).build()
            AdButler.getInstance()
                .requestPlacement(config, ListingPageAdListener(adDisplayError, imageView, context))


        } else {
            println("previousk_system_paramenter")
        }
    }

    /**
     * Same request flow as the listing page, checked against COURSE_COMPLETION_FOR_ADS, but it
     * hides imageView when the checks fail. It hands imageView, adLoadedInterface, the version
     * code, apiInterface and idListList to CourseCompletePageAdListener.
     */
    fun displayAdsOnCourseCompletePage(
        imageView: ImageView,
        zoneId: Int,
        context: Activity,
        keywords: String,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        adLoadedInterface: AdLoadedInterface
    ) {
        val isAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val isCoursePageAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.COURSE_COMPLETION_FOR_ADS, false)
        val maximumAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)


        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        val totalAdsShowedPerDay = Prefs.getInt(currentDate, 0)
        val isAdsButlerAvailable = Prefs.getString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE,"")

        if ( isAdsButlerAvailable == "true" &&
            isAdsEnabled && isCoursePageAdsEnabled && (maximumAdsPerDay > totalAdsShowedPerDay)) {

            var str = Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, "")

            str = "$str,$keywords"
            str = str.replace("-", "_")
            str = str.replace(" ", "_")
            str = str.replace("&", "AND")
            str = str.replace("- ", "_")
            str = str.replace("/", "_")
            str = str.replace("___", "_")
            str = str.replace("__", "_")
            str = str.replace(")", "")
            str = str.replace("(", "")
            str = str.replace("'", "")
            var version_code = 71
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version_code = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            str = "$str,ANDROID_$version_code"

            println("keywords_rating$str")

            val set = HashSet(str.split(","))

            val customExtras = Bundle()
            val custom_param_1 = com.zallalio.wcea.prefs.Prefs.getUserName(context)!!.uppercase(Locale.getDefault())

            customExtras.putString("customParam1", URLEncoder.encode(custom_param_1, "UTF-8"))
            customExtras.putString("customParam2",Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, ""))

            val config =
                PlacementRequestConfig.Builder(182072, zoneId, 300, 100
                ).setKeywords(set).setCustomExtras(customExtras).build()
            AdButler().requestPlacement(config, CourseCompletePageAdListener(imageView, context, adLoadedInterface, Ref.IntRef().apply { element = version_code }, apiInterface, idListList))


        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Course-rating variant checked against COURSE_RATING_ADS; keyword handling matches the
     * completion page, and the response goes to CourseRatingAdListener.
     */
    fun displayAdsOnCourseCourseRating(
        imageView: ImageView,
        zoneId: Int,
        context: Activity,
        keywords: String,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        adLoadedInterface: AdLoadedInterface
    ) {
        val isAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val isCourseRatingPageAdsEnabled = Prefs.getBoolean(ADBUTLER_CONSTANTS.COURSE_RATING_ADS, false)
        val maximumAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)

        val currentDate = SimpleDateFormat("dd-yyyy-MM").format(Date())
        val totalAdsShowedPerDay = Prefs.getInt(currentDate, 0)
        val isAdsButlerAvailable = Prefs.getString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE,"")

        if ( isAdsButlerAvailable == "true" &&
            isAdsEnabled && isCourseRatingPageAdsEnabled && (maximumAdsPerDay > totalAdsShowedPerDay)) {

            var str = Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, "")

            str = "$str,$keywords"
            str = str.replace("-", "_")
            str = str.replace(" ", "_")
            str = str.replace("&", "AND")
            str = str.replace("- ", "_")
            str = str.replace("/", "_")
            str = str.replace("___", "_")
            str = str.replace("__", "_")
            str = str.replace(")", "")
            str = str.replace("(", "")
            // "\'" is the same single apostrophe removed in the other methods, so the cleaning is
            // identical.
            str = str.replace("\'", "")
            var version_code = 71
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                version_code = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            str = "$str,ANDROID_$version_code"

            println("keywords_rating$str")

            val set = HashSet(str.split(","))

            val customExtras = Bundle()
            val custom_param_1 = com.zallalio.wcea.prefs.Prefs.getUserName(context)!!.uppercase(Locale.getDefault())

            customExtras.putString("customParam1", URLEncoder.encode(custom_param_1, "UTF-8"))
            customExtras.putString("customParam2",Prefs.getString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, ""))

            val config =
                PlacementRequestConfig.Builder(182072, zoneId, 300, 100
                ).setKeywords(set).setCustomExtras(customExtras).build()
            AdButler().requestPlacement(config, CourseRatingAdListener(imageView, context, adLoadedInterface, Ref.IntRef().apply { element = version_code }, apiInterface, idListList))


        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Fills the placeholders {wcea_username}, {Firstname}, {Lastname}, {Email} and
     * {OrganisationCode} in an ad link with URL-encoded user data. Example: the user name "ab cd"
     * turns "?u={wcea_username}" into "?u=ab+cd". User name and email must be non-null because of
     * !!, while first and last name pass through string templates, so a null becomes the text
     * null.
     */
    fun checkForUrlParameter(redirectUrl: String,context: Context): String {
        val userName = URLEncoder.encode(com.zallalio.wcea.prefs.Prefs.getUserName(context)!!, "UTF-8")
        var url = redirectUrl.replace("{wcea_username}", userName)

        val firstName = URLEncoder.encode("${com.zallalio.wcea.prefs.Prefs.getFirstName(context)}", "UTF-8")
        url = url.replace("{Firstname}", firstName)

        val lastName = URLEncoder.encode("${com.zallalio.wcea.prefs.Prefs.getLastName(context)}", "UTF-8")
        url = url.replace("{Lastname}", lastName)

        val loginUserName = com.zallalio.wcea.prefs.Prefs.getUserName(context)
        val email = com.zallalio.wcea.prefs.Prefs.getEmail(context)
        val emailLication = URLEncoder.encode(email!!, "UTF-8")

        url = url.replace("{Email}", emailLication)

        // The organisation code is the councilLastName of the council at
        // DataHolder.selectedPosition, so selectedPosition must be a valid index whenever councils
        // is present. A missing profile or councils list gives null, which is encoded as the text
        // null.
        val selectedPosition = DataHolder.selectedPosition
        val profileDataValue: ProfileResponse? = DataHolder.profileData

        val id = profileDataValue?.councils?.get(selectedPosition)?.councilLastName
        val organisationCode = URLEncoder.encode("$id", "UTF-8")
        url = url.replace("{OrganisationCode}", organisationCode)

        println("url_after_encoding $url")

        return url
    }

    /**
     * Performs the same five substitutions as checkForUrlParameter, with the same non-null
     * requirements for user name and email.
     */
    private fun checkForClickParameter(redirectUrl: String, context: Context): String {
        val userName = URLEncoder.encode(com.zallalio.wcea.prefs.Prefs.getUserName(context)!!, "UTF-8")
        var url = redirectUrl.replace("{wcea_username}", userName)

        val firstName = URLEncoder.encode("${com.zallalio.wcea.prefs.Prefs.getFirstName(context)}", "UTF-8")
        url = url.replace("{Firstname}", firstName)

        val lastName = URLEncoder.encode("${com.zallalio.wcea.prefs.Prefs.getLastName(context)}", "UTF-8")
        url = url.replace("{Lastname}", lastName)

        val loginUserName = com.zallalio.wcea.prefs.Prefs.getUserName(context)
        val email = com.zallalio.wcea.prefs.Prefs.getEmail(context)
        val emailLication = URLEncoder.encode(email!!, "UTF-8")

        url = url.replace("{Email}", emailLication)

        val selectedPosition = DataHolder.selectedPosition
        val profileDataValue: ProfileResponse? = DataHolder.profileData

        val id = profileDataValue?.councils?.get(selectedPosition)?.councilLastName
        val organisationCode = URLEncoder.encode("$id", "UTF-8")
        url = url.replace("{OrganisationCode}", organisationCode)

        println("url_after_encoding $url")

        return url
    }

    /**
     * Handles a tap on a placement: it records the click with the SDK first, then routes by the
     * target link. A non-empty altText overrides redirectUrl as that target.
     */
    fun recordClickEvent(placement: Placement, context: Activity, apiInterface: ApiInterface, idListList: java.util.ArrayList<String>) {
        placement.recordClick()

        var version_code = 71
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version_code = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        var res = placement.altText
        Log.d("Ad Redirect URL",res)
        var redirectUrl = ""

        if (res.isEmpty()) {
            redirectUrl = placement.redirectUrl
        } else {
            redirectUrl = res
        }

        // Search filters are checked first, so a link with both description and courseid opens the
        // search page. courseid is looked up only otherwise, and any other link is opened through
        // ACTION_VIEW.
        if (redirectUrl.contains("author") || redirectUrl.contains("description") || redirectUrl.contains("organization")) {
            com.zallalio.wcea.utils.AdbutlerUtils.gotoSearchPage(redirectUrl, context)
        } else if (redirectUrl.contains("courseid")) {
            val uriObject = Uri.parse(redirectUrl)
            // The course query combines the courseid query parameter, the licence suffix from
            // getLicences, and the device and version values; the same licence string is passed on
            // for the detail screen.
            val license = com.zallalio.wcea.utils.AdbutlerUtils.getLicences(context)
            var url = "https://courses.portal.example/courses?mobile=true&is_mobile_available=true&course[]=" + uriObject.getQueryParameter("courseid")
            url = "$url$license&device=android&version_code=$version_code"
            com.zallalio.wcea.utils.AdbutlerUtils.getCourseDetail(
                url,
                context,
                apiInterface,
                idListList,
                license,
                redirectUrl,
            )
        } else {
            // Placeholders are filled before the link is handed to ACTION_VIEW.
            val url = checkForUrlParameter(redirectUrl,context)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

}
