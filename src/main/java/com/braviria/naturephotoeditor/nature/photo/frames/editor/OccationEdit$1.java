/*
 * Forwards every click on its view to the editor's back-press handling, so the view acts like the
 * system back key.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class OccationEdit$1 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$1(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        this.editor.onBackPressed();
    }
}
