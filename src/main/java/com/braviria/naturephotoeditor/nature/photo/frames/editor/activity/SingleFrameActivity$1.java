/*
 * Click handler for the frames label of SingleFrameActivity. It records a
 * "frames_clicked_landscape" analytics event, then shows the frame list through openFrames.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

public class SingleFrameActivity$1 extends Object implements View.OnClickListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$1(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Bundle v = NativeAdHelpers.createBundleTwoPairs(FirebaseAnalytics.Param.CONTENT_TYPE, "frames_clicked", "Activity", "EditscreenEdit");
        
        // The analytics instance is a static field of SplashActivity. When it is null the event is
        // skipped, but the frame list still opens.
        if (SplashActivity.mFirebaseAnalytics != null)
        {
            SplashActivity.mFirebaseAnalytics.logEvent("frames_clicked_landscape", v);
        }
        activity.openFrames();
    }
}
