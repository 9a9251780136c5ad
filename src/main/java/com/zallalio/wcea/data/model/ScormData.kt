/*
 * Mutable holder of lesson, session and progress fields; id starts empty and every other field
 * starts null.
 */
package com.zallalio.wcea.data.model

class ScormData {
    var id: String = ""
    var lessonKey: String?   = null
    var sessionKey: String?  = null
    var lastViewed: Int?     = null
    var sessionTime: String? = null

    var progressStatus: String? = null
    var lessonLocation: String? = null
    var suspend_data: String? = null


}//end of class
