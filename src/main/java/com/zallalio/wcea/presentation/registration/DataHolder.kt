/*
 * Process-wide mutable state kept in a companion object, so every screen reads and writes the same
 * static values with no locking and no lifecycle; values last until the process ends.
 * ProfileSetupActivity copies profileData from here into its view model. The maps and lists start
 * empty and are shared by reference, so a change made through one caller is seen by every other.
 * Two functions give getter and setter access to isInternetConnected.
 */
package com.zallalio.wcea.presentation.registration

import androidx.lifecycle.MutableLiveData
import com.zallalio.wcea.data.model.Buckets
import com.zallalio.wcea.data.model.CouncilCategories
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse
import com.zallalio.wcea.data.model.webinar.PayloadItem

class DataHolder {
    companion object {
        /**
         * One LiveData instance is shared by every observer, so a value posted from any screen
         * reaches observers registered from any other screen.
         */
        val externalV2MutableLiveData = MutableLiveData<ExternalEducationV2Response>()
        @JvmField
        var showWebinarTab = false
        var selectedPosition: Int = 0
        var showChangePassword: Boolean = false
        var isInternetConnected: Boolean = true
        var fromRegister = "login"
        var filterApplied = false
        @JvmField
        var isSpecialityFilterApplied = false
        var isUploadServiceCalled = false
        var externalEducationData: ExternalEducationV2Response? =
            null         //holding individual external education object
        /**
         * It is never replaced, only mutated, so holders of this reference stay in sync.
         */
        var hashMap: HashMap<String, ArrayList<String>> = HashMap()
        var filterData: FilterData? = null
        var roleString = ""

        var filterMap: HashMap<String, ArrayList<Buckets>> = HashMap()
        @JvmField
        var userDataCountContentType: UserDataCountResponse? = null
        @JvmField
        var profileData: ProfileResponse? = null
        var councilCategories: CouncilCategories? = null
        var courseIdWithCourse: HashMap<String, String> = HashMap()
        var downloadList: ArrayList<String> = ArrayList()
        @JvmField
        var pendingWebinarList: ArrayList<String> = ArrayList()
        @JvmField
        var payloadItemMap: HashMap<String, PayloadItem> = HashMap()

        // The getter and setter forms some callers use for isInternetConnected
        fun getIsInternetConnected() = isInternetConnected

        fun setIsInternetConnected(connected: Boolean) {
            isInternetConnected = connected
        }
    }
}
