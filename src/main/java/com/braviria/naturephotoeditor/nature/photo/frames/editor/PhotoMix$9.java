/*
 * Click handler that shows the blend panel, which the fore and back handlers hide again before
 * opening the picture dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class PhotoMix$9 implements View.OnClickListener {
    public final PhotoMix activity;

    public PhotoMix$9(PhotoMix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blend_layout.setVisibility(View.VISIBLE);
    }
}
