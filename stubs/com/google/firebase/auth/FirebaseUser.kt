// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is served by no registry
// reachable here): a user of stubs/data/accounts.json, signed in through the FirebaseAuth stand-in.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(private val auth: FirebaseAuth, private val account: FirebaseAuth.Account) {

    private var token: String? = null
    private var expiresAt = 0L

    val uid: String get() = account.uid

    val email: String get() = account.email

    /** The cached ID token while it is valid, a new one (valid for an hour) when forced or expired. */
    @Synchronized
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        if (forceRefresh || token == null || expiresAt <= now) {
            expiresAt = now + 3600
            token = auth.idToken(account, expiresAt)
        }
        return Tasks.forResult(GetTokenResult(token))
    }

    /** Succeeds when the credential is this user's current e-mail and password. */
    fun reauthenticate(credential: AuthCredential): Task<Void> =
        try {
            if (auth.check(credential.email, credential.password).uid != account.uid) {
                throw FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user.")
            }
            Tasks.forResult(null)
        } catch (e: com.google.firebase.FirebaseException) {
            Tasks.forException(e)
        }

    /** Changes the account's password in memory, for the rest of the run. */
    fun updatePassword(password: String): Task<Void> {
        account.password = password
        return Tasks.forResult(null)
    }
}
