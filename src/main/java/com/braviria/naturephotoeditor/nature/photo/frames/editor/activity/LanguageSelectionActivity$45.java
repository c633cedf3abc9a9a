/*
 * Video lifecycle callback tied to the activity. Its onVideoEnd only calls the base method, so a
 * finished ad video triggers nothing here.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import com.google.android.gms.ads.VideoController;

public class LanguageSelectionActivity$45 extends VideoController.VideoLifecycleCallbacks {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$45(LanguageSelectionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
