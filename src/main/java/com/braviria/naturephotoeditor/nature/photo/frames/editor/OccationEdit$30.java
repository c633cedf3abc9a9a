/*
 * Dialog button handler that checks the input field. When its text is empty it sets an error
 * message on that field; non-empty text triggers no action here.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;
import android.widget.EditText;

public class OccationEdit$30 implements DialogInterface.OnClickListener {
    public final OccationEdit editor;
    public final EditText input;

    public OccationEdit$30(final OccationEdit editor, final EditText input) {
        this.editor = editor;
        this.input = input;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        if (this.input.getText().toString().isEmpty()) {
            this.input.setError("This should not be empty");
        }
    }
}
