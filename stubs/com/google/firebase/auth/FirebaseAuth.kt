// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, which no
// registry reachable here serves). It is not the sign-in service: it knows only the accounts in
// stubs/data/accounts.json and hands out ID tokens signed with that file's tokenSecret.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.gson.Gson
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class FirebaseAuth private constructor() {

    internal class Account(
        val uid: String, val email: String, var password: String,
        val username: String?, val displayName: String?, val customToken: String?
    )

    private class Accounts(val tokenSecret: String, val accounts: List<Account>)

    private val data: Accounts = (FirebaseAuth::class.java.getResourceAsStream("/stubs/data/accounts.json")
        ?: error("stubs/data/accounts.json is not on the class path")).reader().use { Gson().fromJson(it, Accounts::class.java) }

    /** The signed-in user, or null before sign-in and after [signOut]. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Succeeds for an account of the data file with this e-mail (any case) and password. */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        try {
            signIn(check(email, password))
        } catch (e: FirebaseException) {
            Tasks.forException(e)
        }

    /** Succeeds only for a token that an account of the data file holds as its customToken. */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val account = data.accounts.firstOrNull { it.customToken == token }
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."))
        return signIn(account)
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(account: Account): Task<AuthResult> {
        val user = FirebaseUser(this, account)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    private val failures = HashMap<String, Int>()

    /**
     * The account with these credentials; an unknown e-mail and a wrong password fail as Firebase's do,
     * and after 5 wrong passwords in a row the account is locked out for the run.
     */
    internal fun check(email: String, password: String): Account {
        val account = data.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.")
        if ((failures[account.uid] ?: 0) >= 5) {
            throw FirebaseTooManyRequestsException("We have blocked all requests from this device due to unusual activity. Try again later.")
        }
        if (account.password != password) {
            failures[account.uid] = (failures[account.uid] ?: 0) + 1
            throw FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        failures.remove(account.uid)
        return account
    }

    /** base64url(json{uid,email,exp}) + "." + base64url(HMAC-SHA256(tokenSecret, first part)), both unpadded. */
    internal fun idToken(account: Account, exp: Long): String {
        val claims = encode(Gson().toJson(linkedMapOf("uid" to account.uid, "email" to account.email, "exp" to exp)).toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(data.tokenSecret.toByteArray(), "HmacSHA256"))
        return claims + "." + encode(mac.doFinal(claims.toByteArray()))
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
