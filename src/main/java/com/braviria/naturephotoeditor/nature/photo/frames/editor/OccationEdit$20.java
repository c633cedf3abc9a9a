/*
 * Earned-reward listener that sets both static flags, canRewarded and rewardVideoComplete, to
 * true. OccationEdit$19 reads them when the ad closes to decide whether to call withoutMark.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class OccationEdit$20 implements OnUserEarnedRewardListener {
    public final OccationEdit editor;

    public OccationEdit$20(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onUserEarnedReward(@NonNull final RewardItem rewardItem) {
        OccationEdit.canRewarded = true;
        OccationEdit.rewardVideoComplete = true;
    }
}
