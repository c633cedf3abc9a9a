/*
 * Click handler for the frames button that logs an analytics event, clears sticker borders, opens
 * the frames panel and hides the blend panel, in that order.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$11 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$11(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "frames_clicked", "Activity", "EditscreenEdit");
        // A null analytics instance only skips logging; the panel steps below still run.
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("frames_clicked_landscape", bundle);
        }
        this.editScreen.reoveStickerBorders();
        this.editScreen.openFrames();
        this.editScreen.blend_layout.setVisibility(View.GONE);
    }
}
