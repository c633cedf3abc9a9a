/*
 * Click handler for the stickers button that logs an analytics event, clears sticker borders,
 * opens the sticker panel and then hides the blend panel.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$12 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$12(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "stickers_clicked", "Activity", "EditscreenEdit");
        // When the shared analytics instance is null the event is dropped, but the panel switch
        // still happens.
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("stickers_clicked_landscape", bundle);
        }
        this.editScreen.reoveStickerBorders();
        this.editScreen.openStickers();
        this.editScreen.blend_layout.setVisibility(View.GONE);
    }
}
