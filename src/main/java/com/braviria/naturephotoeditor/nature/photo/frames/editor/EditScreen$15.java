/*
 * Click handler for adding text that logs an analytics event, hides the watermark and clears
 * sticker borders, then hands off to EditScreen$15$1 on AsyncTask, which opens the text editor on
 * the UI thread.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$15 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$15(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "addtext_clicked", "Activity", "EditscreenEdit");
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("addtext_clicked_lanscape", bundle);
        }
        // INVISIBLE keeps the watermark's layout space while hidden.
        this.editScreen.water_mark.setVisibility(View.INVISIBLE);
        this.editScreen.reoveStickerBorders();
        // The launch happens later on another thread, so this method returns before
        // LandscapeTextActivity starts.
        AsyncTask.execute(new EditScreen$15$1(this));
    }
}
