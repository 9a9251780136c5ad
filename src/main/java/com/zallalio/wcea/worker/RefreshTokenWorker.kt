package com.zallalio.wcea.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.auth.FirebaseAuth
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
            // Sign-in uses the lowercased email, so the stored casing does not matter.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(username.lowercase(Locale.getDefault()), password)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        val user = FirebaseAuth.getInstance().currentUser
                        // Passing true forces a fresh ID token instead of a cached one.
                        user?.getIdToken(true)?.addOnCompleteListener {
                            if (it.isSuccessful) {
                                Log.d("RefreshTokenWorker", "success")
                                val token = it.result?.token
                                Log.d("Token from Worker", "token refreshed")
                                // The refreshed token goes to the easyprefs store under
                                // Extras.USER_DATA.
                                Prefs.putString(Extras.USER_DATA, token!!)
                            } else {
                                Log.d("RefreshTokenWorker", "fail")
                            }
                        }
                    }
                }

            // This returns before the sign-in listeners run, so success only means a password was
            // stored.
            return Result.success()
        } else {
            return Result.failure()
        }
    }
}
