// Stand-in for Firebase Authentication's AuthResult (firebase-auth is served by no registry
// reachable here): the outcome of a sign-in through the FirebaseAuth stand-in.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
