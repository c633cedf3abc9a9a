/*
 * Reward listener that sets both static reward flags on NewFrameAdapter. NewFrameAdapter$6 checks
 * and resets them when the ad closes.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class NewFrameAdapter$5 implements OnUserEarnedRewardListener {
    public NewFrameAdapter$5(NewFrameAdapter adapter) {
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        NewFrameAdapter.rewardEarned = true;
        NewFrameAdapter.rewardEarnedOnce = true;
    }
}
