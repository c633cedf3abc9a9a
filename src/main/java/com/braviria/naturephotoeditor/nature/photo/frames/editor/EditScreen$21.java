/*
 * Reward listener that sets both static flags on EditScreen to true when the user earns the
 * reward; EditScreen$20 keeps them only if both are still true when the ad closes.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class EditScreen$21 implements OnUserEarnedRewardListener {
    public final EditScreen editScreen;

    public EditScreen$21(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        EditScreen.canRewarded = true;
        EditScreen.rewardVideoComplete = true;
    }
}
