// Stand-in for Firebase Remote Config (firebase-config 21.5.0), whose dependency chain does not resolve here: see README "Stand-ins (stubs/)".
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();
}
