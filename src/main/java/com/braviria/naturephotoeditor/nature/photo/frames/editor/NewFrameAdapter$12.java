/*
 * Video lifecycle callback for native ad video; on video end it only calls the superclass.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.VideoController;

public class NewFrameAdapter$12 extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
