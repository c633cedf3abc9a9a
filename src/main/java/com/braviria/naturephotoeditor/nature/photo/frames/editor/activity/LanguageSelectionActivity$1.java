/*
 * Click listener for the back icon that passes the tap to the activity's onBackPressed, so the
 * icon and the system back action end up in the same place.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$1 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$1(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
