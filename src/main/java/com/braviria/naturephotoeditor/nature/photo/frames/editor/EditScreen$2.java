/*
 * Click handler that clears sticker borders and toggles the blend panel, so a visible panel
 * becomes GONE.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class EditScreen$2 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$2(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View view) {
        // Borders are cleared on every click, whether the panel is opening or closing.
        this.editScreen.reoveStickerBorders();
        // Any state other than visible, including INVISIBLE, becomes visible.
        this.editScreen.blend_layout.setVisibility(this.editScreen.blend_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
