// Stand-in for Firebase Cloud Messaging (firebase-messaging), whose dependency chain does not resolve here: see README "Stand-ins (stubs/)".
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** No push arrives by itself; a test delivers one by calling onMessageReceived. */
public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
