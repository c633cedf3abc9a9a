/*
 * Click handler that closes the blend panel on editScreen and, only when frameType is 2, also
 * clears sticker borders through reoveStickerBorders.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class EditScreen$1 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$1(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        this.editScreen.blend_layout.setVisibility(View.GONE);
        if (this.editScreen.frameType == 2) {
            this.editScreen.reoveStickerBorders();
        }
    }
}
