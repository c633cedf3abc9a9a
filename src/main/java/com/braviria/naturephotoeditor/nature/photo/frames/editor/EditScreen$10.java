/*
 * Click handler that records an album_clicked analytics event and then opens AlbumActivity from
 * editScreen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class EditScreen$10 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$10(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "album_clicked", "Activity", "EditscreenEdit");
        // The shared analytics instance can be null, and then only the event is skipped; the album
        // still opens.
        if (SplashActivity.mFirebaseAnalytics != null) {
            SplashActivity.mFirebaseAnalytics.logEvent("album_clicked_landscape", bundle);
        }
        this.editScreen.startActivity(new Intent(this.editScreen, AlbumActivity.class));
    }
}
