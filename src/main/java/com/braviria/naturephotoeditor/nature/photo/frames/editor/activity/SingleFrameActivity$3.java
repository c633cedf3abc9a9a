/*
 * Tap handler for the frame area. It only hides the frame list, so tapping the picture closes a
 * list opened from the frames label.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class SingleFrameActivity$3 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$3(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        activity.reoveStickerBorders();
    }
}
