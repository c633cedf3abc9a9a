/*
 * A ViewFlipper whose detach catches an IllegalArgumentException from the superclass, so it does
 * not propagate. On that path it calls stopFlipping, which clears the flipper's started state.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class CustomViewFlipper extends ViewFlipper {
    public CustomViewFlipper(Context context) {
        super(context);
    }

    public CustomViewFlipper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
