/*
 * Clears input by setting it to an empty string. Any text watcher on that field then fires with a
 * zero-length sequence.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.EditText;

public class OccationEdit$28 implements View.OnClickListener {
    public final OccationEdit editor;
    public final EditText input;

    public OccationEdit$28(final OccationEdit editor, final EditText input) {
        this.editor = editor;
        this.input = input;
    }

    @Override
    public void onClick(final View view) {
        this.input.setText("");
    }
}
