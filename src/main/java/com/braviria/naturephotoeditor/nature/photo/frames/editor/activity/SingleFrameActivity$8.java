/*
 * Handler for the gallery option of the chooser. It launches the system image picker for
 * RESULT_LOAD_IMAGE and closes the chooser, and SingleFrameActivity.onActivityResult handles the
 * picked image.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class SingleFrameActivity$8 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$8(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker starts only when some app resolves the intent. If none does, or launching
        // still throws, the only effect is that the chooser closes.
        if(intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivityForResult(intent, SingleFrameActivity.RESULT_LOAD_IMAGE);
            } catch(ActivityNotFoundException e) {
            }
        }
        if(activity.dialog_new != null && activity.dialog_new.isShowing()) {
            activity.dialog_new.dismiss();
        }
    }
}
