/*
 * Refreshes the stored Firebase ID token in the background by signing in again with the saved
 * username and password, forcing a new token and saving it under Extras.USER_DATA. Outcomes map to
 * WorkManager results, so transient errors retry and missing or rejected credentials fail.
 */
package com.zallalio.wcea.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.zallalio.wcea.utils.Extras
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale

class RefreshTokenWorker(val mContext: Context, workerParams: WorkerParameters) : Worker(mContext, workerParams) {
    override fun doWork(): Result {
        Log.d("RefreshTokenWorker", "do work")
        var username = com.zallalio.wcea.prefs.Prefs.getUserName(mContext)
        val password = com.zallalio.wcea.prefs.Prefs.getPassword(mContext)

        // Usernames without a domain sign in under the default mail domain
        if (!username!!.contains("@")) {
            username = "$username@mail.example"
        }

        if (password != null) {
            return try {
                // Tasks.await blocks this worker thread until sign-in finishes and throws if the
                // task fails, which sends control to the catch.
                Tasks.await(FirebaseAuth.getInstance().signInWithEmailAndPassword(username.lowercase(Locale.getDefault()), password))
                val user = FirebaseAuth.getInstance().currentUser ?: return Result.retry()
                // Passing true forces a fresh token from the server rather than a cached one.
                val token = Tasks.await(user.getIdToken(true)).token
                Log.d("RefreshTokenWorker", "success")
                Log.d("Token from Worker", "token refreshed")
                Prefs.putString(Extras.USER_DATA, token!!)
                Result.success()
            } catch (e: Exception) {
                Log.d("RefreshTokenWorker", "fail")
                // Rejected credentials are not retried: repeated wrong passwords lock the account.
                if (e.cause is FirebaseAuthException) Result.failure() else Result.retry()
            }
        } else {
            // With no saved password, a retry could not succeed.
            return Result.failure()
        }
    }
}
