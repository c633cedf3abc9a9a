/*
 * Negative-button handler for the dialog built by showPermisionDialog1. It dismisses the dialog
 * and finishes SingleFrameActivity, the same way the camera-permission dialog's cancel button
 * does.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SingleFrameActivity$13 extends Object implements DialogInterface.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$13(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
