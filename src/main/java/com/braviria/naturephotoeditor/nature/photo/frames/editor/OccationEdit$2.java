/*
 * Click handler for the blend button. It logs an analytics event, calls reoveStickerBorders, then
 * toggles blend_layout between shown and hidden.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class OccationEdit$2 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$2(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        final Bundle editor_activity_click = NativeAdHelpers.createBundleTwoPairs("content_type",
                "blend_clicked", "Activity", "OccationEdit");
        final FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("blend_clicked_portrait", editor_activity_click);
        }
        this.editor.reoveStickerBorders();
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the click shows
        // the panel. The next click hides it with GONE. The other tool buttons always force it to
        // GONE.
        if (this.editor.blend_layout.getVisibility() == View.VISIBLE) {
            this.editor.blend_layout.setVisibility(View.GONE);
        } else {
            this.editor.blend_layout.setVisibility(View.VISIBLE);
        }
    }
}
