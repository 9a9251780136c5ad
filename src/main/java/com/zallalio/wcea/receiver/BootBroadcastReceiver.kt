/*
 * Once the device finishes booting, queues DeleteDecryptedPackageService so the courses directory
 * is wiped in the background.
 */
package com.zallalio.wcea.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zallalio.wcea.services.DeleteDecryptedPackageService

class BootBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Any other action is ignored, and a null context skips the enqueue.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            val serviceIntent = Intent(context, DeleteDecryptedPackageService::class.java)
            context?.let {
                DeleteDecryptedPackageService.enqueueWork(it, serviceIntent)
            }
        }
    }
}
