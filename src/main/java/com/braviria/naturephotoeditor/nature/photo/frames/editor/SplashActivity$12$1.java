/*
 * Click listener for the start button, attached once the countdown in SplashActivity$12 finishes.
 * Each tap calls isDataReady on the splash screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class SplashActivity$12$1 implements View.OnClickListener {
    public final SplashActivity$12 owner;

    public SplashActivity$12$1(SplashActivity$12 this$0) {
        this.owner = this$0;
    }
    @Override
    public void onClick(View view) {
        this.owner.activity.isDataReady();
    }
}
