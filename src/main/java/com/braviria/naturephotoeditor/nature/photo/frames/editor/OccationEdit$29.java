/*
 * Click handler that opens a color picker seeded with the editor's currentColor and hands the
 * result to OccationEdit$29$1.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OccationEdit$29 implements View.OnClickListener {
    public final OccationEdit editor;
    /**
     * Text view that is recolored when the picker returns OK.
     */
    public final TextView textView;

    public OccationEdit$29(final OccationEdit editor, final TextView textView) {
        this.editor = editor;
        this.textView = textView;
    }

    @Override
    public void onClick(final View view) {
        new AmbilWarnaDialog(this.editor, this.editor.currentColor, true, new OccationEdit$29$1(this)).show();
    }
}
