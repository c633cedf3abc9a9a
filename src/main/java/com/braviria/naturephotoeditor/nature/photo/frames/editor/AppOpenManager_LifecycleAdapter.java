/*
 * Routes lifecycle events to an AppOpenManager. Only ON_START is forwarded, as a call to
 * onStart(), and the onAny pass returns early without calling anything.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        // When a logger is present, approveCall("onStart", 1) must also agree, so the logger can
        // block a repeated onStart for the same event.
        if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
            this.appOpenManager.onStart();
        }
    }
}
