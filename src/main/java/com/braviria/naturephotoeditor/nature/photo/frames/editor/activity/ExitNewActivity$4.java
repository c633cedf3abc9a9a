/*
 * Click handler that calls finishAffinity on the held ExitNewActivity, finishing it and the
 * activities beneath it in the task that share its affinity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class ExitNewActivity$4 implements android.view.View.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$4(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
