package com.zallalio.wcea.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pixplicity.easyprefs.library.Prefs
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.network.InternetConnectionHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WebinarUtils {

    /**
     * The webinars that have not ended yet (webinar_start_time, UTC "yyyy-MM-dd HH:mm:ss", plus
     * duration seconds), and the ended ones that the user registered for (their id is a key of
     * registered) and whose exam is still pending (their id is in pendingWebinars). A webinar
     * whose time does not parse is kept. The order is unchanged.
     */
    fun excludeExpireWebinars(
        webinars: List<Course>,
        registered: HashMap<String, PayloadItem>,
        pendingWebinars: ArrayList<String>
    ): List<Course> {
        val now = Date().time
        return webinars.filter { webinar ->
            val end = endTime(webinar)
            end == null || end > now || (registered.containsKey(webinar.id) && pendingWebinars.contains(webinar.id))
        }
    }

    /** The end of a webinar in ms: webinar_start_time (UTC) plus duration seconds; null if it does not parse. */
    fun endTime(webinar: Course): Long? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(webinar.webinar_start_time ?: "")!!.time + (webinar.duration.toLongOrNull() ?: 0L) * 1000
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A listing row's registration: while the webinar has not ended, register (the registrants URL,
     * with the LMS group when there is one) with the user's token; after, say it expired.
     */
    fun register(activity: Activity, webinar: Course, register: (token: String, url: String) -> Unit) {
        if (!InternetConnectionHelper.isConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        val end = endTime(webinar)
        if (end == null || Date().time < end) {
            val groupId = Prefs.getString("group_id", "")
            var url = "https://api.learning.example/mobileApp/webinars/courseId/${webinar.id}/registrants"
            if (groupId != null && groupId != "" && groupId != "0") {
                url += "?groupId=$groupId"
            }
            register(Prefs.getString(Extras.USER_DATA, ""), url)
        } else {
            Toast.makeText(activity, activity.getString(R.string.webinar_expired), Toast.LENGTH_LONG).show()
        }
    }

    /** A listing row's join: opens the join URL of the user's registration, if there is one. */
    fun join(activity: Activity, webinar: Course, registered: Map<String, PayloadItem>) {
        val url = registered[webinar.id]?.webinarZoomJoinUrl ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
