/*
 * Negative-button handler of the non-cancelable camera-permission dialog. It dismisses the dialog
 * and then finishes SingleFrameActivity, which leaves the editing screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SingleFrameActivity$11 extends Object implements DialogInterface.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$11(final SingleFrameActivity activity) {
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
