/*
 * Dialog button handler that requests CAMERA through the held ExitNewActivity only when
 * checkCameraPermission reports it missing; the answer reaches onRequestPermissionsResult under
 * code 201.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class ExitNewActivity$10 implements DialogInterface.OnClickListener {
    public final ExitNewActivity activity;

    public ExitNewActivity$10(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!this.activity.checkCameraPermission()) {
            this.activity.requestCameraPermission();
        }

    }
}
