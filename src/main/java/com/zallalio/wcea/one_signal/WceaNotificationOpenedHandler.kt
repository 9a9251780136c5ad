/*
 * Handles a tap on a OneSignal notification by parsing the notification's JSON into a
 * NotificationData, marking it unread and stamping it with the open time. It then starts
 * SplashActivity with that data re-serialized as an extra. Parsing and launch errors are caught
 * and printed, so nothing is thrown back to OneSignal.
 */
package com.zallalio.wcea.one_signal

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.presentation.splash.SplashActivity
import com.zallalio.wcea.utils.Extras
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

class WceaNotificationOpenedHandler(val context: Context): OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        try {
            // A null result or notification makes the safe-call chain end in null, and toString()
            // then gives the text "null".
            val jsonObject = result?.notification?.toJSONObject().toString()
            println("Notification data when opened = $jsonObject")

            try {
                val type = object : TypeToken<NotificationData>() {}.type
                val notificationData: NotificationData = Gson().fromJson(jsonObject, type)
                // These values override whatever the payload carried before the data is
                // re-serialized.
                notificationData.isAlreadyRead = false
                notificationData.time = System.currentTimeMillis()
                val notificationDataStringToPut = Gson().toJson(notificationData)

                val intentToLaunch = Intent(context, SplashActivity::class.java)
                intentToLaunch.putExtra(Extras.NOTIFICATION_DATA, notificationDataStringToPut)
                // The flag is required because the context may not be an Activity.
                intentToLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intentToLaunch)

            }catch (ex: java.lang.Exception){
                println("Notification open error = " + ex.message + "\n" + ex.stackTraceToString())
                ex.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
