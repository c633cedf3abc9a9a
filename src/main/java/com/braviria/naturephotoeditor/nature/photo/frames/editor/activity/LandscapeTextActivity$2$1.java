/*
 * Receives the result of the color picker that LandscapeTextActivity$2 opens, and writes the
 * chosen color back into the activity that it reaches through that listener.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

public class LandscapeTextActivity$2$1 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final  LandscapeTextActivity$2 clickListener;
    
    public LandscapeTextActivity$2$1( LandscapeTextActivity$2 listener) {
        this.clickListener = listener;
    }

    // Applies the picked color to the entered text.
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The color is stored before it is applied, so the next picker opening, which is seeded
        // from currentColor, starts at this color.
        clickListener.activity.currentColor = color;
        clickListener.activity.enteredText.setTextColor(clickListener.activity.currentColor);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Toast.makeText(clickListener.activity.getApplicationContext(), "Action canceled!", 0).show();
    }
}
