// Stand-in for Firebase Auth, not served here: see README "Stand-ins (stubs/)".
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
