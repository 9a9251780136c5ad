/*
 * Holds the string constants for ad configuration. The capitalised values are ad zone names, each
 * with an LMS_ counterpart. Each lower-case value is a preference key that AdbutlerPrefsHandler
 * writes from the profile response.
 */
package com.zallalio.wcea.utils

class ADBUTLER_CONSTANTS {

    companion object{
        /**
         * Zone names stay the same for as long as these constants are unchanged.
         */
        val HOME_PAGE_ZONE="Home_Page"
        val LISTING_ZONE="Listing"
        val COURSE_RATING_ZONE="Course_Rating"
        val COURSE_COMPLETION_ZONE="Course_Completion"

        val LMS_HOME_PAGE_ZONE="LMS_Home_Page"
        val LMS_LISTING_ZONE="LMS_Listing"
        val LMS_COURSE_RATING_ZONE="LMS_Course_Rating"
        val LMS_COURSE_COMPLETION_ZONE="LMS_Course_Completion"

        val HOME_PAGE_LISTING="Home_Page_Listing"
        val LMS_HOME_PAGE_LISTING="LMS_Home_Page_Listing"

        /**
         * Changing any key string below stops values saved under the old key from being read.
         */
        val WCEA_KEYWORDS="wcea_keywords"
        val ZONES="zones"
        val SEARCH_PAGE="search_page"
        val COURSE_COMPLETION_FOR_ADS="course_completion_ads"
        val SHOW_ADS="show_ads"
        val HOME_PAGE_ADS="home_page_ads"
        val COURSE_RATING_ADS="course_rating_ads"
        /**
         * The stored key text differs from the constant's name, so read this preference through
         * the constant.
         */
        val COURSE_RATIO="course_ration"
        val MAX_ADS_PER_DAY="max_ads_per_day"
        val HOME_PAGE_ADS_PERCENTAGE="home_page_ads_percentage"
        val IS_ADVERTING_AVAILABLE="is_advertising_available"
        val MAX_ADS_FOR_LISTING="max_ads_in_listing"


    }

}
