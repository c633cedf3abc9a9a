/*
 * Sends each click on its view to the editor's withMark method and does nothing else.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class OccationEdit$16 implements View.OnClickListener {
    public final OccationEdit editor;

    public OccationEdit$16(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View view) {
        this.editor.withMark();
    }
}
