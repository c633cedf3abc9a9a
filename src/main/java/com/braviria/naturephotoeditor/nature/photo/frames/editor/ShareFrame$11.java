/*
 * Receives a loaded native ad for the share screen and shows it in the adAtShare container, so the
 * activity holds at most one live ad at a time.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ShareFrame$11 implements NativeAd.OnNativeAdLoadedListener {
    public final ShareFrame activity;

    public ShareFrame$11(ShareFrame shareFrame) {
        this.activity = shareFrame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd NativeAd) {
        // An ad arriving after the activity is gone is destroyed to avoid a leak.
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            NativeAd.destroy();
            return;
        }
        // The previous ad is destroyed before the field is replaced, so only one ad stays alive
        // when a second load completes.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = NativeAd;
        FrameLayout frameLayout = this.activity.findViewById(R.id.adAtShare);
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_up, null);
        this.activity.populateNativeAdView(NativeAd, adView);
        // The children and the background are cleared first so the container shows only the new ad
        // view, whatever placeholder it held before.
        frameLayout.removeAllViews();
        frameLayout.setBackgroundResource(0);
        frameLayout.addView(adView);
    }
}
