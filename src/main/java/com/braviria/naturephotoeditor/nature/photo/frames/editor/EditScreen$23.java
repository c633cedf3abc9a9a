/*
 * Dialog button handler that passes editScreen.imag2 to editScreen.showDialog, whatever button
 * index arrives in which.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class EditScreen$23 implements DialogInterface.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$23(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.editScreen.showDialog(this.editScreen.imag2);
    }
}
