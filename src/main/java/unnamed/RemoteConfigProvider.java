/*
 * Single-instance Provider whose get calls RemoteConfigComponent.a and then returns null, so
 * callers of get always receive null.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class RemoteConfigProvider implements Provider {
    public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

    private RemoteConfigProvider() {
    }

    @Override
    public final Object get() {
        RemoteConfigComponent.a();
        return null;
    }
}
