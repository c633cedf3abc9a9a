/*
 * View click handler that closes the dialog given to its constructor.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.view.View;

public class OccationEdit$24 implements View.OnClickListener {
    public final OccationEdit editor;
    /**
     * Must not be null, since onClick dismisses it without a check.
     */
    public final Dialog dialog;

    public OccationEdit$24(final OccationEdit editor, final Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
