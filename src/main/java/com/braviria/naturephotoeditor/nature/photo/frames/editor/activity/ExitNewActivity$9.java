/*
 * Dialog button handler that dismisses the dialog and then finishes the held ExitNewActivity, so
 * declining leaves the exit screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class ExitNewActivity$9 implements DialogInterface.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$9(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        activity.finish();
    }
}
