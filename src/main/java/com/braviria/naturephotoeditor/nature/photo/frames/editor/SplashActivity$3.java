/*
 * Load callback for a rewarded ad that keeps the splash's mRewardedAdAll in step with the latest
 * load result. A successful load stores the ad and a failure stores null, so a null field means no
 * rewarded ad is ready.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class SplashActivity$3 extends RewardedAdLoadCallback {
    public final SplashActivity activity;

    public SplashActivity$3(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.activity.mRewardedAdAll = null;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        this.activity.mRewardedAdAll = rewardedAd;
    }
}
