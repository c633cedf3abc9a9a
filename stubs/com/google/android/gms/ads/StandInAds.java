// Stand-in for the Google Mobile Ads SDK (AdMob), not served here: see README "Stand-ins (stubs/)".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Shared behaviour of the ad stand-ins (not part of the real SDK): every answer is posted on the
 * main looper, as the SDK delivers its callbacks there.
 */
public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAds() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Loads succeed with a non-empty unit id and fail as an invalid request with an empty one. */
    public static <T> void answerLoad(String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(invalidRequest());
                }
            }
        });
    }

    public static LoadAdError invalidRequest() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id.", DOMAIN);
    }

    /** A full-screen ad is shown and at once dismissed; a rewarded one grants its reward between. */
    public static void show(final FullScreenContentCallback callback, final OnUserEarnedRewardListener rewardListener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem() {
                        @Override
                        public int getAmount() {
                            return 1;
                        }

                        @Override
                        public String getType() {
                            return "reward";
                        }
                    });
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
