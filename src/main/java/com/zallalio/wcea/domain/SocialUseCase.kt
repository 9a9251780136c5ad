/*
 * Passes social group and timeline requests to SocialConnectRepository, returning its Singles
 * unchanged.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.group_join.GroupJoinResponse
import com.zallalio.wcea.data.model.write_to_timeline.WriteToTimelineResponse
import com.zallalio.wcea.data.repository.SocialConnectRepository
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SocialUseCase @Inject constructor(val socialConnectRepository: SocialConnectRepository) {

    /**
     * Hands url and the string map through unchanged; no keys are added or checked here.
     */
    fun groupJoin(url: String, map: Map<String, String>): Single<GroupJoinResponse> {
        return socialConnectRepository.groupJoin(url, map)
    }

    /**
     * Text fields go in map as RequestBody parts and the single file goes in filePart, forming one
     * multipart request.
     */
    fun createPost(url: String, map: HashMap<String, RequestBody>, filePart: MultipartBody.Part): Single<WriteToTimelineResponse> {
        return socialConnectRepository.createPost(url, map, filePart)
    }

}
