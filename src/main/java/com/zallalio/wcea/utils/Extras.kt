package com.zallalio.wcea.utils

class Extras {
    /**
     * Intent-extra keys, EasyPrefs keys and the SESSION_STATUS / MessageEvent values. Each value
     * is a lookup key, so the sender and the reader must use the same string, and no two may be
     * equal. The plain vals are read from Java through getters (Extras.Companion.getCOURSE()), the
     * const ones as fields (Extras.USER_DATA).
     */
    companion object {
        // Intent extras read from Java through getters
        val COURSE = "course"
        val IS_ARTICLE_SELECTED = "is_article_selected"
        val IS_ALREADY_DOWNLOADED = "is_already_downloaded"
        val IS_FROM_LEARNING = "is_from_learning"
        val LEARNING_PATH_ID = "learning_path_id"
        val SHOW_CATEGORY_LABEL = "show_category_label"
        val LEARNING_PATH_COURSE = "learning_path_course"
        val IS_NAVIGATED_FOR_CREATE_USER = "is_navigated_for_create_user"
        val IS_USER_CREATED = "is_user_created"

        // Intent extras
        const val MY_BUNDLE = "my_bundle"
        const val PENDING_WEBINARS = "pending_webinars"
        const val FILTER_MAP = "filter_map"
        const val CONTENT_DATA_COUNT = "content_data_count"
        const val REGISTERED_WEBINAR_RESPONSE = "registered_webinar_response"
        const val IS_REGISTERED_TO_WEBINAR = "is_registered_to_webinar"
        const val PAYLOAD = "payload"
        const val ROLE_FILTER_TEXT = "role_filter_text"
        const val PAGE = "page"
        const val GROUP_DETAIL_RESPONSE = "group_detail_response"
        const val COURSE_NAME = "course_name"
        const val FILTER_COUNT = "filter_count"
        const val IMAGE_URI = "image_uri"
        const val IS_VIEW_ALL_ARTICLES = "is_view_all_articles"
        const val IS_VIEW_ALL_LIVE_EVENTS = "is_view_all_live_events"
        const val IS_VIEW_ALL_LEARNING_PATH = "is_view_all_learning_path"
        const val FILTER_DATA = "filter_data"
        const val FILTER_TYPE = "filter_type"
        const val IS_NOTIFICATION_CLICKED = "is_notification_clicked"
        const val IS_WEBINAR_SELECTED = "is_webinar_selected"
        const val NOTIFICATION_DATA = "notification_data"

        // EasyPrefs keys (GUID is also an intent extra)
        const val USER_DATA = "user_data"
        const val UID = "uid"
        const val GUID = "guid"
        const val PROFILE_DATA = "profile_data"
        const val SESSION_STATUS = "session_status"
        const val COUNCIL_POSITION = "council_position"
        const val LMS_GROUP_INDEX = "lms_group_index"
        const val REFRESH_TO_WEBINARS = "refresh_to_webinars"

        // SESSION_STATUS values
        const val LOGIN_DONE = "login_done"
        const val CHANGE_PASSWORD_DONE = "change_password_done"
        const val TERMS_ACCEPT_DONE = "terms_accept_done"
        const val BLANK = "blank"

        // MessageEvent.status posted by NetworkChangeReceiver
        const val IS_NET_CONNECTED = "is_net_connected"
    }
}
