/*
 * Runnable that, when executed, asks the splash screen it holds to run isDataReady.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class SplashActivity$10 implements Runnable {
    public final SplashActivity activity;

    public SplashActivity$10(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void run() {
        this.activity.isDataReady();
    }
}
