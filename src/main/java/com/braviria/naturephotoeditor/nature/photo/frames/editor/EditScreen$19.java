/*
 * Load callback for a rewarded ad: on success it closes the waiting dialog, stores the ad in
 * editScreen.mRewardedVideoAd and shows it at once; on failure it clears the stored ad and closes
 * the dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class EditScreen$19 extends RewardedAdLoadCallback {
    public final EditScreen editScreen;

    public EditScreen$19(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // The same guard as on failure: the dialog must exist and be showing, and the activity
        // must not be finishing.
        if (editScreen.alertDialog != null && editScreen.alertDialog.isShowing() && !editScreen.isFinishing()) {
            editScreen.alertDialog.dismiss();
        }
        editScreen.mRewardedVideoAd = rewardedAd;
        editScreen.showRewardedVideo();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing the reference on failure leaves no ad from an earlier load in place.
        editScreen.mRewardedVideoAd = null;
        if (editScreen.alertDialog != null && editScreen.alertDialog.isShowing() && !editScreen.isFinishing()) {
            editScreen.alertDialog.dismiss();
        }
    }
}
