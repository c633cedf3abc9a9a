/*
 * Handler for the NO button of the delete dialog; it only cancels the dialog and leaves the file
 * and list alone.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class NewFrameAdapter$10 implements DialogInterface.OnClickListener {
    public NewFrameAdapter$10(NewFrameAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
