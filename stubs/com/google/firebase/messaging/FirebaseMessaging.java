// Stand-in for Firebase Cloud Messaging (firebase-messaging), whose dependency chain does not resolve here: see README "Stand-ins (stubs/)".
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The registration token is generated locally, one per process. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = "standin-fcm-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
