/*
 * Sends analytics events to Firebase Analytics through one shared FirebaseAnalytics instance,
 * created lazily and held in a static field. Every logging method first calls getInstance with the
 * caller's Context so that field is set before use. Each then fills a Bundle of string parameters
 * and logs it under a fixed or composed event name. Several methods add the device API level, a
 * network label from Utils and an email normalised by removeSpecialChar, while logCustomEvent
 * reads the stored user name from Prefs instead. All members are static, so callers never
 * construct the class.
 */
package com.zallalio.wcea.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.utils.Utils;

public class FireBaseAnalyticsHandler {

    /**
     * Shared analytics handle; it stays null until the first getInstance call and is then reused
     * by every static method for the life of the process.
     */
    private static FirebaseAnalytics mFireBaseAnalytics = null;
    /**
     * Private parameter keys and event-name parts used only inside this class to build bundles and
     * event names.
     */
    private static final String USER_NAME = "user_name";
    private static final String VERSION_NAME = "version_name";
    private static final String USING_NETWORK = "using_network";
    private static final String FROM_SCREEN = "from_screen";
    private static final String LICENCES_FAIL = "licences_fail";
    private static final String TOKEN_FAIL = "token_fail";
    private static final String LOGIN_FAIL = "login_fail";
    private static final String LOGIN_ERROR = "login_error";
    private static final String INFO = "_info";
    private static final String COURSE_NAME = "course_name";
    private static final String COURSE_URL = "course_url";
    private static final String COURSE_DOWNLOAD_ERROR = "course_download_error";
    /**
     * These three values end in an underscore because they serve two ways: as whole event names in
     * the download start/success/fail methods, and as suffixes after a per-user prefix.
     */
    private static final String COURSE_START = "course_start_";
    private static final String COURSE_SUCCESS = "course_success_";
    private static final String COURSE_FAIL = "course_fail_";
    private static final String COUNTRY = "country";
    private static final String BUNDLE = "bundle";

    /**
     * Public names for callers to use as event names or bundle keys; none of them is referenced
     * inside this class.
     */
    public static final String COURSE_ID = "course_id";
    public static final String FILE_NAME = "file_name";
    public static final String ERROR = "error";

    public static final String TAKE_COURSE_CLICKED = "take_course_btn_clicked";
    public static final String CERTIFICATE_SCREEN = "certificate_screen";
    public static final String CERTIFICATE_DOWNLOAD = "certificate_downloaded";
    public static final String TAKE_EXAM_BUTTON_CLICKED = "take_exam_btn_clicked";
    public static final String TAKE_EVAL_BUTTON_CLICKED = "take_eval_btn_clicked";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOW_MEMORY = "low_memory";
    public static final String INTERNET_ON = "internet_on";
    public static final String NO_INTERNET_CONNECTION = "no_internet_connection";
    public static final String PROFILE_SCREEN = "profile_screen";
    public static final String WALLET_SCREEN = "wallet_screen";
    public static final String LOGOUT_SCREEN = "logout_clicked";

    public static final String TERMS_ACCEPTED_SUCCESS = "terms_accepted_success";
    public static final String TERMS_ACCEPTED_FAILED = "terms_accepted_failed";
    public static final String RESET_PASSWORD_SUCCESS = "reset_password_success";
    public static final String RESET_PASSWORD_FAILED = "reset_password_failed";
    public static final String LOAD_COURSE_IN_WEBVIEW_START = "load_course_in_webview_start";
    public static final String LOAD_COURSE_IN_WEBVIEW_SUCCESS = "load_course_in_webview_success";
    public static final String LOAD_COURSE_IN_WEBVIEW_FAILED = "load_course_in_webview_failed";

    public static final String COURSE_DOWNLOAD_START = "course_url_fetching_start";
    public static final String COURSE_DOWNLOAD_SUCCESS = "course_url_fetching_success";
    public static final String COURSE_DOWNLOAD_FAILED = "course_url_fetching_failed";

    public static final String COURSE_DECRYPTION_START = "course_decryption_start";
    public static final String COURSE_DECRYPTION_SUCCESS = "course_decryption_success";
    public static final String COURSE_DECRYPTION_FAILED = "course_decryption_failed";

    public static final String COURSE_EXTRACTION_START = "course_extraction_start";
    public static final String COURSE_EXTRACTION_SUCCESS = "course_extraction_success";
    public static final String COURSE_EXTRACTION_FAILED = "course_extraction_failed";

    public static final String FILE_DOWNLOAD_START = "file_download_start";
    public static final String FILE_DOWNLOAD_SUCCESS = "file_download_success";
    public static final String FILE_DOWNLOAD_FAILED = "file_download_failed";

    public static final String VIEW_ALL_COURSE_CLICKED = "view_all_course_clicked";
    public static final String VIEW_ALL_WEBINAR_CLICKED = "view_all_webinar_clicked";
    public static final String VIEW_ALL_ARTICLE_CLICKED = "view_all_artcle_clicked";


    public static final String ARTICLE_CLICKED = "article_clicked";
    public static final String COURSE_CLICKED = "course_clicked";
    public static final String WEBINAR_CLICKED = "webinar_clicked";
    public static final String WEBINAR_JOINED = "webinar_joined";
    public static final String ADS_CLICKED = "ad_clicked";
    public static final String SOCIAL_ICON_CLICKED = "social_icon_clicked";

    public static final String EVAL_REQUEST = "evaluation_request";
    public static final String EVAL_SUBMIT_START = "evaluation_submit_start";
    public static final String EVAL_SUBMITTED = "evaluation_submitted_successfully";
    public static final String EVAL_SUBMIT_FAILED = "evaluation_submit_failed";
    public static final String EVAL_SAVED_TO_LOCAL = "evaluation_saved_to_local";
    public static final String EVAL_SUBMITTED_API_AFTER_INTERNET_ON_START = "eval_api_after_internet_on_start";
    public static final String EVAL_SUBMITTED_API_AFTER_INTERNET_ON = "eval_api_after_internet_on_success";
    public static final String EVAL_SUBMITTED_API_AFTER_INTERNET_ON_FAILED = "eval_api_after_internet_on_failed";

    public static final String RATING_REQUEST = "rating_request";
    public static final String RATING_SUBMIT_START = "rating_submit_start";
    public static final String RATING_SUBMITTED = "rating_submitted_successfully";
    public static final String RATING_SUBMIT_FAILED = "rating_submit_failed";
    public static final String RATING_SAVED_TO_LOCAL = "rating_saved_to_local";
    public static final String RATING_SUBMITTED_API_AFTER_INTERNET_ON_START = "rating_api_after_internet_on_start";
    public static final String RATING_SUBMITTED_API_AFTER_INTERNET_ON = "rating_api_after_internet_on_success";
    public static final String RATING_SUBMITTED_API_AFTER_INTERNET_ON_FAILED = "rating_api_after_internet_on_failed";

    public static final String EXAM_REQUEST = "exam_request";
    public static final String EXAM_SUBMIT_START = "exam_submit_start";
    public static final String EXAM_SUBMITTED = "exam_submitted_successfully";
    public static final String EXAM_SUBMIT_FAILED = "exam_submit_failed";
    public static final String EXAM_SAVED_TO_LOCAL = "exam_saved_to_local";
    public static final String EXAM_SUBMITTED_API_AFTER_INTERNET_ON_START = "exam_api_after_internet_on_start";
    public static final String EXAM_SUBMITTED_API_AFTER_INTERNET_ON = "exam_api_after_internet_on_success";
    public static final String EXAM_SUBMITTED_API_AFTER_INTERNET_ON_FAILED = "exam_api_after_internet_on_failed";



    /**
     * Creates the FirebaseAnalytics instance on the first call and enables collection once at that
     * point; later calls return the cached object and ignore the Context passed in.
     */
    public static FirebaseAnalytics getInstance(Context obtainContext) {
        if(mFireBaseAnalytics == null) {
            mFireBaseAnalytics = FirebaseAnalytics.getInstance(obtainContext);
            mFireBaseAnalytics.setAnalyticsCollectionEnabled(true);
            return mFireBaseAnalytics;
        }
        return mFireBaseAnalytics;
    }

    /**
     * Sets a user-level property on the shared instance; calling getInstance first makes sure the
     * field is non-null before it is dereferenced.
     */
    public static void setUserProperty(Context obtainContext,String key, String value){
        getInstance(obtainContext);
        mFireBaseAnalytics.setUserProperty(key,value);
    }

    /**
     * Adds the stored user name to the caller's bundle, sets the same name as the analytics user
     * ID, and logs the event under the caller's name.
     */
    public static void logCustomEvent(Context obtainContext, String eventName, Bundle bundle){
        // Any exception in this block is swallowed without logging, including one from a null
        // bundle or a null stored user name, so the event is simply not sent and the caller
        // carries on.
        try{
            getInstance(obtainContext);
        // The bundle passed in is modified in place, so the caller's Bundle gains a user_name
        // entry after this call.
        bundle.putString(USER_NAME, removeSpecialChar(Prefs.INSTANCE.getUserName(obtainContext)));
        mFireBaseAnalytics.setUserId(removeSpecialChar(Prefs.INSTANCE.getUserName(obtainContext)));
        mFireBaseAnalytics.logEvent(eventName, bundle);
        }catch (Exception e){
        }
    }

    /**
     * Logs an event named after the screen with the _info suffix; for example, screenName "home"
     * produces the event "home_info".
     */
    public static void logCustomEventForCountryAndBundle(Context obtainContext, String screenName, String country , String bundle,String emailId){
        getInstance(obtainContext);
        Bundle bundleForCountryAndOrg=new Bundle();
        bundleForCountryAndOrg.putString(COUNTRY, country);
        bundleForCountryAndOrg.putString(BUNDLE, bundle);
        // emailId is stored exactly as given, without the lower-casing and hyphen replacement the
        // other methods apply.
        bundleForCountryAndOrg.putString(USER_NAME, emailId);
        mFireBaseAnalytics.logEvent(screenName+INFO, bundleForCountryAndOrg);

    }

    /**
     * Logs the given event name with only the course name and URL as parameters, and no user or
     * device data.
     */
    public static void courseFailToLoadEvent(Context obtainContext,String eventNameFail,String courseName,String courseUrl){
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        mFireBaseAnalytics.logEvent(eventNameFail, bundle);
    }

    public static void logCourseFailEventForParticularUser(Context obtainContext, String email, String courseName ,String courseUrl){
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        mFireBaseAnalytics.logEvent(removeSpecialChar(email.toLowerCase()).replaceAll("[^a-z0-9_]", "_")+COURSE_FAIL,bundle);

    }

    /**
     * Takes the same parameters as the method above and builds the event name from the email in
     * the same way; a null email throws here because there is no try block.
     */
    public static void logCourseDownloadForParticularUser(Context obtainContext, String email, String courseName ,String courseUrl){
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        mFireBaseAnalytics.logEvent(removeSpecialChar(email.toLowerCase()).replaceAll("[^a-z0-9_]", "_")+COURSE_FAIL,bundle);

    }

    /**
     * Logs the shared course_fail_ event with user, device and network details plus the download
     * error text, so failures from all users fall under one event name.
     */
    public static void logCourseDownloadFailForParticularUser(Context obtainContext, String email, String courseName ,String courseUrl,String errorDownload){
        // SDK_INT is the device's Android API level; it is stored under version_name as a string,
        // so API 33 becomes "33".
        int mVersion = Build.VERSION.SDK_INT;
        Utils utils = Utils.INSTANCE;
        // The network label is read before getInstance is called; this step only needs the
        // Context, not the analytics field.
        String network = utils.getNetworkClass(obtainContext);
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        // A null email throws a NullPointerException at toLowerCase, and since this method has no
        // try block it reaches the caller.
        bundle.putString(USER_NAME,removeSpecialChar(email.toLowerCase()));
        bundle.putString(VERSION_NAME,""+mVersion);
        bundle.putString(USING_NETWORK,network);
        bundle.putString(COURSE_DOWNLOAD_ERROR,errorDownload);
        mFireBaseAnalytics.logEvent(COURSE_FAIL,bundle);
    }

    /**
     * Same parameters as the fail variant except the error text, logged under course_success_.
     */
    public static void logCourseDownloadSuccessForParticularUser(Context obtainContext, String email, String courseName ,String courseUrl){
        int mVersion = Build.VERSION.SDK_INT;
        Utils utils = Utils.INSTANCE;
        String network = utils.getNetworkClass(obtainContext);
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        bundle.putString(USER_NAME,removeSpecialChar(email.toLowerCase()));
        bundle.putString(VERSION_NAME,""+mVersion);
        bundle.putString(USING_NETWORK,network);
        mFireBaseAnalytics.logEvent(COURSE_SUCCESS,bundle);
    }

    /**
     * Same parameters as the success variant, logged under course_start_ when a course download
     * begins.
     */
    public static void logCourseDownloadStartForParticularUser(Context obtainContext, String email, String courseName ,String courseUrl){
        int mVersion = Build.VERSION.SDK_INT;
        Utils utils = Utils.INSTANCE;
        String network = utils.getNetworkClass(obtainContext);
        getInstance(obtainContext);
        Bundle bundle=new Bundle();
        bundle.putString(COURSE_NAME,courseName);
        bundle.putString(COURSE_URL,courseUrl);
        bundle.putString(USER_NAME,removeSpecialChar(email.toLowerCase()));
        bundle.putString(VERSION_NAME,""+mVersion);
        bundle.putString(USING_NETWORK,network);
        mFireBaseAnalytics.logEvent(COURSE_START,bundle);
    }

    /**
     * Logs a licences_fail event with the user, the API level and the network label.
     */
    public static void licenceAnalytics(Context obtainContext,String email){
        // With a null email nothing is logged at all, not even getInstance is called.
        if (email != null) {

            int mVersion = Build.VERSION.SDK_INT;
            Utils utils = Utils.INSTANCE;
            String network = utils.getNetworkClass(obtainContext);
            getInstance(obtainContext);
            Bundle bundle = new Bundle();
            bundle.putString(USER_NAME, removeSpecialChar(email.toLowerCase()));
            bundle.putString(VERSION_NAME, "" + mVersion);
            bundle.putString(USING_NETWORK, network);
            mFireBaseAnalytics.logEvent(LICENCES_FAIL, bundle);

        }
    }

    /**
     * Logs login_fail with the user, API level, network label and the error message; errorMsg may
     * be null, and putString stores the null as is.
     */
    public static void loginAnalytics(Context obtainContext,String email, String errorMsg){
        try {
            int mVersion = Build.VERSION.SDK_INT;
            String network = Utils.INSTANCE.getNetworkClass(obtainContext);
            getInstance(obtainContext);
            Bundle bundle = new Bundle();
            bundle.putString(USER_NAME, removeSpecialChar(email.toLowerCase()));
            bundle.putString(VERSION_NAME, "" + mVersion);
            bundle.putString(USING_NETWORK, network);
            bundle.putString(LOGIN_ERROR, errorMsg);
            mFireBaseAnalytics.logEvent(LOGIN_FAIL, bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs token_fail with the user, API level, network label and the screen the failure came
     * from, with the same catch-and-print handling as loginAnalytics.
     */
    public static void tokenAnalytics(Context obtainContext, String email, String fromScreen){
        try {
            int mVersion = Build.VERSION.SDK_INT;
            String network = Utils.INSTANCE.getNetworkClass(obtainContext);
            getInstance(obtainContext);
            Bundle bundle = new Bundle();
            bundle.putString(USER_NAME, removeSpecialChar(email.toLowerCase()));
            bundle.putString(VERSION_NAME, "" + mVersion);
            bundle.putString(USING_NETWORK, network);
            bundle.putString(FROM_SCREEN, fromScreen);
            mFireBaseAnalytics.logEvent(TOKEN_FAIL, bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Replaces only hyphens with underscores, so "a-b-c" becomes "a_b_c" and dots or @ signs are
     * left as they are; a null argument throws a NullPointerException.
     */
    public static String removeSpecialChar(String mailId){

        return mailId.replace("-","_");
    }

}
