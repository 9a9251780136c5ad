// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is served by no registry
// reachable here): an e-mail and password that FirebaseUser.reauthenticate checks.
package com.google.firebase.auth

class AuthCredential internal constructor(internal val email: String, internal val password: String)
