/*
 * Load callback for a rewarded ad. On success it closes the editor's alertDialog, stores the ad in
 * mRewardedVideoAd and calls showRewardedVideo. On failure it clears the stored ad and closes the
 * same dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class OccationEdit$18 extends RewardedAdLoadCallback {
    public final OccationEdit editor;

    public OccationEdit$18(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onAdLoaded(@NonNull final RewardedAd mRewardedVideoAd) {
        if (this.editor.alertDialog != null && this.editor.alertDialog.isShowing() && !this.editor.isFinishing()) {
            this.editor.alertDialog.dismiss();
        }
        // The ad is stored before showRewardedVideo is called, so the editor field already holds
        // this ad at that point.
        this.editor.mRewardedVideoAd = mRewardedVideoAd;
        this.editor.showRewardedVideo();
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        // Clearing the field on failure leaves no older ad referenced.
        this.editor.mRewardedVideoAd = null;
        if (this.editor.alertDialog != null && this.editor.alertDialog.isShowing() && !this.editor.isFinishing()) {
            this.editor.alertDialog.dismiss();
        }
    }
}
