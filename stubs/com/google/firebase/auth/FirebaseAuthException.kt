// Stand-in for Firebase Authentication's FirebaseAuthException (firebase-auth is served by no
// registry reachable here): a failed sign-in with Firebase's error code, e.g. ERROR_WRONG_PASSWORD.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
