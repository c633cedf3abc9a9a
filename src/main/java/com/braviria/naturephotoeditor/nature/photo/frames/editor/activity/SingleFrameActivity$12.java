/*
 * Positive-button handler for the dialog built by showPermisionDialog1. Its onClick body is empty,
 * so pressing the button leaves only the dialog's own dismissal.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SingleFrameActivity$12 extends Object implements DialogInterface.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$12(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
