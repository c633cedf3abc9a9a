/*
 * Video lifecycle callback attached to native ads that contain video; its single override only
 * runs the default end-of-video handling.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.VideoController;

public class ShareFrame$1 extends VideoController.VideoLifecycleCallbacks {
    public final ShareFrame activity;

    public ShareFrame$1(ShareFrame shareFrame) {
        this.activity = shareFrame;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
