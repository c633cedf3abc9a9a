/*
 * Dialog button handler that only dismisses the dialog it was invoked on, whichever button fired
 * it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class EditScreen$24 implements DialogInterface.OnClickListener {
    public final EditScreen editScreen;

    public EditScreen$24(EditScreen editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
