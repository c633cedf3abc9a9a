// Stand-in for Firebase App Check, not served here: see README "Stand-ins (stubs/)".
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Tokens are generated locally. */
public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }

    /**
     * Ignores forceRefresh and the stored factory; Firebase gets tokens from that provider and
     * reuses cached ones.
     */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        final String token = "standin-appcheck-" + UUID.randomUUID();
        return Tasks.forResult((AppCheckToken) new AppCheckToken() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
