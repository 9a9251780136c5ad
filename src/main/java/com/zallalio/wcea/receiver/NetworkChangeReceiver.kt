/*
 * Reacts to connectivity-change broadcasts. After Dagger injects the profile API and auth use
 * case, every broadcast posts an IS_NET_CONNECTED event with an empty id and records the current
 * state in DataHolder.isInternetConnected. When online, it also logs an analytics event and starts
 * the exam upload. DataHolder.isUploadServiceCalled gates that upload, and nothing here resets it,
 * so it runs at most once per flag lifetime.
 */
package com.zallalio.wcea.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.services.UploadExamService
import com.zallalio.wcea.utils.Extras

import dagger.android.AndroidInjection
import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver @Inject constructor() : DaggerBroadcastReceiver() {
    val TAG = "NetworkChangeReceiver"
    @Inject
    lateinit var profileApiInterface: ProfileApiInterface
    @Inject
    lateinit var authUseCase: AuthUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Injection must happen before the lateinit fields are read below, or accessing them
        // throws.
        AndroidInjection.inject(this, context)
        val event = MessageEvent()
        event.status = Extras.IS_NET_CONNECTED
        event.id = ""
        EventBus.getDefault().post(event)
        if (InternetConnectionHelper.isConnected(context!!)) {
            DataHolder.isInternetConnected = true
            FireBaseAnalyticsHandler.logCustomEvent(context, "internet_on", Bundle())
            if (authUseCase != null && authUseCase != null && !DataHolder.isUploadServiceCalled) {
                Log.d(TAG, "object not null")
                // The flag is set before the upload starts, so broadcasts arriving during the
                // upload skip it.
                DataHolder.isUploadServiceCalled = true
                val uploadExamService = UploadExamService()
                // Dependencies are handed over through setAuthCase before getList, because the
                // service is constructed directly rather than injected.
                uploadExamService.setAuthCase(authUseCase, profileApiInterface)
                uploadExamService.getList(context)
            }
        } else {
            DataHolder.isInternetConnected = false
        }

    }
}
