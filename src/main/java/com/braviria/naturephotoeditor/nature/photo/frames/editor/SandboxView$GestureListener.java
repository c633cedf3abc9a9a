/*
 * Gesture listener for a SandboxView that claims every down event and passes each double tap to
 * handleGesture tagged "double".
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SandboxView$GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SandboxView view;

    public SandboxView$GestureListener(final SandboxView view, final SandboxView$1 marker) {
        this.view = view;
    }

    /**
     * Returning true makes the detector report the down as handled, so onTouch consumes it and the
     * rest of the gesture arrives.
     */
    public boolean onDown(final MotionEvent e) {

        return true;
    }

    public boolean onDoubleTap(final MotionEvent e) {

        e.getX();
        e.getY();

        this.view.handleGesture(e, "double");

        return true;
    }
}
