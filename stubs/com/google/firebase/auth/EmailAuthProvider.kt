// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth is served by no registry
// reachable here).
package com.google.firebase.auth

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String) = AuthCredential(email, password)
}
