/*
 * Click handler for the borders button that logs an analytics event, clears sticker borders, opens
 * the borders panel and finally hides the blend panel.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$13 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$13(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "borders_clicked", "Activity", "EditscreenEdit");
        // A null analytics instance skips only the logging; the borders panel still opens.
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("borders_clicked_landscape", bundle);
        }
        this.editScreen.reoveStickerBorders();
        this.editScreen.openBorders();
        this.editScreen.blend_layout.setVisibility(View.GONE);
    }
}
