// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth is served by no registry
// reachable here): the ID token made by the FirebaseAuth stand-in.
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
