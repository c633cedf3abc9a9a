/*
 * Click handler for the save label. It renders the current PhotoLayout into a new bitmap, stores
 * it in CommonMethods.INSTANCE.outputBitmap and starts LandacepEditframesActivity, so the image
 * travels through that shared field rather than the Intent.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;

public class SingleFrameActivity$5 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$5(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // createOutputImage needs mPhotoLayout, which exists only after setBitmap has run.
        final Bitmap mutableBitmap = activity.createOutputImage();
        CommonMethods.INSTANCE.outputBitmap = mutableBitmap;
        final Intent intent = new Intent(activity, LandacepEditframesActivity.class);
        activity.startActivity(intent);
    }
}
