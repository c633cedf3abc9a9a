/*
 * Runnable that, when executed, sets intAllFlor to true on the splash screen it holds. This is the
 * same flag SplashActivity$4 sets after any interstitial load result.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class SplashActivity$5 implements Runnable {
    public final SplashActivity activity;

    public SplashActivity$5(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void run() {
        this.activity.intAllFlor = true;
    }
}
