/*
 * Holds fixed course-search URLs on one host. Each one asks for mobile-available items and differs
 * by content_type filter and sort. Articles, live events and learning paths sort by date_updated
 * descending. Webinars match content_type 4 or 1. FILTER_ONLY_URL passes course=null.
 */
package com.zallalio.wcea.utils

class ElasticSearchURLs {
    object URLS {
       const val ARTICLES_URL:String = "https://courses.example/courses?mobile=true&is_mobile_available=true&content_type=2&sort=date_updated-desc"
        const val FILTER_ONLY_URL:String = "https://courses.example/courses?mobile=true&is_mobile_available=true&course=null"
        const val COURSES_URL:String = "https://courses.example/courses?mobile=true&is_mobile_available=true&content_type=0"
        const val WEBINARS_URL:String = "https://courses.example/courses?mobile=true&is_mobile_available=true&content_type[]=4&content_type[]=1"
        const val LIVE_EVENTS_URL:String = "https://courses.example/courses?mobile=true&is_mobile_available=true&content_type=4&sort=date_updated-desc"
        const val LEARNINGPATH_URL: String = "https://courses.example/courses?mobile=true&is_mobile_available=true&content_type=3&sort=date_updated-desc"

    }
}
