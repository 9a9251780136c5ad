/*
 * Syncs the stored signed-in profile with OneSignal push: it reads JSON strings saved in Prefs,
 * logs in by username, opts the push subscription in, and tags the first council and its first
 * group, while logout opts out and ends the session. Nothing happens unless both USER_DATA and
 * PROFILE_DATA are stored.
 */
package com.zallalio.wcea.one_signal

import com.google.gson.Gson
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.utils.Extras
import com.onesignal.OneSignal
import com.pixplicity.easyprefs.library.Prefs

class UpdateOneSignalDataHelper {
    companion object {
        fun updateOneSignal() {
            val userData = Prefs.getString(Extras.USER_DATA, null)
            if (userData != null) {
                val profileData = Prefs.getString(Extras.PROFILE_DATA, null)
                if (profileData != null) {
                    val response = Gson().fromJson(profileData, ProfileResponse::class.java)
                    OneSignal.login(response.wceaUsername)
                    OneSignal.User.pushSubscription.optIn()
                    // Only the first council is used; with none, no tags are sent, and the group
                    // tag is added only when that council has a group.
                    if (response.councils.isNotEmpty()) {
                        val tags = mapOf(Pair("organisation", response.councils[0].councilLastName))
                            .toMutableMap()
                        if (response.councils[0].groups.isNotEmpty()) {
                            tags["group"] = response.councils[0].groups[0].groupName
                        }
                        OneSignal.User.addTags(tags)
                    }
                }
            }
        }

        fun logout() {
            OneSignal.User.pushSubscription.optOut()
            OneSignal.logout()
        }
    }
}
