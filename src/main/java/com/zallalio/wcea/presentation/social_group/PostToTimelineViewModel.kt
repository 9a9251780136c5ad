/*
 * Sends a timeline post through SocialUseCase on the IO scheduler and publishes the outcome on the
 * main thread through writeToTimeLineResponse. A success passes the server response unchanged. A
 * failure becomes a WriteToTimelineResponse that holds only the error's message, so observers
 * receive one type for both outcomes.
 */
package com.zallalio.wcea.presentation.social_group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.data.model.write_to_timeline.WriteToTimelineResponse
import com.zallalio.wcea.domain.SocialUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PostToTimelineViewModel @Inject constructor(val socialUseCase: SocialUseCase) : ViewModel() {
    val writeToTimeLineResponse = MutableLiveData<WriteToTimelineResponse>()

    fun createPost(
        url: String,
        map: HashMap<String, RequestBody>, filePart: MultipartBody.Part
    ) {
        // Both callbacks can set value directly because observeOn delivers them on the main
        // thread.
        socialUseCase.createPost(url, map, filePart).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ it ->
                writeToTimeLineResponse.value = it
            }, { error ->
                writeToTimeLineResponse.value = WriteToTimelineResponse(message = error.message)
            })

    }
}
