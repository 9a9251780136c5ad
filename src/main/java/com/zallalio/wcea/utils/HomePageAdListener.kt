/*
 * Shows one ad from an ad-server response in a given ImageView on the dashboard and handles taps
 * on it. On success the first placement is recorded as an impression, the counter is updated, the
 * view is shown, the banner is loaded at the placement's size, and the placement itself goes to
 * the DashboardAdLoadedListener. A tap records a click and logs an analytics event. It then sends
 * the target to search, to a course query, or to an outside viewer, checking in that order. The
 * version code is read from a shared Ref when the tap happens.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.DashboardAdLoadedListener
import com.zallalio.wcea.data.api.ApiInterface
import com.sparklit.adbutler.PlacementResponse
import com.sparklit.adbutler.PlacementResponseListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class HomePageAdListener (val imageView: ImageView, val context: Activity, val adLoadedInterface: DashboardAdLoadedListener,
                          private val versionCode: Ref.IntRef, private val apiInterface: ApiInterface,
                          private val idListList: ArrayList<String>) :
        PlacementResponseListener {
    override fun error(throwable: Throwable) {

        println("")
    }

    override fun success(response: PlacementResponse) {
        println(response.status)

        // Only the first placement is shown; later placements are dropped.
        if (response.placements.size > 0){
            val placement = response.placements.get(0)
            if (placement != null){
                placement.recordImpression()
                AdbutlerUtils.updateCount()
            imageView.visibility = View.VISIBLE

                imageView.setOnClickListener {
                    // This value is logged before the fallback, so the log shows an empty string
                    // whenever the redirect URL ends up being used.
                    var redirectUrl = placement.altText
                    Log.d("Ad Redirect URL", redirectUrl)

                    placement.recordClick()
                    FireBaseAnalyticsHandler.logCustomEvent(context, "ad_clicked", Bundle())
                    if (redirectUrl.isEmpty()){
                        redirectUrl = placement.redirectUrl
                    }
                    // The search keywords are checked before courseid, so a target containing both
                    // "author" and "courseid" opens search. These are plain substring tests, so a
                    // word like "authority" also matches.
                    if (redirectUrl.contains("author") || redirectUrl.contains("description") || redirectUrl.contains("organization")){
                        AdbutlerUtils.gotoSearchPage(redirectUrl,context)
                        return@setOnClickListener
                    }
                    // For ...?courseid=42, the value 42 and the licence string form the course
                    // query sent to getCourseDetail.
                    if (redirectUrl.contains("courseid")){
                        val uri = Uri.parse(redirectUrl)
                        val licences = AdbutlerUtils.getLicences(context)
                        val courseUrl = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + uri.getQueryParameter("courseid") + licences +
                                "&device=android&version_code=${versionCode.element}"

                        AdbutlerUtils.getCourseDetail(courseUrl,context,apiInterface,idListList,licences,redirectUrl)
                        return@setOnClickListener
                    } else {
                        // All remaining targets go through checkForUrlParameter and then open with
                        // an ACTION_VIEW intent.
                        redirectUrl = AdbutlerUtils.checkForUrlParameter(redirectUrl,context)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(redirectUrl)
                        context.startActivity(intent)
                    }
                }
                Glide.with(this.context).load(
                        placement.imageUrl
                )
                        .apply(RequestOptions().override(placement.width, placement.height))
                        .into(imageView)
                // The dashboard listener receives the placement itself, not just a loaded signal.
                adLoadedInterface.adLoadedOnDashboard(placement)

            }
        }
    }
}
