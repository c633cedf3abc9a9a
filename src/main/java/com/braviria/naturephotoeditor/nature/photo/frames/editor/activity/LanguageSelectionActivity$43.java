/*
 * Shows a freshly loaded native ad in the activity's fl_adplaceholder container, replacing and
 * destroying any ad the activity held before. If the activity is destroyed, finishing or changing
 * configuration, the new ad is destroyed without being shown.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$43 implements NativeAd.OnNativeAdLoadedListener {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$43(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing() && !this.activity.isChangingConfigurations()) {
            if (this.activity.nativeAd != null) {
                // Released before the field is reassigned, after which the old ad can no longer be
                // reached through the activity.
                this.activity.nativeAd.destroy();
            }
            this.activity.nativeAd = nativeAd;
            FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            this.activity.populateNativeAdView(nativeAd, adView);
            // Clearing first keeps a single ad view when ads load more than once. Background 0
            // then removes the placeholder's background.
            frameLayout.removeAllViews();
            frameLayout.setBackgroundResource(0);
            frameLayout.addView(adView);
            return;
        }
        // The activity is going away, so the loaded ad is not shown
        nativeAd.destroy();
    }
}
