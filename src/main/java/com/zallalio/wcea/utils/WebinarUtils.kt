package com.zallalio.wcea.utils

import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.webinar.PayloadItem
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
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val now = Date().time
        return webinars.filter { webinar ->
            val end = try {
                format.parse(webinar.webinar_start_time ?: "")!!.time + (webinar.duration.toLongOrNull() ?: 0L) * 1000
            } catch (e: Exception) {
                null
            }
            end == null || end > now || (registered.containsKey(webinar.id) && pendingWebinars.contains(webinar.id))
        }
    }
}
