/*
 * Runnable that, when executed, calls startSplash on the splash screen it was built with.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class SplashActivity$1 implements Runnable {
    public final SplashActivity activity;

    public SplashActivity$1(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void run() {
        this.activity.startSplash();
    }
}
