/*
 * Receives a loaded native ad for ExitNewActivity and shows it in the adAtExit container, keeping
 * at most one ad in the activity's nativeAd field.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class ExitNewActivity$5 implements NativeAd.OnNativeAdLoadedListener {

    public final ExitNewActivity activity;

    public ExitNewActivity$5(ExitNewActivity exitNewActivity) {
        activity = exitNewActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad arriving after the screen is destroyed, finishing or being recreated has no view
        // to show it, so it is destroyed instead of stored.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The previous ad is released before the field is overwritten.
        if(activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.adAtExit);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_new_ads_screen1, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clearing old children and the background leaves only the new ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.setBackgroundResource(0);
        frameLayout.addView(adView);
    }
}
