// Stand-in for Firebase App Check, not served here: see README "Stand-ins (stubs/)".
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
