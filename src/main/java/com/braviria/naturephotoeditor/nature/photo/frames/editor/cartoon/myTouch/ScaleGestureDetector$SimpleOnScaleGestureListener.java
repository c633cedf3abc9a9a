/*
 * No-op implementation of the scale listener, meant to be extended when only some callbacks
 * matter.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.view.View;

/**
 * Default listener: begins every gesture and ignores scale updates.
 */
public class ScaleGestureDetector$SimpleOnScaleGestureListener implements ScaleGestureDetector$OnScaleGestureListener {

    @Override
    public boolean onScale(View view, ScaleGestureDetector detector) {
        // Returning false tells ScaleGestureDetector to keep prevEvent, so later measurements stay
        // relative to the event where scaling began.
        return false;
    }

    @Override
    public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(View view, ScaleGestureDetector detector) {
        // Do nothing.
    }


}
