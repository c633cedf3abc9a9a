/*
 * Load callback for the interstitial stored in mInterstitialAdAllFlor. Both outcomes set
 * intAllFlor to true and update the field: it holds the ad on success and null on failure. Each
 * outcome is logged to Firebase Analytics when the static analytics instance is non-null. A loaded
 * ad is given a SplashActivity$4$1 callback for its show and dismiss events.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class SplashActivity$4 extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashActivity$4(SplashActivity this$0) {
        this.activity = this$0;
    }
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.activity.intAllFlor = true;
        this.activity.mInterstitialAdAllFlor = null;
        String adRequestError = loadAdError.getMessage();
        // A failure is logged only when its message is non-null, and that message text becomes the
        // content_type value.
        if (adRequestError != null) {
            Bundle bundle = NativeAdHelpers.createBundle("content_type", adRequestError);
            FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("InterstitialAdLoadFiled", bundle);
            }
        }
    }

    @Override
    public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
        this.activity.intAllFlor = true;
        this.activity.mInterstitialAdAllFlor = interstitialAd;
        Bundle bundle = NativeAdHelpers.createBundle("content_type", "InterstitialAdLoadSuscessfull");
        FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("InterstitialAdLoadSuscessfull", bundle);
        }
        // The callback is attached when the ad loads, so it is in place before any screen shows
        // the ad.
        interstitialAd.setFullScreenContentCallback(new SplashActivity$4$1(this));
    }
}
