/*
 * Click handler for the stickers button. It logs one analytics event, then has the editor run
 * reoveStickerBorders and openStickers, and hides blend_layout with GONE.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class OccationEdit$11 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$11(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        final Bundle editor_activity_click = NativeAdHelpers.createBundleTwoPairs("content_type",
                "sickers_clicked", "Activity", "OccationEdit");
        final FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        // The null check means a click before the analytics instance exists still opens stickers.
        // Only the logged event is lost.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("sickers_clicked_portrait", editor_activity_click);
        }
        this.editor.reoveStickerBorders();
        this.editor.openStickers();
        this.editor.blend_layout.setVisibility(View.GONE);
    }
}
