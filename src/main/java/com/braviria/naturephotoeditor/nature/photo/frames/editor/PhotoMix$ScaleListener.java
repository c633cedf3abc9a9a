package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.ScaleGestureDetector;

public class PhotoMix$ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * The running scale is multiplied by each gesture step and clamped to 0.1–10, e.g. 8 × 1.5
     * becomes 10.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // No owning activity is referenced, so this always ends in a NullPointerException.
        ((PhotoMix) null).mScaleFactor *= detector.getScaleFactor();
        ((PhotoMix) null).mScaleFactor = Math.max(0.1f, Math.min(((PhotoMix) null).mScaleFactor, 10.0f));
        throw null;
    }
}
