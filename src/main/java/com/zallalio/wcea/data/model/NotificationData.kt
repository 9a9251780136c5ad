/*
 * Mutable holder for one notification's fields: text, image and icon references, launch URL,
 * priority, lock-screen visibility, time, raw payload and read state. Every field starts empty,
 * zero or false.
 */
package com.zallalio.wcea.data.model

data class NotificationData(

    var notificationID: String = "",
    var title: String = "",
    var body: String = "",
    var bigPicture: String = "",
    var launchURL: String = "",
    var groupMessage: String = "",
    var fromProjectNumber: String = "",
    var rawPayload: String = "",
    var priority: Int = 0,
    var lockScreenVisibility: Int = 0,
    var time: Long = 0,
    var isAlreadyRead: Boolean = false,
    var smallIcon : String = "",
    var largeIcon : String = ""
)
