package com.zallalio.wcea.utils

/**
 * The social network: its API (Urls.SOCIAL_API_BASE_URL, the action named last) and the web
 * pages SocialGroupActivity shows. The API calls send API_KEY_TOKEN as "api_key_token"; the
 * plain vals are read from Java through getters.
 */
class SocialConnectConstants {
    companion object {
        const val API_KEY_TOKEN = "social-key-5d21"

        const val USER_ADD = Urls.SOCIAL_API_BASE_URL + "user_add"
        const val USER_AUTHENTICATE = Urls.SOCIAL_API_BASE_URL + "user_authenticate"
        const val USER_INFO = Urls.SOCIAL_API_BASE_URL + "user_details"
        const val GROUP_JOIN = Urls.SOCIAL_API_BASE_URL + "group_join"
        // The key and then "&group_guids[]=<id>" per group are appended.
        const val SOCIAL_GROUP_DETAIL = Urls.SOCIAL_API_BASE_URL + "groups_details?api_key_token="

        private const val SOCIAL_SITE = "http://social.learning.example/"
        val SOCIAL_HOME = SOCIAL_SITE + "home"
        // Where the site lands after a sign-in or a sign-up
        val SOCIAL_REDIRECT_HOME = SOCIAL_SITE + "home"
        val SOCIAL_LOGIN = SOCIAL_SITE + "login"
        val SOCIAL_LOGIN_ACTION = SOCIAL_SITE + "action/user/login"
        // The group's guid is appended.
        val SOCIAL_GROUP_INFO = SOCIAL_SITE + "group/"
    }
}
