package com.zallalio.wcea.data.model.group_join

/**
 * The social network's answer to a group join: code "100" or "102" lets the user into the group,
 * any other code comes with a message.
 */
data class GroupJoinResponse(
    val code: String? = null,
    val message: String? = null
)
