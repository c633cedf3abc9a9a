/*
 * Dialog click handler for the photo chooser built by showDialog in EditScreenTwo.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

public class EditScreenTwo$1 implements DialogInterface.OnClickListener {
    public final EditScreenTwo activity;

    public EditScreenTwo$1(EditScreenTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0, "Select from Gallery", opens the system image picker; its result returns to
        // onActivityResult under RESULT_LOAD_IMAGE.
        if (which == 0) {
            this.activity.startActivityForResult(new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), EditScreenTwo.RESULT_LOAD_IMAGE);
        }
    }
}
