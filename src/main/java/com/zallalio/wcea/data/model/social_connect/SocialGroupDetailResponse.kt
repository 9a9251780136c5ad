package com.zallalio.wcea.data.model.social_connect

/**
 * Social group details; code "100" means success, and payload holds a PayloadSocialGroupsDetail
 * in whatever shape Gson gave it.
 */
data class SocialGroupDetailResponse(
    val code: String? = null,
    val message: String? = null,
    val payload: Any? = null
)
