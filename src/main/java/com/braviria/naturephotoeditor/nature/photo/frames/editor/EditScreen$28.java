/*
 * Text watcher that mirrors an EditText into a preview TextView as the user types, and shows the
 * clear button only while the text is non-empty.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class EditScreen$28 implements TextWatcher {
    public final EditScreen editScreen;
    public final ImageButton imageButton;
    public final TextView textView;
    public final EditText writeText;

    public EditScreen$28(EditScreen editScreen, ImageButton imageButton, TextView textView, EditText editText) {
        this.editScreen = editScreen;
        this.imageButton = imageButton;
        this.textView = textView;
        this.writeText = editText;
    }

    /**
     * The before and after hooks are empty; only onTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only for non-empty text. INVISIBLE keeps the layout from
        // shifting.
        this.imageButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The whole current text of writeText is copied on each change, not just the changed
        // range, so the preview matches the field after every edit.
        this.textView.setText(this.writeText.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
