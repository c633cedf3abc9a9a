/*
 * Start-button handler that opens Home and finishes the start screen, so pressing back in Home
 * does not return to it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.view.View;

public class NewStartActivity$1 implements View.OnClickListener {
    public final NewStartActivity activity;

    public NewStartActivity$1(NewStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Home.class));
        this.activity.finish();
    }
}
