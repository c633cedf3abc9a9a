/*
 * Text watcher that keeps a label mirroring an input field and shows a button only while the
 * watched text is non-empty.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class OccationEdit$27 implements TextWatcher {
    public final OccationEdit editor;
    public final ImageButton button;
    public final TextView label;
    public final EditText input;

    public OccationEdit$27(final OccationEdit editor, final ImageButton button, final TextView label, final EditText input) {
        this.editor = editor;
        this.button = button;
        this.label = label;
        this.input = input;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Any non-empty text, even a single space, shows the button. An empty text hides it with
        // INVISIBLE, which keeps its layout space.
        if (charSequence.length() > 0) {
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.INVISIBLE);
        }
        // Copies the input's full current text, not only the changed range, so after each edit the
        // label shows the whole string. For example, typing "b" after "a" sets "ab".
        this.label.setText(this.input.getText().toString());
    }
}
