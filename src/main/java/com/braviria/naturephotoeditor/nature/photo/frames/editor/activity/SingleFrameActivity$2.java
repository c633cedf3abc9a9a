/*
 * Click handler for the add-picture button. It logs an "addpick_clicked_landscape" analytics event
 * when the shared analytics instance exists, hides the frame list, and opens the gallery-or-camera
 * chooser.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

public class SingleFrameActivity$2 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$2(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Bundle v = NativeAdHelpers.createBundleTwoPairs(FirebaseAnalytics.Param.CONTENT_TYPE, "addpick_clicked", "Activity", "EditscreenEdit");
        
        if (SplashActivity.mFirebaseAnalytics != null)
        {
            SplashActivity.mFirebaseAnalytics.logEvent("addpick_clicked_landscape", v);
        }
        activity.reoveStickerBorders();
        // openCamGaldialog stores 1 in photoPosition, so onActivityResult puts a picked image path
        // into CommonMethods.INSTANCE.firstPhotoPath.
        activity.openCamGaldialog(1);
    }
}
