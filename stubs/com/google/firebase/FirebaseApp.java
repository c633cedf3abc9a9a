// Stand-in for Firebase (firebase-common), not used as served here: see README "Stand-ins (stubs/)".
package com.google.firebase;

import android.content.Context;

/**
 * Holds the application context. Without initializeApp, getInstance takes the running
 * application, as the real SDK is initialised at process start by its content provider.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    return initializeApp(app);
                }
            } catch (ReflectiveOperationException ignored) {
            }
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
