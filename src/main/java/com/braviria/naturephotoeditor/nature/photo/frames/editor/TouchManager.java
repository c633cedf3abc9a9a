package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.MotionEvent;

/**
 * Tracks up to maxPointers fingers by pointer id: where each is now and where it was at the
 * previous event, for dragging (pointer delta) and pinching (vector between two fingers).
 */
public class TouchManager {

    public final int maxPointers;
    public final Vector2D[] currentPoints;
    public final Vector2D[] previousPoints;

    public TouchManager(int maxPointers) {
        this.maxPointers = maxPointers;
        this.currentPoints = new Vector2D[maxPointers];
        this.previousPoints = new Vector2D[maxPointers];
    }

    public static Vector2D subtractVectors(Vector2D a, Vector2D b) {
        return Vector2D.subtract(a, b);
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < maxPointers; i++) {
                currentPoints[i] = previousPoints[i] = null;
            }
            return;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            int id = event.getPointerId(event.getActionIndex());
            if (id < maxPointers) {
                currentPoints[id] = previousPoints[id] = null;
            }
            return;
        }
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            if (id >= maxPointers) {
                continue;
            }
            Vector2D point = new Vector2D(event.getX(i), event.getY(i));
            previousPoints[id] = currentPoints[id] == null ? point : currentPoints[id];
            currentPoints[id] = point;
        }
    }

    public int countActivePointers() {
        int count = 0;
        for (Vector2D point : currentPoints) {
            if (point != null) {
                count++;
            }
        }
        return count;
    }

    /** Movement of the index-th active pointer since the previous event. */
    public Vector2D getPointerDelta(int index) {
        int id = activeId(index);
        if (id < 0) {
            return new Vector2D();
        }
        return Vector2D.subtract(currentPoints[id], previousPoints[id]);
    }

    /** The vector between two active pointers at the previous event (first minus second). */
    public Vector2D getPinchVector(int first, int second) {
        int a = activeId(first);
        int b = activeId(second);
        if (a < 0 || b < 0) {
            return new Vector2D();
        }
        return Vector2D.subtract(previousPoints[a], previousPoints[b]);
    }

    private int activeId(int index) {
        for (int id = 0; id < maxPointers; id++) {
            if (currentPoints[id] != null && index-- == 0) {
                return id;
            }
        }
        return -1;
    }
}
