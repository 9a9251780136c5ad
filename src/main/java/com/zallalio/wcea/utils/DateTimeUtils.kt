/*
 * Date helpers built on SimpleDateFormat and Calendar, using the device's default time zone and
 * locale.
 */
package com.zallalio.wcea.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateTimeUtils {

    companion object {

        /**
         * Throws ParseException when dateStr does not match fromFormat.
         */
        fun convertStrDate(dateStr: String, fromFormat: String, toFormat: String): String {
            val sdf = SimpleDateFormat(fromFormat)
            val date = sdf.parse(dateStr)
            return SimpleDateFormat(toFormat).format(date)
        }

    fun getYearFirstDate(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_YEAR] = 1
        val firstDate = cal.time
        return firstDate
    }

    fun getYearEndDate(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_YEAR] = 1
        // Reading the time makes Calendar recompute its fields, so the maximum day count (365 or
        // 366) is taken for the current year. The current time of day is kept.
        cal.time
        cal[Calendar.DAY_OF_YEAR] = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        val endDate = cal.time
        return endDate
    }
    }
}
