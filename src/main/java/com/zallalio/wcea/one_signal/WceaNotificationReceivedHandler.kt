/*
 * Stores each incoming OneSignal notification through NotificationDao: the notification is
 * serialised to JSON with Gson, read back as NotificationData, marked unread, given the Android
 * notification id as a string and the current time in milliseconds, then inserted.
 */
package com.zallalio.wcea.one_signal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.dao.NotificationDao
import com.zallalio.wcea.data.model.NotificationData
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

public class WceaNotificationReceivedHandler constructor(var notificatioDao: NotificationDao) : INotificationServiceExtension {
    lateinit var notificationDao: NotificationDao

    /**
     * Copies the constructor dao into the lateinit field so it is set before any callback.
     */
    init {
        notificationDao = notificatioDao
    }

    fun WceaNotificationReceivedHandler() {
        notificationDao = notificatioDao
    }

    private fun insertNotification(notificationData: NotificationData) {
        notificationDao.insert(notificationData)

    }

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        println("Notification data from background = ${Gson().toJson(event.notification)}")

        // Any failure in conversion or insert is printed and swallowed, so that notification is
        // not stored.
        try {
            val data = Gson().fromJson<NotificationData>(
                    Gson().toJson(event.notification),
                    object : TypeToken<NotificationData>() {

                    }.type
                )
            data.isAlreadyRead = false
            data.notificationID = event.notification.androidNotificationId.toString()
            data.time = System.currentTimeMillis()
            insertNotification(data)
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }


}
