/*
 * Dialog button handler whose onClick is empty. It keeps a reference to the editor but takes no
 * action when pressed.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class OccationEdit$31 implements DialogInterface.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$31(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
