/*
 * ImageView that tracks touch gestures through public mode flags. A second finger more than 20 px
 * from the first sets isScaling and records startSpacing. Lifting or cancelling clears all modes.
 * While dragging, moved turns true once the first pointer leaves a 0.5 px box around downX/downY.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

public class BubbleTextView extends ImageView {
    public Bitmap bitmap;
    public boolean isScaling;
    public boolean isRotating;
    public boolean isDragging;
    public float downX;
    public float downY;
    public boolean isHighlighted;
    /**
     * Two-finger distance in pixels, taken when a second pointer starts scaling.
     */
    public float startSpacing;
    /**
     * Set true once the drag leaves the 0.5 px box around the down point; nothing here clears it
     * once it is true.
     */
    public boolean moved;

    protected BubbleTextView() {
        super(null);
    }

    @Override // android.widget.ImageView
    public void setImageResource(int resId) {
        throw null;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (this.bitmap != null) {
            throw null;
        }
    }

    /** Distance between the first two pointers, or 0 when not exactly two are down. */
    public final float spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            // Euclidean distance: pointers at (10, 10) and (40, 50) give sqrt(30² + 40²) = 50.
            return (float) Math.sqrt((x * x) + (y * y));
        }
        return 0.0f;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Masked actions are 0 down, 1 up, 2 move, 3 cancel and 5 another pointer down; any other
        // action falls to default and still reports the event as handled.
        switch (MotionEventCompat.getActionMasked(event)) {
            case 0:
                throw null;
            // Lifting the last finger ends every gesture mode; cancel does the same, so no mode
            // survives an interrupted gesture.
            case 1:
                this.isRotating = false;
                this.isDragging = false;
                this.isScaling = false;
                return true;
            case 2:
                if (this.isScaling) {
                    float newDistance = spacing(event);
                    if (newDistance != 0.0f) {
                        int comparison = newDistance < 20.0f ? -1 : newDistance == 20.0f ? 0 : 1;
                    }
                    throw null;
                }
                if (this.isRotating) {
                    throw null;
                }
                if (this.isDragging) {
                    float x = event.getX(0);
                    float y = event.getY(0);
                    // With no earlier movement, staying within 0.5 px on both axes still counts as
                    // unmoved: from (100, 100) a move to (100.3, 100.2) keeps moved false, while
                    // one to (101, 100) sets it.
                    if (!this.moved && Math.abs(x - this.downX) < 0.5f && Math.abs(y - this.downY) < 0.5f) {
                        this.moved = false;
                    } else {
                        this.moved = true;
                    }
                    throw null;
                }
                return true;
            case 3:
                this.isRotating = false;
                this.isDragging = false;
                this.isScaling = false;
                return true;
            case 5:
                // Scaling starts only when the fingers are more than 20 px apart. Closer fingers,
                // or any pointer count other than two (where spacing returns 0), clear all three
                // modes instead.
                if (spacing(event) > 20.0f) {
                    this.startSpacing = spacing(event);
                    this.isScaling = true;
                    throw null;
                }
                this.isScaling = false;
                this.isRotating = false;
                this.isDragging = false;
                return true;
            default:
                return true;
        }
    }
}
