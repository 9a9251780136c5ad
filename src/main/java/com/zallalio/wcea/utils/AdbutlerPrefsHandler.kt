/*
 * Copies a profile's advertising settings into preferences through Prefs, using keys from
 * ADBUTLER_CONSTANTS. Both methods follow the same path. They write the keywords, then the
 * advertising config if there is one, then the flags and limits of one council. Last, they parse
 * that council's zone string into a name-to-id map and store it as JSON. The first method always
 * uses the first council, and the second uses the council at the position it is given. Nothing is
 * cleared beforehand, so a key that is skipped in a call keeps its earlier value.
 */
package com.zallalio.wcea.utils

import com.google.gson.Gson
import com.zallalio.wcea.data.model.ProfileResponse
import com.pixplicity.easyprefs.library.Prefs

object AdbutlerPrefsHandler {

    /**
     * A null profile writes nothing.
     */
    fun setPrefsForAdbutler(profileResponse: ProfileResponse?) {
        if (profileResponse != null) {
            val wcea_keywords = profileResponse.wceaKeywords
            Prefs.putString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, wcea_keywords)

            val advertisingConfig = profileResponse.advertisingConfig

            if(advertisingConfig!=null){
                val isAdvertisingAvailable = advertisingConfig.is_advertising_available
                // Both config values are stored as strings, so readers must use the string getter
                // for these keys.
                Prefs.putString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE, isAdvertisingAvailable)

                val maxAdsForListing = advertisingConfig.max_ad_spots
                Prefs.putString(ADBUTLER_CONSTANTS.MAX_ADS_FOR_LISTING, maxAdsForListing)
            }

            val councilList = profileResponse.councils
            // With a null or empty council list, no council key or zone map is written, and the
            // earlier values remain.
            if (councilList != null && councilList.size>0) {
                val council=councilList[0]

                val searchPage = council.searchPage
                // The types used here must match on the reading side: flags are booleans, the
                // ratio is a string, and the daily limit and percentage are ints.
                Prefs.putBoolean(ADBUTLER_CONSTANTS.SEARCH_PAGE, searchPage)

                val homeAds = council.advertisingOnHomepage
                Prefs.putBoolean(ADBUTLER_CONSTANTS.HOME_PAGE_ADS, homeAds)

                val courseRatingAds = council.courseRating
                Prefs.putBoolean(ADBUTLER_CONSTANTS.COURSE_RATING_ADS, courseRatingAds)

                val courseCompletionAds = council.courseCompletion
                Prefs.putBoolean(ADBUTLER_CONSTANTS.COURSE_COMPLETION_FOR_ADS, courseCompletionAds)

                val showAds = council.showAdvertising
                Prefs.putBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, showAds)

                val courseRatio = council.courseRatio
                Prefs.putString(ADBUTLER_CONSTANTS.COURSE_RATIO, courseRatio)

                val maxAdsPerDay = council.maxAdsPerDay
                Prefs.putInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, maxAdsPerDay)

                val homepageAdPercentage = council.homepageAdPercentage
                Prefs.putInt(ADBUTLER_CONSTANTS.HOME_PAGE_ADS_PERCENTAGE, homepageAdPercentage)

                // Zones come as "name:id;name:id"
                val zones = council.zones
                // The map is built fresh on each call, so the stored JSON replaces the whole
                // earlier zone map rather than merging with it.
                val zoneMap=HashMap<String,Int>()
                if(zones!=null){
                    var zoneSplit=zones.split(";")
                    for(i in zoneSplit.indices){
                        // For example, "A:12;B:7" gives the entries "A:12" and "B:7", which become
                        // {A=12, B=7}. An entry such as "A:1:2" keeps id 1, and its extra parts
                        // are ignored.
                        var splitData=zoneSplit[i].split(":")
                        // Only entries with a ':' and an integer id are kept. An empty zones
                        // string, a trailing ';' or a non-numeric id gives entries that are
                        // skipped. A repeated name keeps its last id.
                        val zoneId=splitData.getOrNull(1)?.toIntOrNull() ?: continue
                        zoneMap[splitData[0]]=zoneId
                    }
                   // Gson writes the map as a JSON object of name to number. The key order follows
                   // the HashMap and is not fixed.
                   var zoneMapString=Gson().toJson(zoneMap)
                    println("zonemap  "+zoneMapString)
                    Prefs.putString(ADBUTLER_CONSTANTS.ZONES,zoneMapString)
                }
            }
        }
    }


    /**
     * Same as setPrefsForAdbutler, but with a chosen council. position must be a valid index into
     * councils, because the check for a non-empty list does not bound it.
     */
    fun setPrefsForAdbutlerForCouncilSelected(profileResponse: ProfileResponse?, position: Int) {
        if (profileResponse != null) {
            val wcea_keywords = profileResponse.wceaKeywords
            Prefs.putString(ADBUTLER_CONSTANTS.WCEA_KEYWORDS, wcea_keywords)

            val advertisingConfig = profileResponse.advertisingConfig

            if(advertisingConfig!=null){
                val isAdvertisingAvailable = advertisingConfig.is_advertising_available
                Prefs.putString(ADBUTLER_CONSTANTS.IS_ADVERTING_AVAILABLE, isAdvertisingAvailable)

                val maxAdsForListing = advertisingConfig.max_ad_spots
                Prefs.putString(ADBUTLER_CONSTANTS.MAX_ADS_FOR_LISTING, maxAdsForListing)
            }

            val councilList = profileResponse.councils
            if (councilList != null && councilList.size>0) {
                val council=councilList[position]
                val searchPage = council.searchPage
                Prefs.putBoolean(ADBUTLER_CONSTANTS.SEARCH_PAGE, searchPage)

                val homeAds = council.advertisingOnHomepage
                Prefs.putBoolean(ADBUTLER_CONSTANTS.HOME_PAGE_ADS, homeAds)

                val courseRatingAds = council.courseRating
                Prefs.putBoolean(ADBUTLER_CONSTANTS.COURSE_RATING_ADS, courseRatingAds)

                val courseCompletionAds = council.courseCompletion
                Prefs.putBoolean(ADBUTLER_CONSTANTS.COURSE_COMPLETION_FOR_ADS, courseCompletionAds)

                val showAds = council.showAdvertising
                Prefs.putBoolean(ADBUTLER_CONSTANTS.SHOW_ADS, showAds)

                val courseRatio = council.courseRatio
                Prefs.putString(ADBUTLER_CONSTANTS.COURSE_RATIO, courseRatio)

                val maxAdsPerDay = council.maxAdsPerDay
                Prefs.putInt(ADBUTLER_CONSTANTS.MAX_ADS_PER_DAY, maxAdsPerDay)

                val homepageAdPercentage = council.homepageAdPercentage
                Prefs.putInt(ADBUTLER_CONSTANTS.HOME_PAGE_ADS_PERCENTAGE, homepageAdPercentage)

                // Zones come as "name:id;name:id"
                val zones = council.zones
                val zoneMap=HashMap<String,Int>()
                // If zones is null, the ZONES preference is not rewritten and keeps its earlier
                // value.
                if(zones!=null){
                    var zoneSplit=zones.split(";")
                    for(i in zoneSplit.indices){
                        var splitData=zoneSplit[i].split(":")
                        // This applies the same entry filtering as setPrefsForAdbutler: entries
                        // without a numeric id are skipped, and a repeated name keeps its last id.
                        val zoneId=splitData.getOrNull(1)?.toIntOrNull() ?: continue
                        zoneMap[splitData[0]]=zoneId
                    }
                    var zoneMapString=Gson().toJson(zoneMap)
                    println("zonemap  "+zoneMapString)
                    Prefs.putString(ADBUTLER_CONSTANTS.ZONES,zoneMapString)

                }
            }
        }
    }

}
