/*
 * Handler for the close icon of the gallery-or-camera chooser. It dismisses the shared dialog_new
 * instance so that openCamGaldialog can configure and show it again later.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class SingleFrameActivity$7 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$7(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        activity.dialog_new.dismiss();
    }
}
