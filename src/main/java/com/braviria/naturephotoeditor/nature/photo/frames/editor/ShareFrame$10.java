/*
 * Click handler for the generic share button. It logs an analytics event, then, when a saved image
 * path is present, sends that image with the activity's current share text through a send intent.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import unnamed.NativeAdHelpers;

public class ShareFrame$10 implements View.OnClickListener {
    public final ShareFrame activity;

    public ShareFrame$10(ShareFrame shareFrame) {
        this.activity = shareFrame;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "share_button_clicked", "Activity", "ShareFrame");
        FirebaseAnalytics mFirebaseAnalytics =SplashActivity.mFirebaseAnalytics;
        // The event is skipped when the static analytics instance has not been set.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("share_button_clicked_save", bundle);

        }
        if (this.activity.img != null) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app that covers the image's directory; otherwise getUriForFile
            // throws.
            Uri bmpUri = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", new File(this.activity.img));
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/images");
            // sAux is whichever text was built last: onInit's default, or the one rebuilt by an
            // app-specific share button.
            share.putExtra("android.intent.extra.TEXT", this.activity.sAux);
            share.putExtra("android.intent.extra.STREAM", bmpUri);
            this.activity.startActivity(share);
        }
    }
}
