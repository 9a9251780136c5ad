/*
 * Holds the app's endpoint addresses as compile-time constants in a companion object, so they are
 * read as Urls.NAME without an instance. Some entries are full addresses, while others are paths
 * or file names that callers must join to a host or package folder. UrlUtils copies several of the
 * mobileApp addresses into mutable fields before adding a group id.
 */
package com.zallalio.wcea.utils

class Urls {
    companion object {
        /**
         * Each listing base differs only in its content_type value and optional sort. The trailing
         * "&" lets a caller append key=value pairs without adding a separator.
         */
        const val BASE_URL ="https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=0&"
        const val BASE_URL_ARTICLES =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=2&sort=date_updated-desc&"
        const val BASE_URL_LEARNING_PATH = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=3&sort=date_updated-desc&"
        const val BASE_URL_LEARNING_PATH_FOR_DASHBOARD = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=3&"
        const val BASE_URL_LIVE_EVENTS =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=4&sort=date_updated-desc&"

        const val ENC_COURSES = "https://course-api.learning.example/Prod/learningmodcourse"
      const val ENC_COURSES_MULTIPLE = "https://course-api.learning.example/Prod/learningmodlession"
        const val TEST_ENC = "https://course-gateway.learning.example/Prod/encryptiontest"
        const val EXAM_BASE_URL = "https://api.learning.example"
        /**
         * Unlike the other listing addresses this one is complete: it fixes page=1 and requests
         * two content types through the repeated content_type[] array parameter.
         */
        const val WEBINARS = "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&sort=webinar_start_time-asc&page=1&content_type[]=1&content_type[]=4"
       const val EXTERN_EDUCATION = "https://api.learning.example/mobileApp/externalEducation"
        const val EXTERN_EDUCATION_V2 = "https://api.learning.example/mobileApp/v2_1/education"
        const val EXTERN_EDUCATION_V2_WITH_FAILED_STATUS = "https://api.learning.example/mobileApp/getAllEducationStatus"
        const val ADD_CERTIFICATE = "https://api.learning.example/mobileApp/addCertificateToExternalEducation"
        const val CPD_REPORT = "https://api.learning.example/mobileApp/cpdReport"
        /**
         * Unlike its neighbours this is only a path, and UrlUtils sets the exam-submit field from
         * a full literal address rather than from this constant.
         */
        const val EXAM_SUBMIT = "/mobileApp/courseExamResults"
        const val SAVE_RATING = "https://api.learning.example/mobileApp/courseRating"
        const val SAVE_EVALUATION = "https://api.learning.example/mobileApp/evaluationStatement"
        const val CERT_PATH_FOR_DOC = "https://s3.learning.example/training/certificate/"
        const val CERT_PATH_FOR_IMAGE = "https://c.learning.example/training/certificate/"
        const val getEventEvilStatement = "https://evaluation-api.learning.example/prod/getmyliveeventeval"

        const val BUNDLES =
            "/contentapi/bundles"  // here add no of bundle id to get that specific package of bundle
        /**
         * These relative paths begin with "/". The two forgot paths end in "?", so the caller's
         * query string follows directly.
         */
        const val FORGET_URL = "/p/v1/forgotPassword?"
        const val FORGET_USERNAME_URL = "/p/v1/forgotUser?"
        const val COURSES = "/courses?ajax=true"

        const val CUSTOM_TOKEN = "/p/firebase/authenticate/v2/token"
        const val CONTACT_PROFILE = "/api/v2/me"
        /**
         * This path and the two SCORM file paths have no leading slash, so whatever they are
         * joined to must supply the separator.
         */
        const val FIRST_TIME_LOGIN =  "api/v2/me/all"
        const val ACCEPT_TERMS = "/api/v1/councils/accept/terms?source=mobile"
        const val IMSMANIFEST_FILE = "/imsmanifest.xml"
        const val INDEX_LAUNCHER_FILE = "scormdriver/indexAPI.html"
        const val INDEX_TYPE_FILE_PATH = "scormcontent/index.html"

        // for get course api
        const val GET_COURSE_URL =
            "https://course-gateway.learning.example/Prod/learningcourse"


        const val validateSecretCode = "https://api.learning.example/mobileApp/validateSecretCode"

        const val SOCIAL_API_BASE_URL = "http://social.learning.example/api/v1.0/"


    }
}
