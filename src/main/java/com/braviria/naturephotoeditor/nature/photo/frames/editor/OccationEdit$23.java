/*
 * Dialog button handler that only dismisses the dialog it is attached to. It changes no editor
 * state.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class OccationEdit$23 implements DialogInterface.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$23(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
