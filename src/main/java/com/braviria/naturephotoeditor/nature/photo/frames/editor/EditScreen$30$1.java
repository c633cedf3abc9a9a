/*
 * Color picker callback: OK stores the chosen color in editScreen.currentColor and applies it to
 * the preview text, while cancel leaves the color alone and only shows a toast.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditScreen$30$1 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final EditScreen$30 listener;

    public EditScreen$30$1(EditScreen$30 listener) {
        this.listener = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.listener.editScreen.currentColor = color;
        // Because the color is stored first, the next picker opened by EditScreen$30 starts from
        // this color.
        this.listener.textView.setTextColor(this.listener.editScreen.currentColor);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Toast.makeText(this.listener.editScreen.getApplicationContext(), "Action canceled!", Toast.LENGTH_SHORT).show();
    }
}
