package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdSize;

/**
 * Small helpers shared by many screens: the all-floor interstitial, the adaptive banner size, the
 * "rated" flag and the Play Store page.
 */
public class AppHelper {

    private static final String PREFS = "AppHelper";
    private static final String RATED = "rated";

    /**
     * Shows the all-floor interstitial the splash preloaded, as PreHomeActivity does; when none is
     * ready a new load is started for the next call.
     */
    public static void showInterstitial(Context context) {
        SplashActivity splash = SplashActivity.sObj;
        if (splash == null || !(context instanceof Activity)) return;
        if (splash.mInterstitialAdAllFlor != null) {
            splash.mInterstitialAdAllFlor.show((Activity) context);
        } else {
            splash.loadInterstitialAllFlor();
        }
    }

    /** Anchored adaptive banner as wide as the container (or the screen before layout). */
    public static AdSize getAdaptiveBannerSize(Activity activity, View container) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static boolean isRated(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(RATED, false);
    }

    public static void setRated(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(RATED, true).apply();
    }

    /** This app's store page: the Play Store app, else the web page. */
    public static void openPlayStorePage(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            context.startActivity(intent);
        }
    }

    /** Opens the Rating screen. */
    public static void openRateDialog(Context context) {
        context.startActivity(new Intent(context, Rating.class));
    }
}
