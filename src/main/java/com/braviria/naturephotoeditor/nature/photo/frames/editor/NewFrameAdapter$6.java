/*
 * Full-screen callback for a rewarded ad shown before a frame opens. On dismissal it settles the
 * static reward flags and reloads the shared "all" ad when that type was shown. It then opens the
 * frame whether or not a reward was earned. If the ad fails to show, it only reloads, and no frame
 * opens.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class NewFrameAdapter$6 extends FullScreenContentCallback {
    public final NewFrameAdapter adapter;
    public final NewFrameBean frameBean;
    public final NewFrameAdapter$StringViewHolder holder;
    public final int position;
    public final String rewardType;
    public final String subCategory;

    public NewFrameAdapter$6(NewFrameAdapter adapter, String rewardType, String subCategory, NewFrameAdapter$StringViewHolder holder, int position, NewFrameBean frameBean) {
        this.adapter = adapter;
        this.rewardType = rewardType;
        this.subCategory = subCategory;
        this.holder = holder;
        this.position = position;
        this.frameBean = frameBean;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both flags stay true only if both were set by the reward listener; otherwise both are
        // cleared together.
        if (!NewFrameAdapter.rewardEarnedOnce || !NewFrameAdapter.rewardEarned) {
            NewFrameAdapter.rewardEarnedOnce = false;
            NewFrameAdapter.rewardEarned = false;
        }
        // The used ad reference is cleared before a new one is loaded into SplashActivity.sObj,
        // which must be non-null here.
        if (this.rewardType.equals("all")) {
            SplashActivity splashActivity = SplashActivity.sObj;
            splashActivity.mRewardedAdAll = null;
            splashActivity.loadRewardAllFlor();
        }
        this.adapter.openFrame(this.subCategory, this.holder, this.position, this.frameBean);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.rewardType.equals("all")) {
            SplashActivity splashActivity = SplashActivity.sObj;
            splashActivity.mRewardedAdAll = null;
            splashActivity.loadRewardAllFlor();
        }
    }
}
