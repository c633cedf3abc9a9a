/*
 * Click handler that finishes the held LandscapePreview, closing the preview screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LandscapePreview$1 implements android.view.View.OnClickListener{
    public final LandscapePreview activity;

    public LandscapePreview$1(LandscapePreview landscapePreview) {
        this.activity = landscapePreview;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
