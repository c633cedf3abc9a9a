/*
 * Dialog button handler that calls the editor's showDialog with its imag2 field, whichever button
 * index is passed.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class OccationEdit$22 implements DialogInterface.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$22(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.editor.showDialog(this.editor.imag2);
    }
}
