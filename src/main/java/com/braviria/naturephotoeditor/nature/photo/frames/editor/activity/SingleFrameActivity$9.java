package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SingleFrameActivity$9 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$9(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    /**
     * 201 equals PERMISSION_CAMERA_REQUEST_CODE. After a grant the
     * camera is not started, so the user taps again. The chooser closes either way.
     */
    public void onClick(final View view) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 201);
        }
        else
        {
            activity.launchCamera();
        }
        if(activity.dialog_new != null && activity.dialog_new.isShowing()) {
            activity.dialog_new.dismiss();
        }
    }
}
