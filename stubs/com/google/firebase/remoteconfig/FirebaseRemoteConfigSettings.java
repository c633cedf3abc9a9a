// Stand-in for Firebase Remote Config (firebase-config 21.5.0), whose dependency chain does not resolve here: see README "Stand-ins (stubs/)".
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    /** The stand-in keeps no fetch cache, so the interval has no effect. */
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
