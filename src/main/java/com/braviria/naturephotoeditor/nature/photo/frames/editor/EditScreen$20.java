/*
 * Full-screen callback for the rewarded ad that drops editScreen's ad reference once the ad is
 * dismissed or fails to show.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class EditScreen$20 extends FullScreenContentCallback {
    public final EditScreen editScreen;

    public EditScreen$20(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both static flags survive only when EditScreen$21 set both to true; if either is false,
        // both are reset, so a dismissal without a reward grants nothing.
        if (!EditScreen.rewardVideoComplete || !EditScreen.canRewarded) {
            EditScreen.rewardVideoComplete = false;
            EditScreen.canRewarded = false;
        }
        this.editScreen.mRewardedVideoAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.editScreen.mRewardedVideoAd = null;
    }

    /**
     * Nothing needs to happen when the ad appears.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
