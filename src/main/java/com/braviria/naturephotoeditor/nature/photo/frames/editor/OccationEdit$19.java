/*
 * Full-screen callback for the rewarded ad. When the ad closes it decides whether the reward
 * applies, and it releases the ad once the ad closes or fails to show.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class OccationEdit$19 extends FullScreenContentCallback {
    public final OccationEdit editor;

    public OccationEdit$19(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // OccationEdit$20 sets both static flags. withoutMark runs only when both are true;
        // otherwise both are reset to false.
        if (OccationEdit.rewardVideoComplete && OccationEdit.canRewarded) {
            this.editor.withoutMark();
        } else {
            OccationEdit.rewardVideoComplete = false;
            OccationEdit.canRewarded = false;
        }
        // Cleared on close, so another ad must be loaded before the next showing.
        this.editor.mRewardedVideoAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        this.editor.mRewardedVideoAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
