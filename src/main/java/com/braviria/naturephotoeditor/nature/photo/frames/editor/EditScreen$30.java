/*
 * Click handler that opens an AmbilWarnaDialog seeded with editScreen.currentColor, with
 * EditScreen$30$1 handling the result for the same preview TextView.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditScreen$30 implements View.OnClickListener {
    public final EditScreen editScreen;
    public final TextView textView;

    public EditScreen$30(EditScreen editScreen, TextView textView) {
        this.editScreen = editScreen;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and callback are built on each click, so the starting color always reflects
        // the latest accepted choice.
        new AmbilWarnaDialog(this.editScreen, this.editScreen.currentColor, true, new EditScreen$30$1(this)).show();
    }
}
