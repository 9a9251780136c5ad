/*
 * SimpleDateFormat patterns; the ISO pattern treats T and Z as literal characters.
 */
package com.zallalio.wcea.utils

class DateFormat {
    companion object {
        val DATE_TIME_FORMAT_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val DATE_TIME_FORMAT = "dd MMM yyyy"
    }
}
