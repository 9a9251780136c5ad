/*
 * Collects the network endpoint addresses the app calls, as mutable strings in a nested object, so
 * any code can read or reassign them. Entries ending in a slash are bases that take a further path
 * segment.
 */
package com.zallalio.wcea.utils

class MobileAppAPIUrls {
    object MobileAppsUrl{
        var EXTERN_EDUCATION = "https://api.learning-portal.example/mobileApp/externalEducation"
        var EXTERN_EDUCATION_V2 = "https://api.learning-portal.example/mobileApp/v2_2/education"
        var EXTERN_EDUCATION_V2_WITH_FAILED_STATUS = "https://api.learning-portal.example/mobileApp/getAllEducationStatus"

        var ADD_CERTIFICATE = "https://api.learning-portal.example/mobileApp/addCertificateToExternalEducation"
        var CPD_REPORT = "https://api.learning-portal.example/mobileApp/cpdReport"
        var COUNCIL_CATEGORIES = "https://api.learning-portal.example/mobileApp/council/categories/councilId/"
        /**
         * Unlike its neighbours this holds only a path with no host, so it must be joined to one
         * before use.
         */
        var EXAM_SUBMIT = "/mobileApp/courseExamResults"
        var SAVE_RATING = "https://api.learning-portal.example/mobileApp/courseRating"  // student course rating

        var SAVE_EVALUATION = "https://api.learning-portal.example/mobileApp/evaluationStatement"
        var USER_DATA_COUNT = "https://api.learning-portal.example/mobileApp/user/contentType"
        /**
         * Holds the same address as LEARNING_PATH_URL_USER_MODULE, but the two are separate
         * variables, so reassigning one leaves the other unchanged.
         */
        var LEARNING_PATH_URL = "https://api.learning-portal.example/mobileApp/learningPath/id/"  // student learningPath
        /**
         * Extends the getAllEducationStatus path of EXTERN_EDUCATION_V2_WITH_FAILED_STATUS with an
         * id/ segment.
         */
        var COURSE_PASS_FAIL_STATUS = "https://api.learning-portal.example/mobileApp/getAllEducationStatus/id/"
        var LEARNING_PATH_URL_USER_MODULE = "https://api.learning-portal.example/mobileApp/learningPath/id/"  // student learningPath

        var LIVE_EVENT_PATH = "https://api.learning-portal.example/mobileApp/user/registration/courseId/"
        var LIVE_EVENT_COMPLETE = "https://api.learning-portal.example/mobileApp/user/completionCourse/courseId/"
        var LIVE_EVENT_USER_ATTENDENCE = "https://api.learning-portal.example/mobileApp/user/attendance/courseId/"

        var GENERATE_CERTIFICATES = "https://api.learning-portal.example/mobileApp/v2_2/getPdfAndImages/"
        /**
         * Points to a different host and port than every other entry here.
         */
        var GENERATE_CERTIFICATES_JPEG = "http://203.0.113.10:8000/convertPdf/"




    }
}
