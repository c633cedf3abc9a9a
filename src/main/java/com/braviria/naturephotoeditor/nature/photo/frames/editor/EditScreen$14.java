/*
 * Click handler for the filters button that logs an analytics event, clears sticker borders, opens
 * the filter panel and then hides the blend panel.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$14 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$14(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "filters_clicked", "Activity", "EditscreenEdit");
        // Logging is skipped when the analytics instance is null, while the filter panel still
        // opens.
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("filters_clicked_landscape", bundle);
        }
        this.editScreen.reoveStickerBorders();
        this.editScreen.openFilter();
        this.editScreen.blend_layout.setVisibility(View.GONE);
    }
}
