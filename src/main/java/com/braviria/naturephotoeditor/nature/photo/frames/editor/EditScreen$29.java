/*
 * Click handler for the clear button that empties the EditText; any TextWatcher on that field then
 * sees the empty text and can react to it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.EditText;

public class EditScreen$29 implements View.OnClickListener {
    public final EditScreen editScreen;
    public final EditText writeText;

    public EditScreen$29(EditScreen editScreen, EditText editText) {
        this.editScreen = editScreen;
        this.writeText = editText;
    }

    @Override
    public void onClick(View view) {
        this.writeText.setText("");
    }
}
