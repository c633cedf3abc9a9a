/*
 * Video lifecycle callback for ExitNewActivity whose onVideoEnd only defers to the base
 * implementation and adds no behavior.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import com.google.android.gms.ads.VideoController;

public class ExitNewActivity$7 extends VideoController.VideoLifecycleCallbacks{
    public final ExitNewActivity activity;

    public ExitNewActivity$7(ExitNewActivity exitNewActivity) {
        activity = exitNewActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
