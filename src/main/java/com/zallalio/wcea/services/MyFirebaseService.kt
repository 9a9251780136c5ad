/*
 * Receives refreshed Firebase messaging tokens and logs each one before calling the base class.
 */
package com.zallalio.wcea.services

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseService:FirebaseMessagingService(){
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseService","onNewToken_$token")
        super.onNewToken(token)
    }
}
