/*
 * Rewrites the shared, mutable endpoint fields on MobileAppsUrl that other code reads when making
 * requests. Each call first restores every field to its base address and only then, for a real
 * group, appends a groupId query, so calling it again after a group change does not stack
 * suffixes. The id put into the URLs is read from preferences, so it must be stored under group_id
 * before this runs.
 */
package com.zallalio.wcea.utils

import com.zallalio.wcea.utils.MobileAppAPIUrls.MobileAppsUrl
import com.pixplicity.easyprefs.library.Prefs

/**
 * Resets the mobile app endpoints and, for a user in an LMS group, appends the stored group id to them.
 */
object UrlUtils {
    fun changeUrlForLmsUser(groupId: String) {
        // Both an empty id and "0" count as no group, and all nine fields then keep their plain
        // base addresses.
        if (groupId == "" || groupId == "0") {
            MobileAppsUrl.EXTERN_EDUCATION = Urls.EXTERN_EDUCATION
            // EXTERN_EDUCATION_V2 and EXAM_SUBMIT are reset from literals rather than from Urls,
            // so editing those Urls constants does not change them.
            MobileAppsUrl.EXTERN_EDUCATION_V2 = "https://api.learning.example/mobileApp/v2_2/education"
            MobileAppsUrl.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS = Urls.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS
            MobileAppsUrl.ADD_CERTIFICATE = Urls.ADD_CERTIFICATE
            MobileAppsUrl.CPD_REPORT = Urls.CPD_REPORT
            MobileAppsUrl.EXAM_SUBMIT = "https://api.learning.example/mobileApp/courseExamResults"
            MobileAppsUrl.SAVE_RATING = Urls.SAVE_RATING
            MobileAppsUrl.SAVE_EVALUATION = Urls.SAVE_EVALUATION
            MobileAppsUrl.USER_DATA_COUNT = "https://api.learning.example/mobileApp/user/contentType"
        } else {
            MobileAppsUrl.EXTERN_EDUCATION = Urls.EXTERN_EDUCATION
            MobileAppsUrl.EXTERN_EDUCATION_V2 = "https://api.learning.example/mobileApp/v2_2/education"
            MobileAppsUrl.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS = Urls.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS
            MobileAppsUrl.ADD_CERTIFICATE = Urls.ADD_CERTIFICATE
            MobileAppsUrl.CPD_REPORT = Urls.CPD_REPORT
            MobileAppsUrl.EXAM_SUBMIT = "https://api.learning.example/mobileApp/courseExamResults"
            MobileAppsUrl.SAVE_RATING = Urls.SAVE_RATING
            MobileAppsUrl.SAVE_EVALUATION = Urls.SAVE_EVALUATION
            MobileAppsUrl.USER_DATA_COUNT = "https://api.learning.example/mobileApp/user/contentType"
            // The appended value comes from the stored group_id preference, not from the groupId
            // argument, which only picks the branch. With argument "7" and stored "12" this gives
            // .../externalEducation?groupId=12, and with nothing stored the default "" leaves
            // ?groupId= empty. A plain "?" works because none of the reset bases already carries a
            // query.
            MobileAppsUrl.EXTERN_EDUCATION = MobileAppsUrl.EXTERN_EDUCATION + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.EXTERN_EDUCATION_V2 = MobileAppsUrl.EXTERN_EDUCATION_V2 + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS = MobileAppsUrl.EXTERN_EDUCATION_V2_WITH_FAILED_STATUS + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.ADD_CERTIFICATE = MobileAppsUrl.ADD_CERTIFICATE + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.CPD_REPORT = MobileAppsUrl.CPD_REPORT + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.EXAM_SUBMIT = MobileAppsUrl.EXAM_SUBMIT + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.SAVE_RATING = MobileAppsUrl.SAVE_RATING + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.SAVE_EVALUATION = MobileAppsUrl.SAVE_EVALUATION + "?groupId=" + Prefs.getString("group_id", "")
            MobileAppsUrl.USER_DATA_COUNT = MobileAppsUrl.USER_DATA_COUNT + "?groupId=" + Prefs.getString("group_id", "")
        }
    }
}
