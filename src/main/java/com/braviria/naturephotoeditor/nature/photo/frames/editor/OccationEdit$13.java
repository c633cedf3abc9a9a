/*
 * Click handler for the filters button. It records an analytics event, calls reoveStickerBorders,
 * opens the filter tool through openFilter and hides blend_layout.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class OccationEdit$13 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$13(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        final Bundle editor_activity_click = NativeAdHelpers.createBundleTwoPairs("content_type",
                "filters_clicked", "Activity", "OccationEdit");
        final FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        // Logging comes first and is optional, since a null analytics field skips it. The three
        // editor calls that follow run on every click.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("filters_clicked_portrait", editor_activity_click);
        }
        this.editor.reoveStickerBorders();
        this.editor.openFilter();
        this.editor.blend_layout.setVisibility(View.GONE);
    }
}
