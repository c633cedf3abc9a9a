/*
 * Color picker result listener. On OK it stores the chosen color and applies it to the text view
 * of OccationEdit$29; on cancel it only shows a toast.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OccationEdit$29$1 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final OccationEdit$29 outer;

    public OccationEdit$29$1(final OccationEdit$29 outer) {
        this.outer = outer;
    }

    @Override
    public void onOk(final AmbilWarnaDialog ambilWarnaDialog, final int currentColor) {
        // Stored first, so the next picker that OccationEdit$29 opens starts from this color.
        this.outer.editor.currentColor = currentColor;
        this.outer.textView.setTextColor(this.outer.editor.currentColor);
    }

    @Override
    public void onCancel(final AmbilWarnaDialog ambilWarnaDialog) {
        Toast.makeText(this.outer.editor.getApplicationContext(), "Action canceled!", Toast.LENGTH_SHORT).show();
    }
}
