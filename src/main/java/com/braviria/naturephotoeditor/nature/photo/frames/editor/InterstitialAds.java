package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages of the share targets, opened by ShareFrame when the app to share with is missing:
 * the Play Store app, else the web page.
 */
public class InterstitialAds {

    public static void openPlayStorePageFacebook(Activity activity) {
        openStorePage(activity, "com.facebook.katana");
    }

    public static void openPlayStorePageWhatsapp(Activity activity) {
        openStorePage(activity, "com.whatsapp");
    }

    public static void openPlayStorePageTwitter(Activity activity) {
        openStorePage(activity, "com.twitter.android");
    }

    public static void openPlayStorePageInstagram(Activity activity) {
        openStorePage(activity, "com.instagram.android");
    }

    static void openStorePage(Activity activity, String pkg) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
