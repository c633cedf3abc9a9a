package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.ScaleGestureDetector;

public class PhotoMix$ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PhotoMix activity;

    public PhotoMix$ScaleListener(PhotoMix activity) {
        this.activity = activity;
    }

    /**
     * The running scale is multiplied by each gesture step and clamped to 0.1–10, e.g. 8 × 1.5
     * becomes 10. The foreground image takes the result.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.activity.mScaleFactor *= detector.getScaleFactor();
        this.activity.mScaleFactor = Math.max(0.1f, Math.min(this.activity.mScaleFactor, 10.0f));
        this.activity.foreGround.setScaleX(this.activity.mScaleFactor);
        this.activity.foreGround.setScaleY(this.activity.mScaleFactor);
        return true;
    }
}
