/*
 * Mutable holder whose groups list stays null until it is assigned.
 */
package com.zallalio.wcea.data.model.social_connect

class PayloadSocialGroupsDetail{
     var groups: ArrayList<GroupsItem>? = null
}
