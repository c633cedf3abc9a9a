/*
 * Completion listener passed to Mobile Ads initialization. onInitializationComplete ignores the
 * status, so nothing in the splash waits on or reacts to the result.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashActivity$2 implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public SplashActivity$2(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
