/*
 * Click handler that dismisses the Dialog given at construction; neither the clicked view nor
 * editScreen takes part.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.view.View;

public class EditScreen$25 implements View.OnClickListener {
    public final EditScreen editScreen;
    public final Dialog dialog;

    public EditScreen$25(EditScreen editScreen, Dialog dialog) {
        this.editScreen = editScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
