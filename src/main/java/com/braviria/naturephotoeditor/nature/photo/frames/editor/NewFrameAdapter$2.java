/*
 * Handles a tap on a row's open control. It opens the frame directly while the position is within
 * the free count, and past that it shows a rewarded ad or opens directly depending on the remote
 * rewardMode.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class NewFrameAdapter$2 implements View.OnClickListener {
    public final NewFrameAdapter adapter;
    public final NewFrameBean frameBean;
    public final NewFrameAdapter$StringViewHolder holder;
    public final int position;
    public final String url;

    public NewFrameAdapter$2(NewFrameAdapter adapter, int position, String url, NewFrameAdapter$StringViewHolder holder, NewFrameBean frameBean) {
        this.adapter = adapter;
        this.position = position;
        this.url = url;
        this.holder = holder;
        this.frameBean = frameBean;
    }

    @Override
    public void onClick(View v) {
        String str = CloudDatabase.INSTANCE.freeLimit;
        // If freeLimit is non-null, rewardMode must be non-null as well, and freeLimit must parse
        // as an int, or this line throws.
        if (str != null && CloudDatabase.INSTANCE.rewardMode.equals("true")) {
            this.adapter.freeCount = Integer.parseInt(CloudDatabase.INSTANCE.freeLimit);
        }
        // The check is inclusive: with freeCount 2, positions 0, 1 and 2 are free.
        if (this.position <= this.adapter.freeCount) {
            this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
            return;
        }
        str = CloudDatabase.INSTANCE.rewardMode;
        // When rewardMode is null past the free count, the tap does nothing.
        if (str != null) {
            if (str.equals("true")) {
                NewFrameAdapter.showRewardedAd(this.adapter, this.url, this.holder, this.position, this.frameBean);
            } else {
                this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
            }
        }
    }
}
