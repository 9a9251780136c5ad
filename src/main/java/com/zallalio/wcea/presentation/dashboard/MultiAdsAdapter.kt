/*
 * Shows ad placements as image rows and decides where each tap leads. A tap records the click,
 * logs an analytics event and takes the target URL from the alt text, or from the redirect URL
 * when the alt text is empty. URLs containing "/aja" go to the registered listener. URLs
 * containing "courseid" start a course lookup through apiInterface, and its first result opens a
 * detail screen chosen by content_type. Every other URL has its placeholder tokens filled from
 * saved user data and is opened with ACTION_VIEW. The lookup route needs context to be a
 * BaseActivity, whose loader it shows and hides.
 */
package com.zallalio.wcea.presentation.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.utils.AdbutlerUtils
import com.zallalio.wcea.utils.Extras
import com.sparklit.adbutler.Placement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

/**
 * The context passed in must be an Activity for course taps, since the click path casts it to
 * Activity and then to BaseActivity; idListList holds course ids that detail screens are told are
 * already downloaded.
 */
class MultiAdsAdapter(
   val context: Context,
    val placementList: ArrayList<Placement>?,
    val apiInterface: ApiInterface,
    val idListList:ArrayList<String>
) :
    RecyclerView.Adapter<MultiAdsAdapter.CouncilViewHolder>() {
    /**
     * Only URLs containing "/aja" reach this listener; setItemClickListener and setClickListener
     * both write this one field, so the later call wins.
     */
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    lateinit var v: View

    fun setItemClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder {
        v =
            LayoutInflater.from(context)
                .inflate(R.layout.itemview_multi_ads, parent, false)
        return CouncilViewHolder(v)
    }

    /**
     * The click lambda captures position and reads placementList again at click time.
     */
    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {

        if (placementList != null) {
            holder.council_iv?.let {
                Glide.with(context)
                    .load(placementList[position].imageUrl)
                    .into(it)
            }
        }
        holder.itemView.setOnClickListener {
            // A non-empty altText wins; for example altText "" with redirectUrl
            // ".../x?courseid=12" takes the course route with course id "12".
            val mAdUrl = placementList!![position].altText
            placementList[position].recordClick()
            FireBaseAnalyticsHandler.logCustomEvent(context, "ad_clicked", Bundle())
            // Falls back to 96 when the package manager cannot find this package; the value is
            // appended to the course request.
            val versionCode =
                try {
                    val pInfo =
                        context.packageManager.getPackageInfo(
                            context.packageName,
                            0
                        )
                    pInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    96
                }
            var finalUrl = ""
            if (mAdUrl!!.isEmpty()) {
                finalUrl = placementList[position].redirectUrl
            } else {
                finalUrl = mAdUrl
            }
            // "/aja" is checked first, so a URL containing both "/aja" and "courseid" goes to the
            // listener and not to the lookup.
            if (finalUrl.contains("/aja")) {
                recyclerViewClickListener!!.itemClicked(finalUrl)
            } else {
                if (finalUrl.contains("courseid")) {
                    val finalUrl1 = Uri.parse(finalUrl)
                    // The contains check above matches "courseid" anywhere in the string, but
                    // getQueryParameter reads only a query key of that exact name; when the key is
                    // absent it returns null, and the concatenation below writes it as the text
                    // null.
                    val courseId = finalUrl1.getQueryParameter("courseid")
                    val licence = AdbutlerUtils.getLicences(context)

                    // The licence text follows the course id directly with no separator, then the
                    // device and version code parameters.
                    val url =
                        "https://courses.learning-portal.example/courses?mobile=true&is_mobile_available=true&course[]=" + courseId + licence + "&device=android&version_code=$versionCode"
                    // The cast throws ClassCastException when the adapter was built with a
                    // non-Activity context.
                    getCourseDetail(
                        url,
                        context as Activity,
                        apiInterface,
                        idListList,
                        licence,
                        finalUrl
                    )
                } else {
                    // Placeholders are replaced before the URL is parsed, so the opened link
                    // carries encoded user data.
                    val urlNew: String = checkForUrlParameter(finalUrl,context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(urlNew)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread. A non-empty
     * result opens a detail screen; an empty one opens the original ad URL instead. An error only
     * hides the loader and prints the stack trace, so the user stays on the current screen.
     */
    private fun getCourseDetail(
        url: String,
        context: Activity,
        apiInterface: ApiInterface,
        idListList: ArrayList<String>,
        licence: String,
        redirectUrl: String
    ) {
        // The loader stays visible until a result or an error is delivered.
        val baseActivity = context as BaseActivity
        baseActivity.showLoader()
        apiInterface.getCoursesBasedOnCourseIdForAds(url)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ CourseResultModel ->
                baseActivity.hideLoader()
                // An empty course list makes the ad behave like a plain link, using the URL chosen
                // at click time.
                if (CourseResultModel != null && CourseResultModel.data.coursesP.data.size > 0) {
                    navigateToDtailPage(
                        CourseResultModel,
                        context,
                        licence,
                        idListList,
                        apiInterface
                    )
                } else {
                    // Same placeholder filling and ACTION_VIEW launch as the non-course branch of
                    // the click handler.
                    val urlNew: String = checkForUrlParameter(redirectUrl,context)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(urlNew)
                    context.startActivity(intent)
                }
            }, { e ->
                baseActivity.hideLoader()
                e.printStackTrace()
            })
    }

    /**
     * Only the first course is used. content_type 1 opens the webinar screen, 3 the learning path,
     * 4 the live event; any other value, including null, opens the preview. Every screen gets the
     * course as JSON; the last three also get the licence under MY_BUNDLE.
     */
    private fun navigateToDtailPage(
        CourseResultModel: CourseResultModel?,
        context: Context,
        licence: String,
        idListList: ArrayList<String>?,
        apiInterface: ApiInterface
    ) {
        if (CourseResultModel != null) {
            if (CourseResultModel.data.coursesP.data.size > 0) {
                if (CourseResultModel.data.coursesP.data[0].content_type != null && CourseResultModel.data.coursesP.data[0].content_type == 1) {
                    val intent = Intent()
                    val courseJson = Gson().toJson(CourseResultModel.data.coursesP.data[0])
                    intent.putExtra(Extras.COURSE, courseJson)
                    intent.setClass(context, WebinarDetailActivity::class.java)
                    // Marks the webinar screen as opened from an ad.
                    intent.putExtra("is_from_ads", true)
                    // The webinar map is taken from whichever host activity holds it
                    val activity = context as Activity
                    // The map is serialized from DashBoardActivity or HomeActivity; any other host
                    // sends an empty string.
                    if (activity is DashBoardActivity) {
                        intent.putExtra("map", Gson().toJson(activity.map))
                    } else if (activity is HomeActivity) {
                        intent.putExtra("map", Gson().toJson(activity.map))
                    } else {
                        intent.putExtra("map", "")
                    }
                    context.startActivity(intent)
                } else {
                    if (CourseResultModel.data.coursesP.data[0].content_type != null && CourseResultModel.data.coursesP.data[0].content_type == 3) {
                        val courseId = CourseResultModel.data.coursesP.data[0].id
                        val intent = Intent(context, LearningPathDetailActivity::class.java)
                        // The downloaded flag is put only when the id is in idListList; otherwise
                        // the extra is absent.
                        if (idListList != null) {
                            if (idListList.contains(courseId)) {
                                intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                            }
                        }
                        intent.putExtra(Extras.MY_BUNDLE, licence)
                        // Only the learning path screen also receives the id under "COURSE_ID".
                        intent.putExtra("COURSE_ID", courseId)
                        intent.putExtra("course", Gson().toJson(CourseResultModel.data.coursesP.data[0]))
                        context.startActivity(intent)
                    } else {
                        if (CourseResultModel.data.coursesP.data[0].content_type != null && CourseResultModel.data.coursesP.data[0].content_type == 4) {
                            val courseId = CourseResultModel.data.coursesP.data[0].id
                            val intent = Intent(context, LiveEventDetailActivity::class.java)
                            if (idListList != null) {
                                if (idListList.contains(courseId)) {
                                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                                }
                            }
                            intent.putExtra(Extras.MY_BUNDLE, licence)
                            intent.putExtra("course", Gson().toJson(CourseResultModel.data.coursesP.data[0]))
                            context.startActivity(intent)
                        } else {
                            val courseId = CourseResultModel.data.coursesP.data[0].id
                            val intent = Intent(context, PreviewActivity::class.java)
                            if (idListList != null) {
                                if (idListList.contains(courseId)) {
                                    intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, true)
                                }
                            }
                            intent.putExtra(Extras.MY_BUNDLE, licence)
                            intent.putExtra("course", Gson().toJson(CourseResultModel.data.coursesP.data[0]))
                            context.startActivity(intent)
                        }
                    }
                }

            }
        }
    }

    // Replaces the {placeholder} tokens of the redirect URL with URL-encoded user data
    private fun checkForUrlParameter(redirectUrl: String, context: Context):String {
        // Tokens are replaced in this order: username, Firstname, Lastname, Email,
        // OrganisationCode. Every value is UTF-8 URL-encoded, so "Ann Lee" becomes "Ann+Lee". A
        // token missing from the URL leaves it unchanged.
        var url_after_encoding = redirectUrl
        var encodeuserName: String? = null
        // The username must be stored, because the !! throws when Prefs returns null.
        encodeuserName = URLEncoder.encode(Prefs.getUserName(context)!!.toString(), "UTF-8")
        url_after_encoding =
            url_after_encoding.replace("{wcea_username}", encodeuserName!!)

        var Firstname: String? = null
        // A null first name passes through toString and is inserted as the text null; the last
        // name below behaves the same way.
        Firstname = URLEncoder.encode(Prefs.getFirstName(context).toString(), "UTF-8")
        url_after_encoding =
            url_after_encoding.replace("{Firstname}", Firstname!!)

        var Lastname: String? = null
        Lastname = URLEncoder.encode(Prefs.getLastName(context).toString(), "UTF-8")
        url_after_encoding =
            url_after_encoding.replace("{Lastname}", Lastname!!)

        var username = Prefs.getUserName(context);
        var Email: String? = null
        var email = Prefs.getEmail(context);
        // The email must be stored, because the !! throws when Prefs returns null.
        Email = URLEncoder.encode(email!!, "UTF-8")
        url_after_encoding =
            url_after_encoding.replace("{Email}", Email!!)

        // The organisation code is the councilLastName of the council at
        // DataHolder.selectedPosition. A missing profile or council list yields null, which
        // toString turns into "null". An index outside the councils list throws.
        val selectedPosition = DataHolder.selectedPosition;
        val s = DataHolder.profileData
        var cmName = ""
        cmName = s?.councils?.get(selectedPosition)?.councilLastName.toString()!!
        var OrganisationCode: String? = null
        OrganisationCode = URLEncoder.encode(cmName.toString(), "UTF-8")
        url_after_encoding =
            url_after_encoding.replace("{OrganisationCode}", OrganisationCode!!)

        // Prints the final URL to standard output.
        println("url_after_encoding " + url_after_encoding)

        return url_after_encoding
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    /**
     * The row count equals the number of placements, so placementList must not be null when the
     * list is laid out.
     */
    override fun getItemCount(): Int {
        return placementList!!.size
    }

    inner class CouncilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain council_iv as an ImageView, or the cast throws.
         */
        var council_iv: ImageView? = itemView.findViewById<View>(R.id.council_iv) as ImageView
    }

    /**
     * itemClicked receives the chosen URL as it stands, with no placeholder substitution.
     */
    interface RecyclerViewClickListener {
        fun itemClicked(
            url: String

        )
    }
}
