/*
 * Turns one profile into spinner label lists: council names from profileData, and group names for
 * whichever council index is selected.
 */
package com.zallalio.wcea.presentation.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.domain.AuthUseCase
import javax.inject.Inject

class ProfileSetupViewModel @Inject constructor(val authUseCase: AuthUseCase): ViewModel() {
    val profileData: MutableLiveData<ProfileResponse> = MutableLiveData()
    /**
     * Names keep the order of the councils, so spinner position i matches councils[i].
     */
    val councils: LiveData<List<String>> = Transformations.map(profileData) { profileResponse ->
        profileResponse.councils.map { council -> council.councilFirstName }
    }
    val selectedCouncilPosition: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * This re-runs only when selectedCouncilPosition changes, not when profileData changes; for
     * example, setting it to 1 yields the second council's group names.
     */
    val groups: LiveData<List<String>?> = Transformations.map(selectedCouncilPosition) { selectedPosition ->
        profileData.value?.councils?.get(selectedPosition)?.groups?.map { it.groupName }
    }

    val selectedGroupPosition: MutableLiveData<Int> = MutableLiveData(0)
}
