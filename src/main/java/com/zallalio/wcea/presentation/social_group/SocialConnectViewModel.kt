/*
 * Sends a group-join request through SocialUseCase and publishes the outcome on
 * socialConnectGroupJoinResponse, which SocialConnectActivity observes. The request runs on the IO
 * scheduler and the value is set on the main thread. A failure is published as a GroupJoinResponse
 * holding only the error message, so a failed request also emits a value.
 */
package com.zallalio.wcea.presentation.social_group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.data.model.group_join.GroupJoinResponse
import com.zallalio.wcea.domain.SocialUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SocialConnectViewModel @Inject constructor(
    val socialUseCase: SocialUseCase
) : ViewModel() {

    val socialConnectGroupJoinResponse = MutableLiveData<GroupJoinResponse>()

    fun groupJoinAPI(url: String, map: Map<String, String>) {
        socialUseCase.groupJoin(url, map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                socialConnectGroupJoinResponse.value = it
            }, { error ->
                socialConnectGroupJoinResponse.value = GroupJoinResponse(message = error.message)
            })
    }


}
