/*
 * Shows one ad from an ad-server response in a given ImageView on the course-rating screen and
 * handles taps on it. On success the first placement gets an impression and a counter update, the
 * view becomes visible, the banner is loaded at the placement's size, and the AdLoadedInterface is
 * told. Tapping records a click and an analytics event, then routes targets that carry a courseid
 * to a course query through AdbutlerUtils and opens all other links externally. The version code
 * is read from a shared Ref when the tap happens.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.AdLoadedInterface
import com.zallalio.wcea.data.api.ApiInterface
import com.sparklit.adbutler.PlacementResponse
import com.sparklit.adbutler.PlacementResponseListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class CourseRatingAdListener (val imageView: ImageView, val context: Activity, val adLoadedInterface: AdLoadedInterface,
                              private val versionCode: Ref.IntRef, private val apiInterface: ApiInterface,
                              private val idListList: ArrayList<String>) :
        PlacementResponseListener {
    override fun error(throwable: Throwable) {

        println("")
    }

    override fun success(response: PlacementResponse) {
        println(response.status)
        // Every placement's banner id is printed, but only index 0 is used below.
        for (placement in response.placements!!) {
            val bannerId = placement.bannerId
            println(bannerId)
        }
        if (response.placements.size > 0){
            val placement = response.placements.get(0)
            if (placement != null){

                AdbutlerUtils.updateCount()
                placement.recordImpression()
            imageView.visibility = View.VISIBLE
                imageView.setOnClickListener {
                    placement.recordClick()
                    FireBaseAnalyticsHandler.logCustomEvent(context, "ad_clicked", Bundle())

                    // The alt text is the preferred target; an empty alt text falls back to the
                    // placement's redirect URL.
                    var redirectUrl = placement.altText
                    if (redirectUrl.isEmpty()){
                        redirectUrl = placement.redirectUrl
                    }
                    // For a target like ...?courseid=42, the value 42 plus the licence string
                    // build the course query, and the early return keeps the browser branch from
                    // running.
                    if (redirectUrl.contains("courseid")){
                        val uri = Uri.parse(redirectUrl)
                        val licences = AdbutlerUtils.getLicences(context)
                        val courseUrl = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + uri.getQueryParameter("courseid") + licences +
                                "&device=android&version_code=${versionCode.element}"
                        AdbutlerUtils.getCourseDetail(courseUrl,context,apiInterface,idListList,licences,redirectUrl)
                        return@setOnClickListener
                    } else {
                        redirectUrl = AdbutlerUtils.checkForUrlParameter(redirectUrl,context)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(redirectUrl)
                        context.startActivity(intent)
                    }

                }
                println("imageurls" + placement.imageUrl)
                // This image load has no try block, so an exception thrown here leaves success
                // before adLoaded is reached.
                Glide.with(this.context).load(
                        placement.imageUrl
                )
                        .apply(RequestOptions().override(placement.width, placement.height))
                        .into(imageView)
                adLoadedInterface.adLoaded()

            }
        }
    }
}
