/*
 * Positive-button handler of the camera-permission dialog. It asks for CAMERA again with code 201,
 * so another denial comes back to onRequestPermissionsResult and reopens that same dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SingleFrameActivity$10 extends Object implements DialogInterface.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$10(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        activity.requestCameraPermission();
    }
}
