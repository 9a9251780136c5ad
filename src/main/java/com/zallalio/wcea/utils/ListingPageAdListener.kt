/*
 * Passes ad-server results for the course listing to a CourseAdapter callback and shows the first
 * banner in a given ImageView. The adapter is told the response status on every call. Only a
 * "SUCCESS" response leads to banner data being handed over and an image being shown. No tap
 * handling is attached here.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalio.wcea.presentation.main.CourseAdapter
import com.sparklit.adbutler.PlacementResponse
import com.sparklit.adbutler.PlacementResponseListener

class ListingPageAdListener( private val adDisplayError: CourseAdapter.AdDisplayError,val imageView: ImageView,
                             private val context: Activity) : PlacementResponseListener {
    override fun error(throwable: Throwable) {

    }

    override fun success(response: PlacementResponse) {
        println("CallResponseWithStatus " + response.status)
        // The status is reported before the SUCCESS check, so the adapter also sees failed
        // statuses.
        adDisplayError.adsStatus(response.status)
        if (response.status == "SUCCESS") {
            println("status--" + response.status)
            // Each placement's banner id, image URL and the placement itself are passed to the
            // adapter, in response order.
            for (placement1 in response.placements!!) {
                println("bannerId :" + placement1.bannerId)
                adDisplayError.bannerId(placement1.bannerId, placement1.imageUrl, placement1)
                val bannerId = placement1.bannerId
                println("bannerId :" + placement1.bannerId)
            }
            // Only the first placement is loaded into this ImageView, sized to its width and
            // height.
            if (response.placements.size > 0){
                val placement = response.placements.get(0)
                if (placement != null){
                    placement.recordImpression()
                    AdbutlerUtils.updateCount()
                        imageView.visibility = View.VISIBLE
                    try {
                        Glide.with(context).load(
                                placement.imageUrl
                        )
                                .apply(RequestOptions().override(placement.width, placement.height))
                                .into(imageView)
                    }catch (e:Exception){
                    }

                }
            }

        }
    }
}
