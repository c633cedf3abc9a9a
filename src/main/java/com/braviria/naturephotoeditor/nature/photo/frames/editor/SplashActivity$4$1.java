/*
 * Full-screen callback attached to each interstitial loaded by SplashActivity$4. It logs shown and
 * show-failed events to Firebase Analytics with a content_type bundle. It clears
 * mInterstitialAdAllFlor when showing fails. Once the ad is dismissed, it requests a fresh
 * interstitial through loadInterstitialAllFlor.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.NativeAdHelpers;

public class SplashActivity$4$1 extends FullScreenContentCallback {
    public final SplashActivity$4 owner;

    public SplashActivity$4$1(SplashActivity$4 this$0) {
        this.owner = this$0;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The field is cleared first so the ad that failed to show is no longer held for display.
        this.owner.activity.mInterstitialAdAllFlor = null;
        String adRequestError = adError.getMessage();
        if (adRequestError != null) {
            Bundle bundle = NativeAdHelpers.createBundle("content_type", adRequestError);
            // mFirebaseAnalytics is a static field that may be null, so every log call is guarded.
            FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("InterstitialAdShowFailed", bundle);
            }

        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = NativeAdHelpers.createBundle("content_type", "InterstitialAdShowSuscessfull");
        FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("InterstitialAdShowSuscessfull", bundle);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissed interstitial cannot be shown again, so a new load is requested to refill the
        // slot.
        this.owner.activity.loadInterstitialAllFlor();
    }
}
