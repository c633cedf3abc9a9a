package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.view.View;

/**
 * The listener interface for receiving onScaleGesture events.
 * The class that is interested in processing a onScaleGesture
 * event implements this interface and is passed to the
 * ScaleGestureDetector. When the onScaleGesture event occurs,
 * that object's appropriate method is invoked.
 */
public interface ScaleGestureDetector$OnScaleGestureListener {

    /**
     * Called when scale gesture begins.
     *
     * @param view The scaled View.
     * @param detector The ScaleGestureDetector tracks and processes scaling.
     * @return Whether the detector should treat the gesture as in progress.
     */
    boolean onScaleBegin(View view, ScaleGestureDetector detector);

    /**
     * Separate method called when moving occurs.
     *
     * @param view   The scaled view.
     * @param detector The ScaleGestureDetector tracks and processes scaling.
     * @return Whether the detector should keep the current event as the
     * previous one.
     */
    boolean onScale(View view, ScaleGestureDetector detector);

    /**
     * Called when scaling ends.
     *
     * @param view   The scaled view.
     * @param detector The ScaleGestureDetector tracks and processes scaling.
     */
    void onScaleEnd(View view, ScaleGestureDetector detector);
}
