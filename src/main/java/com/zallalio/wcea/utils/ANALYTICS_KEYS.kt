/*
 * Holds analytics event names as compile-time string constants.
 */
package com.zallalio.wcea.utils

class ANALYTICS_KEYS {

    companion object {
        // Events
        const val COURSE_FAILED_TO_LOAD = "course_failed_to_load"
    }
}
