/*
 * Click handler for the blend frames shortcut that requests one missing permission per click,
 * storage first and camera second. Only when both are held does it open BlendFrames with
 * FROM_FEATURE "DOUBLE" and FRAME_ID 3 and finish the exit screen. The request codes 200 and 201
 * equal ExitNewActivity's storage and camera constants, so the answers are handled by its
 * onRequestPermissionsResult, which chains the camera request after a storage grant.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class ExitNewActivity$2 implements android.view.View.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$2(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(View v) {
        // On API 33 and up storage access is checked through READ_MEDIA_IMAGES; the early returns
        // keep the pre-33 branch below from also running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES},200);
                return;
            } else if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 201);
                return;
            }
            ExitNewActivity exitNewActivity = this.activity;
            exitNewActivity.startActivity(new Intent(this.activity, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
            activity.overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
            activity.finish();
            return;
        }
        // Below API 33 every version checks WRITE_EXTERNAL_STORAGE and, if it is missing, asks for
        // the write and read pair together under code 200.
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},200);
        } else if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 201);
        } else {
            ExitNewActivity exitNewActivity2 = this.activity;
            exitNewActivity2.startActivity(new Intent(this.activity, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
            activity.overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
            activity.finish();
        }
    }
}
