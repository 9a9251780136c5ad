/*
 * Sends social-network requests through ApiInterface. Joining a group posts a field map, and a
 * timeline post is sent as multipart with text parts and one file part.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.group_join.GroupJoinResponse
import com.zallalio.wcea.data.model.write_to_timeline.WriteToTimelineResponse

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SocialConnectRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun groupJoin(url: String, map: Map<String, String>): Single<GroupJoinResponse> {
        return apiInterface.groupJoin(url, map as Map<String?, String?>) as Single<GroupJoinResponse>
    }

    fun createPost(
            url: String,
            map: HashMap<String, RequestBody>,
            filePart: MultipartBody.Part
    ): Single<WriteToTimelineResponse> {
        // The !! turns a null from ApiInterface into a NullPointerException here, before any
        // subscriber sees it.
        return apiInterface.createPost(url, map, filePart)!!
    }
}
