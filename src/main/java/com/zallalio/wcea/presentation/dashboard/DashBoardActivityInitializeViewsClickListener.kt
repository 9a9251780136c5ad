/*
 * Handles webinar list clicks on the dashboard for DashBoardActivity. A tapped course is turned
 * into JSON with Gson and opened in either the live event or the webinar detail screen. Join-now
 * opens the webinar's Zoom link through ACTION_VIEW. Registration is read from the activity's map,
 * which is keyed by course id.
 */
package com.zallalio.wcea.presentation.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.gson.Gson
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.webinars.WebinarAdapterForDashboard
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.utils.Extras

class DashBoardActivityInitializeViewsClickListener(private val activity: DashBoardActivity) :
    WebinarAdapterForDashboard.ClickListener {
    /**
     * Register taps are ignored.
     */
    override fun registerClicked(dataItem: Course?) {}
    override fun clickedItem(dataItem: Course?) {
        // A null dataItem throws here. A content_type of null or any value other than 1 opens the
        // live event screen, and only 1 opens the webinar screen.
        if (dataItem!!.content_type == null || dataItem.content_type != 1) {
            val bundle = Bundle()
            val intent = Intent(activity.applicationContext, LiveEventDetailActivity::class.java)
            val gson = Gson()
            val json = gson.toJson(dataItem)
            intent.putExtra(Extras.COURSE, json)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            val bundle = Bundle()
            val intent = Intent(activity.applicationContext, WebinarDetailActivity::class.java)
            val gson = Gson()
            val json = gson.toJson(dataItem)
            intent.putExtra(Extras.COURSE, json)
            intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, activity.pendingWebinarList)
            // map must be non-null here. If it has an entry for the course id, the user is marked
            // registered and that entry's Zoom join URL is passed as zoom_link.
            if (activity.map!!.containsKey(dataItem.id)) {
                bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, true)
                bundle.putString(
                    "zoom_link",
                    activity.map!!.get(dataItem.id)!!.webinarZoomJoinUrl
                )
            } else {
                bundle.putBoolean(Extras.IS_REGISTERED_TO_WEBINAR, false)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun joinNowClicked(dataItem: Course?) {
        // Needs a non-null course and a map entry for its id; otherwise the !! throws before any
        // intent is built.
        val url = activity.map!!.get(dataItem!!.id)!!.webinarZoomJoinUrl
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(i)
    }
}
