// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (firebase-auth is served
// by no registry reachable here): no such user (ERROR_USER_NOT_FOUND) or another user (ERROR_USER_MISMATCH).
package com.google.firebase.auth

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
