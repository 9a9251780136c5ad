/*
 * Binds one RecyclerView list that mixes course rows, webinar or live-event rows and banner ad
 * rows, with each ad slot stored as a null entry inside coursesList. setAdsViewIndexes, run from
 * adapterRefresh after a delay, and getItemViewType insert those nulls and record their positions
 * in listOfAdsViewPosition. getItemViewType then turns each position into type 1 (webinar), 2
 * (course) or 3 (ad) for onCreateViewHolder. onBindViewHolder requests a banner for each new ad
 * slot through AdbutlerUtils, and the callbacks fill mapOfAdsUrl, placementMap and the dedupe
 * sets, so later binds either show the image or collapse the row. Download, exam and registration
 * state come in through setMap, setIndexForDownloaded and updateCourseData, which each redraw the
 * list.
 */
package com.zallalio.wcea.presentation.main

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.ADBUTLER_CONSTANTS
import com.zallalio.wcea.utils.AdbutlerUtils
import com.zallalio.wcea.utils.DateFormat
import com.zallalio.wcea.utils.DateTimeUtils
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.customToast
import com.pixplicity.easyprefs.library.Prefs
import com.sparklit.adbutler.AdButler
import com.sparklit.adbutler.Placement

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

/**
 * coursesList is kept by reference, so the null ad slots inserted here also appear in the caller's
 * list, and getItemCount counts them along with the courses.
 */
class CourseAdapter(
    context: Context,
    coursesList: ArrayList<Course?>,
    idsList: ArrayList<String>,
    profileData: ProfileResponse?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private val context: Context
    private val coursesList: ArrayList<Course?>
    /**
     * Course ids treated as downloaded: a match shows the done icon and makes a row tap report
     * isDownloaded true. The list is also passed to every ad request and every click record.
     */
    val idsList: ArrayList<String>
    /**
     * Adapter positions whose download icon was tapped and not yet cleared by
     * setIndexForDownloaded. While a position is listed and its id is not in idsList, the row
     * shows the loader.
     */
    private val indexList: ArrayList<Int>
    private val savedList: ArrayList<Int>
    private var glideRequests: RequestManager
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    private var recyclerViewClickListenerForCourse: ClickListenerHome? = null
    private var selectedIndex: Int
    /**
     * Re-entry guard for the spacing loop in setAdsViewIndexes.
     */
    private var isDataAdding = false

    /**
     * Ad cap for the list, parsed from a preferences string that defaults to "0". A non-integer
     * value makes toInt throw while the adapter is built. A value of 0 stops setAdsViewIndexes
     * from adding slots and makes getItemViewType return 2 for any position not already recorded.
     */
    private var maxCount: Int
    /**
     * Counts ad slots that reached the request step. setIsArticle and adapterRefresh set it to 0,
     * and getRealPosition reads it.
     */
    private var adsIncrement = 1
    /**
     * When true, getItemViewType only tells recorded ad slots (3) apart from webinar rows (1).
     */
    private var isWebinarSelected = false
    /**
     * Registered events, keyed by course id as a string. A key hides Register and lets
     * checkForJoinNow show Join.
     */
    private var mMap: java.util.HashMap<String, PayloadItem>? = null

    //Adbutler
    private var adsCount = 0
    /**
     * Number of ads that got a first-seen banner; it supplies the ITEM_n keyword of the next
     * request.
     */
    private var adsDisplayedCount = 0
    var disAdsShownForLessThan3 = false
    var showAdsBasedOn2Or1Items = false
    /**
     * Adapter positions that hold a null ad slot in coursesList.
     */
    var listOfAdsViewPosition: ArrayList<Int>
    /**
     * Positions whose request returned a banner id not seen before. Its size is compared with
     * maxCount to stop new requests.
     */
    var listOfAdsViewPositionDisplayed: HashSet<Int>

    /**
     * Image URL per slot position. "" means the slot's request is pending or it had no ad or a
     * duplicate, and it stays collapsed.
     */
    private val mapOfAdsUrl: HashMap<Int, String>
    /**
     * Keywords sent for each position that received a first-seen banner.
     */
    private val mapOfItemPosition: HashMap<Int, String>

    /**
     * Placement returned with each first-seen banner, used to record clicks on that position's
     * image.
     */
    private val placementMap: HashMap<Int, Placement>
    /**
     * Banner ids already shown in this list. A repeated id collapses its slot, so the same banner
     * is not shown twice until resetAdsIddata clears the set.
     */
    var listOfAdsViewSet: HashSet<Int>
    private var listOfExamsIds: ArrayList<String>? = null
    /**
     * Exam result per course id. "Pass" shows the pass icon, and any other stored value shows the
     * fail icon.
     */
    private var hashMapForExamStatus: HashMap<String, String>? = null
    /**
     * Index of the first ad slot, drawn once from 0, 1 or 2. setAdsViewIndexes moves it to 1 if it
     * lies past the end of the list.
     */
    private var startingPosition: Int
    private var premiumPackageHelper: PremiumPackageHelper = PremiumPackageHelper()
    /**
     * Raw ratio preference such as "3:1"; only the number before the colon is used.
     */
    var courseRatio: String? = ""

    private var apiInterface: ApiInterface? = null

    /**
     * Shifts a position back by adsIncrement unless adsIncrement is exactly 1. With adsIncrement
     * 3, position 10 maps to 7. With 1 or 0, the position is unchanged.
     */
    private fun getRealPosition(position: Int): Int {
        return if (adsIncrement != 1) {
            position - adsIncrement
        } else {
            position
        }
    }


    /**
     * Maps view types from getItemViewType to layouts: 2 is a course row, 3 is an ad row, and any
     * other value (getItemViewType only returns 1 otherwise) is a webinar row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_couse_item, parent, false)
            ViewHolder(view)
        } else if (viewType == 3) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.search_listing_ad_item, parent, false)
            AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.webinar_layout_item, parent, false)
            WebinarViewHolder(view)
        }
    }

    /**
     * Ad requests and click recording both need this. While it is unset, ad slots send no request
     * and keep their inflated height.
     */
    fun setAPIInterface(apiInterface: ApiInterface) {
        this.apiInterface = apiInterface
    }

    /**
     * Switches getItemViewType between webinar mode and course mode and resets the ad counters. It
     * does not redraw, so the list shows the new mode only after the caller refreshes it.
     */
    fun setIsArticle(isWebinarSelected: Boolean) {
        println("Adapter_Refre")
        adsCount = 0
        adsIncrement = 0
        this.isWebinarSelected = isWebinarSelected
    }

    /**
     * Includes the null ad slots, since they live in coursesList alongside the courses.
     */
    override fun getItemCount(): Int {
        return coursesList.size
    }

    /**
     * The ad cap is read only here. The random first slot keeps its value unless setAdsViewIndexes
     * later moves it to 1.
     */
    init {
        this.context = context
        this.coursesList = coursesList
        this.idsList = idsList
        glideRequests = Glide.with(context)
        selectedIndex = -1
        indexList = ArrayList<Int>()
        savedList = ArrayList<Int>()
        maxCount = (Prefs.getString(ADBUTLER_CONSTANTS.MAX_ADS_FOR_LISTING, "0")).toInt()
        listOfAdsViewPosition = ArrayList<Int>()
        listOfAdsViewPositionDisplayed = HashSet()
        mapOfAdsUrl = HashMap<Int, String>()
        mapOfItemPosition = HashMap<Int, String>()
        placementMap = HashMap<Int, Placement>()
        listOfAdsViewSet = HashSet()
        startingPosition = (0..2).random()
    }


    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    fun setClickListenerForCourse(recyclerViewClickListenerForCourse: ClickListenerHome) {
        this.recyclerViewClickListenerForCourse = recyclerViewClickListenerForCourse
    }

    fun adapterRefresh() {
        courseRatio = Prefs.getString(ADBUTLER_CONSTANTS.COURSE_RATIO, "")
        var adsRatio = 3
        if (courseRatio != null && !courseRatio.equals("")) {
            val temp = courseRatio!!.split(":")
            adsRatio = try {
                temp[0].toInt()
            } catch (e: Exception) {
                temp[0].toDouble().toInt()
            }
            adsRatio = adsRatio + 1
        }
        // Counters are reset before the delayed call so the new pass starts from zero.
        adsIncrement = 0
        adsCount = 0

        val showAdsBtn = Prefs.getBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, false)
        val searchPage = Prefs.getBoolean(ADBUTLER_CONSTANTS.SEARCH_PAGE, false)
        val maxAdsPerDay = Prefs.getInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, 0)
        if (showAdsBtn && searchPage && maxAdsPerDay > 0) {
            val handler = Handler()
            handler.postDelayed({
                setAdsViewIndexes(adsRatio)
            }, 1000)
        }
    }

    /**
     * Returns 3 for ad slots, 2 for courses and 1 for webinars, and can itself add an ad slot.
     * Outside webinar mode, an unrecorded position stays a course until the recorded slots reach
     * maxCount while fewer than maxCount ads are displayed. After that, a position past the last
     * slot plus the frequency that is divisible by the frequency becomes a new null slot.
     */
    override fun getItemViewType(position: Int): Int {
        // The frequency is parsed the same way as in adapterRefresh: "3:1" gives 4, and the
        // default is 3.
        courseRatio = Prefs.getString(ADBUTLER_CONSTANTS.COURSE_RATIO, "")
        var adsFrequency = 3
        if (courseRatio != null && (!courseRatio.equals(""))) {
            val temp = courseRatio!!.split(":")
            adsFrequency = try {
                temp[0].toInt()
            } catch (e: Exception) {
                temp[0].toDouble().toInt()
            }
            adsFrequency = adsFrequency + 1
        }
        // In webinar mode no slots are added here; only positions recorded earlier render as ads.
        if (this.isWebinarSelected) {
            if (listOfAdsViewPosition.contains(position)) {
                return 3
            }
            return 1
        }
        // Example with maxCount 3, slots [1,5,9], frequency 4 and one ad displayed: position 12 is
        // not past 9+4, so it stays a course, while position 16 passes both tests and drops
        // through.
        if (!listOfAdsViewPosition.contains(position)) {
            if (listOfAdsViewPosition.size < maxCount || listOfAdsViewPositionDisplayed.size >= maxCount
                || listOfAdsViewPosition.size <= 0
            ) {
                return 2
            }
            if (position <= listOfAdsViewPosition.maxOrNull()!! + adsFrequency || position % adsFrequency != 0) {
                return 2
            }
        }
        // Inserts a null at this position, which shifts every later course down by one. A position
        // that is already recorded fails position > max and just returns 3. Continuing the
        // example, 16 is added, 20 stays a course because it is not past 16+4, and 24 becomes the
        // next slot.
        if (listOfAdsViewPosition.size >= maxCount && position > listOfAdsViewPosition.maxOrNull()!! && position % adsFrequency == 0) {
            println("courseinserting ")
            coursesList.add(position, null)
            listOfAdsViewPosition.add(position)
        }
        return 3
    }

    /**
     * Clears all ad bookkeeping and counters so the next pass requests ads afresh. It changes only
     * this bookkeeping and leaves coursesList as it is.
     */
    fun resetAdsIddata() {
        listOfAdsViewSet.clear()
        listOfAdsViewPosition.clear()
        listOfAdsViewPositionDisplayed.clear()
        mapOfAdsUrl.clear()
        this.placementMap.clear()
        adsCount = 0
        adsDisplayedCount = 0
        AdButler.resetUniqueDelivery()
    }

    @Synchronized
    fun setAdsViewIndexes(adsRatio: Int) {
        if (coursesList.size > 0) {
            if (coursesList.size > 0) {
                // The first slot is added only if it is not already recorded and fewer than
                // maxCount ads are displayed. A starting index past the end of the list is moved
                // to 1.
                if (!listOfAdsViewPosition.contains(startingPosition) && listOfAdsViewPositionDisplayed.size < maxCount) {
                    if (startingPosition > coursesList.size) {
                        startingPosition = 1
                        listOfAdsViewPosition.add(startingPosition)
                    } else {
                        listOfAdsViewPosition.add(startingPosition)
                    }
                    coursesList.add(startingPosition, null)
                }
                if (!isDataAdding) {
                isDataAdding = true
                println("max_count " + maxCount)
                // With maxCount 1 or less this loop does nothing. A candidate must lie below the
                // list size minus the displayed count, so candidates beyond the current list are
                // skipped.
                for (i in 1..maxCount - 1) {
                    println("ads ratio " + adsRatio)
                    if (!listOfAdsViewPosition.contains(startingPosition + (i * adsRatio)) && listOfAdsViewPositionDisplayed.size < maxCount) {
                        println("indexposition " + (startingPosition + (i * adsRatio)) + "size " + (coursesList.size - 1))
                        if ((startingPosition + (i * adsRatio)) < (coursesList.size - listOfAdsViewPositionDisplayed.size)) {
                            listOfAdsViewPosition.add(startingPosition + (i * adsRatio))
                            coursesList.add((startingPosition + (i * adsRatio)), null)
                        }
                    }
                }
                isDataAdding = false
              }
            }
            // The redraw runs whenever the list is non-empty, even if no slot was added.
            this.notifyDataSetChanged()
            println("CallResponseMax" + maxCount)
            println("CallResponseList" + listOfAdsViewPosition + " Course List size " + coursesList.size)
        }
    }

    /**
     * Binds by holder type. Ad rows request or show a banner. Course rows fill in details,
     * download and premium state. Webinar rows fill in times, buttons and packages. A row with
     * nothing to show is collapsed to height 0 instead of being removed from the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Holders are never recycled, so the views captured by the asynchronous ad callbacks below
        // stay tied to the position they were requested for.
        holder.setIsRecyclable(false)
        if (holder is AdViewHolder) {
            val layoutParams = holder.itemView.layoutParams
            // A new request is made only for a slot not yet displayed while the displayed count is
            // under maxCount. Otherwise the later branches show a stored URL or collapse the row.
            if (!listOfAdsViewPositionDisplayed.contains(pos) && listOfAdsViewPositionDisplayed.size < maxCount) {

                // A non-null entry for a position that is not yet displayed can only be the ""
                // marker left by a pending request or a NO_ADS or duplicate result. The row stays
                // collapsed and no new request is made.
                if (mapOfAdsUrl[pos] != null) {
                    layoutParams.height = 0
                    holder.itemView.layoutParams = layoutParams
                    return
                } else {
                    // the ad takes its keywords from the neighbouring course
                    val course = if (pos == 0) {
                        coursesList[pos + 1]
                    } else {
                        coursesList[pos - 1]
                    }
                    if (course == null) {
                        println("previousk_course_null")

                    }
                    // adsIncrement counts the attempt even if no zone or API interface is
                    // available further down.
                    if (course != null) {
                        adsIncrement++
                        println("previousk_course_non_null")
                        val tags = course.topology_level_1
                        // A missing tag list still gives a prefix, so a null level becomes
                        // "L1_". The list ["A","B"] becomes "L1_A,L1_B".
                        val l1_tags =
                            "L1_" + if (tags != null) TextUtils.join(",L1_", tags) else ""
                        val tags2 = course.topology_level_2
                        val l2_tags =
                            "L2_" + if (tags2 != null) TextUtils.join(",L2_", tags2) else ""
                        val tags3 = course.topology_level_3
                        val l3_tags =
                            "L3_" + if (tags3 != null) TextUtils.join(",L3_", tags3) else ""
                        val item_no = "ITEM_" + (adsDisplayedCount + 1)
                        // Keywords end up like "L1_A,L1_B,L2_X,L3_,ANDROID_120,ITEM_1,C_42"
                        // and are uppercased before sending. ITEM_n numbers the ad by how many
                        // have been displayed so far.
                        var keywords = l1_tags + "," + l2_tags + "," + l3_tags
                        // Version code of the installed app, used for the ANDROID_ keyword; 71 is
                        // sent when the package lookup fails.
                        var info = 71
                        try {
                            val pInfo =
                                context.packageManager.getPackageInfo(context.packageName, 0)
                            info = pInfo.versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        keywords += ",ANDROID_$info"
                        keywords += "," + item_no
                        keywords += ",C_" + course.id
                        // The context must be a BaseActivity here; any other context makes this
                        // cast throw.
                        var activity: BaseActivity = context as BaseActivity
                        // Zones come from a JSON preference that Gson parses into a map of zone
                        // names to ids. If the preference is empty, lacks the needed zone, or
                        // apiInterface is unset, no request is made and the row keeps its inflated
                        // height.
                        val zones = Prefs.getString(ADBUTLER_CONSTANTS.ZONES, "")
                        if (zones != null && (!zones.equals(""))) {
                            val typeToken = object : TypeToken<Map<String, Int>>() {}.type
                            val myMap: Map<String, Int> = Gson().fromJson(zones, typeToken)
                            if (myMap.size > 0) {
                                val value = Prefs.getString("group_id", "")
                                // A group_id that is missing, empty or "0" selects the listing
                                // zone. Any other value selects the LMS listing zone in the else
                                // branch.
                                if (value == null || value.equals("") || value.equals("0")) {
                                    val zone = myMap[ADBUTLER_CONSTANTS.LISTING_ZONE]
                                    if (zone != null) {
                                        val adzone = zone
                                        if (apiInterface != null) {
                                            // Marking the slot before the call sends a rebind that
                                            // arrives before the callback into the collapse branch
                                            // above, instead of sending a second request.
                                            mapOfAdsUrl[pos] = ""
                                            AdbutlerUtils.displayAdsOnListingPage(
                                                holder.itemView,
                                                holder.itemView.findViewById(R.id.search_listing_image),
                                                adzone,
                                                activity,
                                                keywords.uppercase(Locale.getDefault()),
                                                apiInterface!!,
                                                idsList,
                                                object : AdDisplayError {
                                                    // Both callbacks change this holder's view directly.
                                                    // NO_ADS collapses the row, and any other status
                                                    // opens it to wrap its content.
                                                    override fun adsStatus(status: String) {
                                                        // NO_ADS stores the empty marker and collapses the
                                                        // row only while pos is still inside coursesList.
                                                        if (status.equals("NO_ADS")) {
                                                            AdButler.resetUniqueDelivery()
                                                            if (pos < coursesList.size) {
                                                                mapOfAdsUrl.put(pos, "")
                                                                val itemLayoutParams = holder.itemView.layoutParams
                                                                itemLayoutParams.height = 0
                                                                holder.itemView.layoutParams =
                                                                    itemLayoutParams
                                                            }
                                                        } else {
                                                            val itemLayoutParams = holder.itemView.layoutParams
                                                            itemLayoutParams.height =
                                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                                            holder.itemView.layoutParams =
                                                                itemLayoutParams
                                                        }
                                                    }

                                                    // A first-seen banner is recorded as displayed, with
                                                    // its URL, placement and keywords kept for later
                                                    // binds and clicks. A banner id already in
                                                    // listOfAdsViewSet instead stores the empty marker
                                                    // and collapses the row.
                                                    override fun bannerId(
                                                        bannerId: Int,
                                                        url: String,
                                                        placement: Placement
                                                    ) {
                                                        println(
                                                            "CallResponseList" + listOfAdsViewPosition + " Course List size " + coursesList.size
                                                        )
                                                        println(
                                                            "CallResponseListDisplayed" + listOfAdsViewPositionDisplayed + " Course List size " + coursesList.size
                                                        )
                                                        if (!listOfAdsViewSet.contains(bannerId)) {

                                                            println("CallRAdsBannerId" + bannerId)
                                                            println("ADStatus : NOT_DUPLICATE BANNERID : " + bannerId)
                                                            listOfAdsViewPositionDisplayed.add(pos)
                                                            adsDisplayedCount++

                                                            mapOfItemPosition[pos] = keywords
                                                            placementMap[pos] = placement
                                                            adsCount++
                                                            mapOfAdsUrl[pos] = url

                                                            listOfAdsViewSet.add(bannerId)
                                                        } else {
                                                            mapOfAdsUrl.put(pos, "")
                                                            println("ADStatus : DUPLICATE BANNERID : " + bannerId)
                                                            val itemLayoutParams = holder.itemView.layoutParams
                                                            itemLayoutParams.height = 0
                                                            holder.itemView.layoutParams =
                                                                itemLayoutParams
                                                        }
                                                    }
                                                })
                                        }
                                    }
                                } else {
                                    // Same request as above, sent to the LMS listing zone. Here
                                    // NO_ADS stores the empty marker before the pos check, so the
                                    // marker is written even when pos is past the end.
                                    val zone = myMap[ADBUTLER_CONSTANTS.LMS_LISTING_ZONE]
                                    if (zone != null) {
                                        val adzone = zone
                                        if (apiInterface != null) {
                                            mapOfAdsUrl[pos] = ""
                                            AdbutlerUtils.displayAdsOnListingPage(
                                                holder.itemView,
                                                holder.itemView.findViewById(R.id.search_listing_image),
                                                adzone,
                                                activity,
                                                keywords.uppercase(Locale.getDefault()),
                                                apiInterface!!,
                                                idsList,
                                                object : AdDisplayError {
                                                    override fun adsStatus(status: String) {
                                                        if (status.equals("NO_ADS")) {
                                                            mapOfAdsUrl.put(pos, "")
                                                            AdButler.resetUniqueDelivery()
                                                            if (pos < coursesList.size) {
                                                                val itemLayoutParams = holder.itemView.layoutParams
                                                                itemLayoutParams.height = 0
                                                                holder.itemView.layoutParams =
                                                                    itemLayoutParams
                                                            }
                                                        } else {
                                                            val itemLayoutParams = holder.itemView.layoutParams
                                                            itemLayoutParams.height =
                                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                                            holder.itemView.layoutParams =
                                                                itemLayoutParams
                                                        }
                                                    }

                                                    override fun bannerId(
                                                        bannerId: Int,
                                                        url: String,
                                                        placement: Placement
                                                    ) {
                                                        println(
                                                            "CallResponseList" + listOfAdsViewPosition + " Course List size " + coursesList.size
                                                        )
                                                        println(
                                                            "CallResponseListDisplayed" + listOfAdsViewPositionDisplayed + " Course List size " + coursesList.size
                                                        )
                                                        // Same duplicate check as the listing-zone callback,
                                                        // with the same bookkeeping for a first-seen banner.
                                                        if (!listOfAdsViewSet.contains(bannerId)) {
                                                            println("CallRAdsBannerId" + bannerId)
                                                            adsCount++
                                                            adsDisplayedCount++
                                                            placementMap[pos] = placement
                                                            mapOfItemPosition[pos] = keywords
                                                            println("ADStatus : NOTDUPLICATE BANNERID : " + bannerId)
                                                            mapOfAdsUrl[pos] = url
                                                            listOfAdsViewPositionDisplayed.add(pos)
                                                            listOfAdsViewSet.add(bannerId)
                                                        } else {
                                                            mapOfAdsUrl.put(pos, "")
                                                            println("ADStatus : DUPLICATE BANNERID : " + bannerId)
                                                            val itemLayoutParams = holder.itemView.layoutParams
                                                            itemLayoutParams.height = 0
                                                            holder.itemView.layoutParams =
                                                                itemLayoutParams
                                                        }
                                                    }
                                                })
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        // A null neighbour, which is itself an ad slot, gives no keywords and no
                        // request, so the row is collapsed.
                        layoutParams.height = 0
                        holder.itemView.layoutParams =
                            layoutParams
                    }
                }
            } else if (!mapOfAdsUrl[pos].isNullOrEmpty()) {
                Glide.with(context).load(mapOfAdsUrl[pos])
                    .into(holder.itemView.findViewById<ImageView>(R.id.search_listing_image))
                layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                holder.itemView.layoutParams = layoutParams
            } else {
                layoutParams.height = 0
                holder.itemView.layoutParams =
                    layoutParams
            }
            // Each tap logs an ad_clicked analytics event and then records the click with this
            // position's placement. A missing placement or apiInterface throws inside the try, so
            // only the recording is skipped. The context is cast to HomeActivity on every tap, so
            // taps need the list to be hosted there.
            holder.itemView.findViewById<ImageView>(R.id.search_listing_image).setOnClickListener {
                val placement = placementMap[pos]
                val activity = context as HomeActivity
                FireBaseAnalyticsHandler.logCustomEvent(context,"ad_clicked", Bundle())
                try {
                    AdbutlerUtils.recordClickEvent(
                        placement!!,
                        activity,
                        apiInterface!!,
                        idsList
                    )
                } catch (e: Exception) {
                }
            }
        } else if (holder is ViewHolder) {
            // Positions past the end are skipped. A null entry here is an ad slot bound with the
            // course type, and it is collapsed.
            if (pos < coursesList.size) {
                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.itemView.layoutParams = layoutParams
                val course = coursesList[pos]
                if (course != null) {
                    // The pass/fail icon shows only for courses that have an exam status entry;
                    // otherwise it is hidden.
                    if (this.hashMapForExamStatus != null) {
                        if (hashMapForExamStatus!!.containsKey(course.id)) {
                            holder.itemView.findViewById<ImageView>(R.id.pass_fail_icon).visibility =
                                View.VISIBLE
                            if (hashMapForExamStatus!!.get(course.id).equals("Pass")) {
                                holder.itemView.findViewById<ImageView>(R.id.pass_fail_icon)
                                    .setBackgroundResource(R.drawable.ic_pass_icon)
                            } else {
                                holder.itemView.findViewById<ImageView>(R.id.pass_fail_icon)
                                    .setBackgroundResource(R.drawable.ic_fail_icon)
                            }
                        } else {
                            holder.itemView.findViewById<ImageView>(R.id.pass_fail_icon).visibility =
                                View.GONE
                        }
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.pass_fail_icon).visibility =
                            View.GONE
                    }
                    holder.itemView.findViewById<TextView>(R.id.tvTitle).text = course.name
                    holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = course.author.name
                    holder.itemView.findViewById<TextView>(R.id.tvDetails).text = course.description
                    // The update time is converted by DateTimeUtils from the ISO pattern to the
                    // app's display pattern.
                    val distDate = DateTimeUtils.convertStrDate(
                        course.date_updated,
                        DateFormat.DATE_TIME_FORMAT_ISO,
                        DateFormat.DATE_TIME_FORMAT
                    )
                    holder.itemView.findViewById<TextView>(R.id.tvLastUpdate).text = distDate
                    holder.itemView.findViewById<TextView>(R.id.tvReference).text = course.id
                    holder.itemView.findViewById<RatingBar>(R.id.ratingBar).setRating(course.rating.toFloat())

                    // The download icon is chosen in this order. A scorm URL equal to "NULL" with
                    // is_downloadable "1" hides it. A tapped course not yet in idsList shows the
                    // loader. A downloaded id shows the done icon. A scorm URL other than "NULL"
                    // with is_downloadable "0" shows the download icon. Anything else hides it.
                    if (course.scorm_resources_url != null && course.scorm_resources_url.equals("NULL")
                        && course.is_downloadable.equals("1")
                    ) {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.GONE
                    } else if (indexList.contains(pos) && !idsList.contains(course.id)) {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.download_course)
                            .setBackgroundColor(Color.TRANSPARENT)
                        glideRequests.load(R.drawable.loader)
                            .into(holder.itemView.findViewById<ImageView>(R.id.download_course))
                    } else if (idsList.contains(course.id)) {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.download_course)
                            .setBackgroundColor(Color.TRANSPARENT)
                        glideRequests.load(R.drawable.download_done)
                            .into(holder.itemView.findViewById<ImageView>(R.id.download_course))
                    } else if (course.scorm_resources_url != null && !course.scorm_resources_url.equals("NULL")
                        && course.is_downloadable.equals("0")
                    ) {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.download_course)
                            .setBackgroundColor(Color.TRANSPARENT)
                        glideRequests.load(R.drawable.download)
                            .into(holder.itemView.findViewById<ImageView>(R.id.download_course))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.GONE
                    }
                    // A position in savedList overrides the choice above with the done icon.
                    if (savedList.contains(pos)) {
                        holder.itemView.findViewById<ImageView>(R.id.download_course).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.download_course)
                            .setBackgroundColor(Color.TRANSPARENT)
                        glideRequests.load(R.drawable.download_done)
                            .into(holder.itemView.findViewById<ImageView>(R.id.download_course))
                    }

                    // The cover value gets an "https:" prefix, so a value that starts with "//"
                    // becomes a full https URL.
                    glideRequests.load("https:" + (course.training_cover))
                        .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))
                    // Builds the specialities label from the resource prefix plus the names joined
                    // by " | ": ["A","B"] gives the prefix followed by "A | B". An empty list
                    // leaves only the prefix.
                    var specialitiesList: String = context.getString(R.string.specialities_str)
                    var i = 0
                    if (course.specialties.isNotEmpty()) {
                        for (data in course.specialties) {
                            if (i > 0) {
                                specialitiesList += " | "
                            }
                            specialitiesList += data
                            i++
                        }
                    }
                    holder.itemView.findViewById<TextView>(R.id.tvSpeciality).text = specialitiesList

                    // An online tap on a course not yet downloaded adds pos to indexList, tells
                    // the listener, and redraws so the loader appears. An offline tap only shows a
                    // toast. setIndexForDownloaded later removes pos.
                    holder.itemView.findViewById<ImageView>(R.id.download_course)
                        .setOnClickListener {
                            if (DataHolder.isInternetConnected) {
                                if (!idsList.contains(course.id)) {
                                    indexList.add(pos)
                                    recyclerViewClickListener?.itemClicked(pos)
                                    notifyDataSetChanged()
                                }
                            } else {
                                val msg = context.getString(R.string.please_check_internet_connection)
                                customToast(msg, context)
                            }
                        }

                    // A row tap reports the adapter position, which counts ad slots, and whether
                    // the course id is already in idsList.
                    holder.itemView.setOnClickListener {
                        if (idsList.contains(course.id))
                            recyclerViewClickListenerForCourse?.courseClicked(pos, true)
                        else
                            recyclerViewClickListenerForCourse?.courseClicked(pos, false)
                    }

                    // Premium and free badges are set only when the course has codes.
                    if (course.codes != null) {
                        var isFreeCourse = false
                        // The free flag comes from the first council of the global profile. A null
                        // profile or an empty councils list throws, is caught, and leaves the flag
                        // false.
                        try {
                            isFreeCourse = DataHolder.profileData!!.councils[0].showFreeIcon
                        } catch (e: Exception) {

                        }
                        val packageData = premiumPackageHelper.getPremiumPackages(course)

                        // Premium packages add a golden border, unless the free flag is set, and a
                        // horizontal list of packages whose item taps are only printed. With no
                        // packages, the free banner shows only when the flag is set.
                        if (packageData.isNotEmpty()) {
                            if (!isFreeCourse) {
                                holder.itemView.findViewById<LinearLayout>(R.id.mainView).background =
                                    context.getDrawable(R.drawable.golden_border)
                            }
                            holder.itemView.findViewById<LinearLayout>(R.id.packageView).visibility =
                                View.VISIBLE
                            var manager = LinearLayoutManager(context)
                            manager.orientation = RecyclerView.HORIZONTAL
                            holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).layoutManager =
                                manager
                            holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).itemAnimator =
                                DefaultItemAnimator()
                            val adapter = PremiumPackageAdapter(
                                packageData,
                                context, object : RecyclerViewClickListener {
                                    override fun itemClicked(position: Int) {
                                        println(position)
                                    }
                                })
                            holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).adapter =
                                adapter
                        } else if (isFreeCourse) {
                            holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility =
                                View.GONE
                        }
                    }
                } else {
                    val emptyLayoutParams = holder.itemView.layoutParams
                    emptyLayoutParams.height = 0
                    holder.itemView.layoutParams = emptyLayoutParams
                }
            }
        } else if (holder is WebinarViewHolder) {
            // Only a non-null entry is bound as an event. An empty list or a null slot collapses
            // the row in the else branch.
            if (coursesList != null && coursesList.size > 0 && coursesList.get(pos) != null) {
                val liveEventData = coursesList.get(pos)
                val id = liveEventData!!.id.toString()
                if (mMap != null) {
                    // An already registered event hides Register.
                    if (mMap!!.containsKey(id)) {
                        holder.mRegisterButton.visibility = View.GONE
                    }
                }
                // content_type 4 is labelled as a live event, hides Register and skips the Join
                // check. Every other type is labelled a webinar and goes through checkForJoinNow.
                if (liveEventData.content_type != null && liveEventData.content_type == 4) {
                    holder.mRegisterButton.visibility = View.GONE
                    holder.mLiveEventOrWebinar.text = context.getString(R.string.live_event)
                } else {
                    checkForJoinNow(holder, liveEventData)
                    holder.mLiveEventOrWebinar.text = context.getString(R.string.webinar)
                }
                holder.mGroupName.text = liveEventData.name
                holder.mDescription.text = liveEventData.description
                holder.mDateTime.text = liveEventData.webinar_start_time
                var fulldatefromserver = liveEventData.webinar_start_time

                // The start time is parsed as UTC, formatted in the device zone and parsed back in
                // that zone, so defaultServerDate is the same instant, read out in local fields.
                // The end time is the start plus duration seconds.
                val sdfserver = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                sdfserver.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    val getDate = sdfserver.parse(fulldatefromserver)
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    sdf.timeZone = TimeZone.getDefault()

                    val getDefaultFormat = sdf.format(getDate)
                    val defaultServerDate = sdf.parse(getDefaultFormat)
                    val millis = defaultServerDate.time
                    val duration: Int = liveEventData.duration.toInt()
                    val milliseconds = duration * 1000L
                    val endTime = Date(millis + milliseconds)

                    val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
                    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
                    val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                    val timeFormat1 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                    val date: String = dayFormat.format(defaultServerDate)
                    val month: String = monthFormat.format(defaultServerDate)
                    val mStartTime: String = timeFormat.format(defaultServerDate)
                    val mEndTime: String = timeFormat1.format(endTime)
                    holder.mDay.text = date
                    holder.mMonth.text = month
                    // The "z" pattern adds the device zone's name on the event's date, for example
                    // "EST", after the time range.
                    val currentTimezone = SimpleDateFormat("z").format(defaultServerDate)
                    val finalTimeString = "$mStartTime - $mEndTime $currentTimezone"
                    println("TimeLabel $finalTimeString")
                    holder.mTime.text = finalTimeString
                    // Duration is in seconds; the whole hours go into hours and the leftover
                    // minutes into seconds. 5400 gives 1 hour and 30 minutes, 3600 gives only the
                    // hour text, and 1200 gives only 20 minutes.
                    val seconds = duration % 3600 / 60
                    val hours = duration / 3600
                    var hourstring = ""
                    hourstring =
                        if (hours != 0) if (seconds != 0) "$hours" + " " + context.getString(R.string.hour) + seconds + " " + context.getString(
                            R.string.minutes
                        ) else "$hours" + " " + context.getString(R.string.hour) else "" + seconds + " " + context.getString(
                            R.string.minutes
                        )
                    holder.mDuration.text = hourstring.uppercase(Locale.getDefault())

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Register and Join pass the event entry to ClickListenerHome, and a row tap
                // reports courseClicked with isDownloaded false. The listener is dereferenced with
                // !!, so it must be set before these taps.
                holder.mRegisterButton.setOnClickListener {
                    Log.d("Empty Live Event Data", Gson().toJson(liveEventData))
                    recyclerViewClickListenerForCourse!!.registerClicked(liveEventData)
                }
                holder.itemView.setOnClickListener {
                    recyclerViewClickListenerForCourse!!.courseClicked(
                        pos,
                        false
                    )
                }
                holder.mJoinButton.setOnClickListener {
                    recyclerViewClickListenerForCourse!!.joinNowClicked(liveEventData)
                }
                // Besides the golden border and package list, premium events get a card corner
                // radius of 4dp, converted to pixels for the screen density.
                if (liveEventData.codes != null) {
                    val packageData = premiumPackageHelper.getPremiumPackages(liveEventData)
                    if (packageData.isNotEmpty()) {
                        holder.mainView.background =
                            context.getDrawable(R.drawable.golden_border)
                        holder.mainCard.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                            context.resources.displayMetrics)
                        holder.packageView.visibility =
                            View.VISIBLE
                        var manager = LinearLayoutManager(context)
                        manager.orientation = RecyclerView.HORIZONTAL
                        holder.premiumPackages.layoutManager = manager
                        holder.premiumPackages.itemAnimator = DefaultItemAnimator()
                        val adapter = PremiumPackageAdapter(
                            packageData,
                            context, object : RecyclerViewClickListener {
                                override fun itemClicked(position: Int) {
                                    println(position)
                                }
                            })
                        holder.premiumPackages.adapter = adapter
                    }
                }
            } else {
                // Any exception while collapsing is ignored.
                try {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = 0
                    holder.itemView.layoutParams = layoutParams
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Ad rows keep no cached fields; onBindViewHolder looks up the image view on each bind.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Callback from AdbutlerUtils for one listing request. adsStatus reports a status string,
     * where "NO_ADS" collapses the slot. bannerId delivers the banner id, image URL and placement.
     */
    interface AdDisplayError {
        fun adsStatus(status: String)
        fun bannerId(bannerId: Int, url: String, placement: Placement)
    }

    /**
     * Shows Join only for a registered event (its id is in mMap) while the current time is after
     * the start and before the start plus duration. For a duration of 3600 that is the first hour.
     * Join is never hidden here, and a parse failure changes nothing.
     */
    private fun checkForJoinNow(holder: WebinarViewHolder, dataItem: Course) {
        val goalbalDate = dataItem.webinar_start_time
        val sdfserver = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdfserver.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val getDate = sdfserver.parse(goalbalDate)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.timeZone = TimeZone.getDefault()

            val getDefaultFormat = sdf.format(getDate)
            val defaultServerDate = sdf.parse(getDefaultFormat)
            val millis = defaultServerDate.time
            val duration: Int = dataItem.duration.toInt()
            val milliseconds = duration * 1000L
            val endTime = Date(millis + milliseconds)
            val now = Date()
            if (mMap != null) {
                if (mMap!!.containsKey(dataItem.id.toString())) {
                    if (now.after(defaultServerDate) && now.before(endTime)) {
                        holder.mJoinButton.visibility = View.VISIBLE
                    }
                }
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the screen that hosts the list. courseClicked gets the adapter position and
     * whether the course is downloaded. registerClicked and joinNowClicked get the event entry
     * itself.
     */
    interface ClickListenerHome {
        fun courseClicked(position: Int, isDownloaded: Boolean)
        fun registerClicked(dataItem: Course)
        fun joinNowClicked(dataItem: Course)
    }

    /**
     * Caches the webinar row's views once when the holder is built, so binds reuse the same
     * references.
     */
    class WebinarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mGroupName: TextView
        var mDescription: TextView
        var mDateTime: TextView
        var mRegisterButton: Button
        var mDay: TextView
        var mMonth: TextView
        var mTime: TextView
        var mWebinarItemLayout: RelativeLayout
        var mJoinButton: Button
        var mDuration: TextView
        var mLiveEventOrWebinar: TextView
        var mainView: LinearLayout
        var mainCard: MaterialCardView
        var packageView: LinearLayout
        var premiumPackages: RecyclerView

        init {
            mGroupName = itemView.findViewById(R.id.group_name)
            mDescription = itemView.findViewById(R.id.description_webinar_listing)
            mDateTime = itemView.findViewById(R.id.date_time)
            mRegisterButton = itemView.findViewById(R.id.register_webinar_listing)
            mDay = itemView.findViewById(R.id.day)
            mMonth = itemView.findViewById(R.id.month)
            mTime = itemView.findViewById(R.id.time_listing)
            mWebinarItemLayout = itemView.findViewById(R.id.webinar_item)
            mJoinButton = itemView.findViewById(R.id.join_webinar_listing)
            mDuration = itemView.findViewById(R.id.duration_webinar_listing)
            mLiveEventOrWebinar = itemView.findViewById(R.id.live_event_or_webinar)
            mainView = itemView.findViewById(R.id.mainView)
            mainCard = itemView.findViewById(R.id.mainCard)
            packageView = itemView.findViewById(R.id.packageView)
            premiumPackages = itemView.findViewById(R.id.premiumPackages)
        }
    }

    /**
     * Course rows keep no cached fields; their views are looked up with findViewById on every
     * bind.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {}

    /**
     * Replaces the registered-events map and redraws, so bound webinar rows re-evaluate Register
     * and Join.
     */
    fun setMap(map: HashMap<String, PayloadItem>?) {
        this.mMap = map
        notifyDataSetChanged()
    }

    /**
     * Removes the position from indexList by value, so the next bind no longer shows the loader
     * for it, and then redraws.
     */
    fun setIndexForDownloaded(index: Int) {
        selectedIndex = index
        if (indexList.contains(index)) indexList.remove(index)
        notifyDataSetChanged()
    }

    /**
     * Stores the exam results and redraws only when the list has entries.
     */
    fun updateCourseData(hashMapForExamStatus: HashMap<String, String>) {
        this.hashMapForExamStatus = hashMapForExamStatus
        if(this.coursesList != null && this.coursesList.size > 0) {
            notifyDataSetChanged()
        }
    }
}
