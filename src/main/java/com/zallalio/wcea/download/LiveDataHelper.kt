/*
 * Process-wide holder for the latest DownloadPercentage. Writers on any thread call
 * updateDownloadPercentage, observers subscribe through observePercentage, and the single instance
 * comes from the synchronized getInstance.
 */
package com.zallalio.wcea.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LiveDataHelper private constructor() {

    private val downloadPercent = MediatorLiveData<DownloadPercentage>()


    fun observePercentage(): LiveData<DownloadPercentage> {
        return downloadPercent

    }

    fun updateDownloadPercentage(isCourse:Boolean,fileName: String, percentage: Int) {
        val downloadPercentage =
            DownloadPercentage(
                isCourse = isCourse,
                fileName = fileName,
                percentage = percentage
            )
        // postValue hands the value to the main thread, so several updates posted before it runs
        // reach observers as only the last one.
        downloadPercent.postValue(downloadPercentage)
    }

    companion object {
        private var liveDataHelper: LiveDataHelper? = null
        @Synchronized
        fun getInstance(): LiveDataHelper {
            if (liveDataHelper == null) {
                liveDataHelper = LiveDataHelper()
            }
            return liveDataHelper!!
        }
    }
}
