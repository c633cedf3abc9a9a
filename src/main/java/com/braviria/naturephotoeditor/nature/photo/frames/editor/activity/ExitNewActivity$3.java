/*
 * Click handler that forwards to the held ExitNewActivity's onBackPressed, so the go-back button
 * acts like the system back action.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class ExitNewActivity$3 implements android.view.View.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$3(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
