package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Process observer for the app open ad. The ad itself is MyApplication.AppOpenAdManager's job, so
 * onStart hands over to MyApplication.onMoveToForeground (splash and subscriber rules included).
 */
public class AppOpenManager implements LifecycleObserver {
    public final MyApplication myApplication;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        myApplication.onMoveToForeground();
    }
}
