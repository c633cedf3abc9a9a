/*
 * Dialog button handler that dismisses the dialog and asks again for storage access under code 200
 * when it is still missing; camera access is not requested here.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ExitNewActivity$8 implements DialogInterface.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$8(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // API 33 and up checks READ_MEDIA_IMAGES; earlier versions check WRITE_EXTERNAL_STORAGE
        // and ask for the write and read pair together. When access is already held the button
        // only closes the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES},200);

            }

        } else if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},200);

        }
    }
}
