/*
 * Click handler that forwards to editScreen.withMark and adds no checks of its own.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class EditScreen$17 implements View.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$17(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(View v) {
        this.editScreen.withMark();
    }
}
