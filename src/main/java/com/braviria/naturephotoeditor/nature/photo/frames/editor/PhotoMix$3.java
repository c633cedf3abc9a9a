/*
 * Click handler that hides the blend panel, sets fromOption to "fore" so the next pick is the
 * foreground, and opens the picture dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class PhotoMix$3 implements View.OnClickListener {
    public final PhotoMix activity;

    public PhotoMix$3(PhotoMix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blend_layout.setVisibility(View.GONE);
        this.activity.fromOption = "fore";
        this.activity.showPicDialog();
    }
}
