/*
 * Groups three preference key-name constants, each beginning with an underscore.
 */
package com.zallalio.wcea.utils

class EXAM_BUTTON_WEBVIEW_PREFS {
    companion object {
        const val EXAM_ENABLED:String = "_exam_enabled"
        const val SUSPANDED_DATA:String = "_suspanded_data"
        const val CMI_LOCATION:String = "_cmi_location"
    }
}
