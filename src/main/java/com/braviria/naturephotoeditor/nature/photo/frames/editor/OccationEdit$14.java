/*
 * Click handler for adding text. It logs an analytics event, calls reoveStickerBorders, and hides
 * blend_layout and water_mark. It then hands the activity launch to a background task.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class OccationEdit$14 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$14(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        final Bundle editor_activity_click = NativeAdHelpers.createBundleTwoPairs("content_type",
                "add_text_clicked", "Activity", "OccationEdit");
        final FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("add_text_clicked_portrait", editor_activity_click);
        }
        this.editor.reoveStickerBorders();
        this.editor.blend_layout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the watermark's space in the layout while it is hidden.
        this.editor.water_mark.setVisibility(View.INVISIBLE);
        // AsyncTask.execute runs OccationEdit$14$1 off the main thread, and that task posts the
        // launch back to the UI thread.
        AsyncTask.execute(new OccationEdit$14$1(this));
    }
}
