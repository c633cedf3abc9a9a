package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.app.Dialog;
import android.view.View;

public class SingleFrameActivity$6 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    public final Dialog dialog;
    
    // Constructor
    public SingleFrameActivity$6(final SingleFrameActivity activity, final Dialog dialog) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
        
        // Set local variable store
        this.dialog = dialog;
    }
    
    /**
     * The only way to close the one-time dialog, since it is not cancelable.
     */
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
