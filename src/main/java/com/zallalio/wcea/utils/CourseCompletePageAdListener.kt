/*
 * Shows one ad from an ad-server response in a given ImageView on the course-complete screen and
 * handles taps on it. When a response arrives, success records an impression, bumps a counter
 * through AdbutlerUtils, reveals the view, loads the banner image and then notifies the
 * AdLoadedInterface. A tap records a click, logs an analytics event, and either hands a course
 * query to AdbutlerUtils or opens the link in an outside viewer. The version code sits in a shared
 * Ref, so the value used is the one present at tap time.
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

class CourseCompletePageAdListener (val imageView: ImageView,val context: Activity,val adLoadedInterface: AdLoadedInterface,
                                    private val versionCode: Ref.IntRef, private val apiInterface: ApiInterface,
                                    private val idListList: ArrayList<String>) :
        PlacementResponseListener {
    override fun error(throwable: Throwable) {

        println("")
    }

    override fun success(response: PlacementResponse) {
        println(response.status)
        // The banner id of each placement is only printed; nothing else reads them here.
        for (placement1 in response.placements!!) {
            val bannerId = placement1.bannerId
            println(bannerId)
        }
        // Only the first placement is displayed; any further placements are ignored.
        if (response.placements.size > 0){
            val placement = response.placements.get(0)
            if (placement != null){
                AdbutlerUtils.updateCount()
                placement.recordImpression()
            imageView.visibility = View.VISIBLE
                imageView.setOnClickListener {
                    placement.recordClick()
                    FireBaseAnalyticsHandler.logCustomEvent(context, "ad_clicked", Bundle())

                    // The alt text takes priority as the tap target; the placement's redirect URL
                    // is used only when the alt text is empty.
                    var redirectUrl = placement.altText
                    if (redirectUrl.isEmpty()){
                        redirectUrl = placement.redirectUrl
                    }
                    // A target such as ...?courseid=42 is handled in the app: 42 and the licence
                    // string are put into the course query, so the tap loads course details
                    // instead of opening a browser.
                    if (redirectUrl.contains("courseid")){
                        val uri = Uri.parse(redirectUrl)
                        val licences = AdbutlerUtils.getLicences(context)
                        val courseUrl = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + uri.getQueryParameter("courseid") + licences +
                                "&device=android&version_code=${versionCode.element}"
                        AdbutlerUtils.getCourseDetail(courseUrl,context,apiInterface,idListList,licences,redirectUrl)
                        return@setOnClickListener
                    } else {
                        // Other targets are passed through checkForUrlParameter first, and the
                        // result is opened with an ACTION_VIEW intent.
                        redirectUrl = AdbutlerUtils.checkForUrlParameter(redirectUrl,context)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(redirectUrl)
                        context.startActivity(intent)
                    }

                }
                println("imageurls" + placement.imageUrl)
                try {
                    // The image is requested at the placement's own width and height, and any
                    // exception thrown while starting the load is caught and printed.
                    Glide.with(this.context).load(
                            placement.imageUrl
                    )
                            .apply(RequestOptions().override(placement.width, placement.height))
                            .into(imageView)
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // Called right after the image request is made, so the image may still be loading.
                adLoadedInterface.adLoaded()

            }
        }
    }
}
