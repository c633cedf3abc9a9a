/*
 * One-shot layout listener on bgLayout. After the container is measured it sets mOutputScale from
 * the container's size, then calls setBitmap, or finishes the activity when universalBitmap is
 * null.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.ViewTreeObserver;

public class SingleFrameActivity$4 extends Object implements ViewTreeObserver.OnGlobalLayoutListener {
    
    // Enclosing instance reference
    public final SingleFrameActivity activity;
    
    // Constructor
    public SingleFrameActivity$4(final SingleFrameActivity activity) {
        // Call superclass constructor
        super();
        
        // Set enclosing instance reference
        this.activity = activity;
    }
    
    public void onGlobalLayout() {
        Float mOutputScale;
        mOutputScale = Float.valueOf(activity.calculateOutputScaleFactor(activity.bgLayout.getWidth(), activity.bgLayout.getHeight()));
        this.activity.mOutputScale = (mOutputScale).floatValue();
        if (activity.universalBitmap != null)
        {
            activity.setBitmap();
        }
        else
        {
            activity.finish();
        }
        // Unregistering after the first pass keeps later layouts from rebuilding the PhotoLayout,
        // including the layout pass triggered when setBitmap adds a view.
        activity.bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
