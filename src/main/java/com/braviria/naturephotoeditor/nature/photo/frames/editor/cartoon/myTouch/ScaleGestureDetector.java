/*
 * Tracks a two-pointer gesture on a view and reports its begin, moves and end to a listener.
 * onTouchEvent is the entry point. ACTION_DOWN resets state and records the first pointer, and
 * ACTION_POINTER_DOWN picks a primary and a secondary pointer and asks the listener whether to
 * begin. While a gesture is in progress, each move refreshes the pointer geometry through
 * updateStateByEvent before onScale is called. prevEvent and currEvent are copies obtained from
 * incoming events and recycled when replaced or reset. If either tracked pointer goes missing, the
 * gesture is marked invalid until the next ACTION_DOWN.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.view.MotionEvent;
import android.view.View;

public class ScaleGestureDetector {

    /**
     * onScaleBegin's result becomes inProgress, and onScale's result decides whether the baseline
     * event is replaced.
     */
    public final ScaleGestureDetector$OnScaleGestureListener listener;

    public float prevSpan;
    public float currSpan;
    public float scaleFactor;

    /**
     * Chooses which switch in onTouchEvent handles events; it is set only from onScaleBegin and
     * cleared by reset.
     */
    public boolean inProgress;
    /**
     * Baseline sample that finger differences and pressures are compared against;
     * updateStateByEvent needs it to be non-null.
     */
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    /**
     * Vector from the primary to the secondary pointer in the latest event, or (0, 0) when either
     * pointer is missing.
     */
    public Vector2D focusDelta;
    /**
     * Midpoint of the two tracked pointers, or the position of the remaining pointer once a
     * gesture has ended.
     */
    public float focusX;
    public float focusY;
    /**
     * Secondary minus primary coordinates in the baseline event; the curr pair holds the same for
     * the latest event.
     */
    public float prevFingerDiffX;
    public float prevFingerDiffY;
    public float currFingerDiffX;
    public float currFingerDiffY;
    /**
     * Summed pressure of both tracked pointers in the latest and baseline events; a move is
     * reported only when their ratio exceeds 0.67.
     */
    public float currPressure;
    public float prevPressure;
    /**
     * Once set, onTouchEvent ignores events and returns false until an ACTION_DOWN calls reset.
     */
    public boolean invalidGesture;
    /**
     * Pointer ids rather than indices, because indices shift as pointers are added or removed;
     * reset sets both to -1.
     */
    public int primaryPointerId;
    public int secondaryPointerId;
    /**
     * Decides, on a restart, whether the old primary or the old secondary id becomes the new
     * primary; reset does not clear it.
     */
    public boolean primaryDown;

    /**
     * focusDelta is allocated once here and then mutated in place by set.
     */
    public ScaleGestureDetector(ScaleGestureDetector$OnScaleGestureListener listener) {
        this.listener = listener;
        this.focusDelta = new Vector2D();
    }

    /**
     * Returns the lowest index that is neither indexToSkip nor the index of pointerId, or -1 when
     * every index is excluded. Example: with three pointers, pointerId at index 0 and indexToSkip
     * 2, the result is 1. Passing -1 as indexToSkip excludes only pointerId's index.
     */
    public final int findNewPointerIndex(MotionEvent event, int pointerId, int indexToSkip) {
        final int pointerCount = event.getPointerCount();
        final int existingPointerIndex = event.findPointerIndex(pointerId);
        for (int i = 0; i < pointerCount; i++) {
            if (i != indexToSkip && i != existingPointerIndex) {
                return i;
            }
        }
        return -1;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        final int actionCode = event.getActionMasked();
        // Resetting before the invalid check clears any flag left by an earlier gesture, so each
        // new gesture starts accepted.
        if (actionCode == MotionEvent.ACTION_DOWN) {
            reset(); // Start fresh
        }

        if (invalidGesture) {
            return false;
        }

        if (!inProgress) {
            // Handle first ACTION_DOWN for first pointer down
            // Followed by ACTION_POINTER_DOWN
            switch (actionCode) {
                // A second pointer has arrived. The baseline is this same event, so the first
                // update gives equal previous and current finger differences.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    if (prevEvent != null) {
                        prevEvent.recycle();
                    }
                    prevEvent = MotionEvent.obtain(event);

                    // getActionIndex gives the index of the pointer that just went down; its id
                    // becomes the secondary.
                    int pointerUpIndex = event.getActionIndex();
                    int primaryPointerIndex = event.findPointerIndex(primaryPointerId);
                    secondaryPointerId = event.getPointerId(pointerUpIndex);

                    // Falls back to another pointer when the recorded primary is absent (for
                    // example, still -1) or is the new pointer itself.
                    if (primaryPointerIndex < 0 || primaryPointerIndex == pointerUpIndex) {
                        primaryPointerIndex = findNewPointerIndex(event, secondaryPointerId, -1);
                        primaryPointerId = event.getPointerId(primaryPointerIndex);
                    }

                    primaryDown = false;

                    // Set focus point
                    updateStateByEvent(view, event);

                    // A false answer leaves the detector in this branch, waiting for another
                    // pointer down.
                    inProgress = listener.onScaleBegin(view, this);
                } break;

                case MotionEvent.ACTION_DOWN: {
                    // On ACTION_DOWN, the only pointer is at index 0.
                    primaryPointerId = event.getPointerId(0);
                    primaryDown = true;
                } break;

                case MotionEvent.ACTION_UP: { reset(); } break;
            }
        } else {
            // Transform in progress
            switch (actionCode) {
                case MotionEvent.ACTION_MOVE: {
                    // Update transform components
                    updateStateByEvent(view, event);
                    float pressureSum = currPressure;
                    float prevPressureSum = prevPressure;

                    boolean updatePrevious = false;
                    // Example: a baseline sum of 1.0 and a current sum of 0.6 give 0.6, so onScale
                    // is skipped and the baseline stays. A 0/0 ratio is NaN and fails the test.
                    if (pressureSum / prevPressureSum > 0.67f) {
                        updatePrevious = listener.onScale(view, this);
                    }

                    // The baseline moves forward only when the listener returns true, so a
                    // listener returning false sees cumulative change.
                    if (updatePrevious) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                } break;

                // A further pointer during scaling ends the current gesture, rebuilds the pair
                // with the new pointer as secondary, and begins again.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Transform already in progress, restart it with the new pointer
                    listener.onScaleEnd(view, this);

                    // Reset all state just in case
                    int oldPrimaryPointerId = primaryPointerId;
                    int oldSecondaryPointerId = secondaryPointerId;
                    // reset leaves primaryDown untouched, so the choice below still sees its value
                    // from before the restart, while prevEvent is now null.
                    reset();
                    prevEvent = MotionEvent.obtain(event);
                    primaryPointerId = primaryDown ?
                            oldPrimaryPointerId : oldSecondaryPointerId;
                    secondaryPointerId = event.getPointerId(event.getActionIndex());
                    primaryDown = false;

                    int primaryPointerIndex = event.findPointerIndex(primaryPointerId);
                    // Chooses another pointer if the primary is absent or coincides with the new
                    // secondary.
                    if (primaryPointerIndex < 0 || primaryPointerId == secondaryPointerId) {
                        primaryPointerIndex = findNewPointerIndex(event, secondaryPointerId, -1);
                        primaryPointerId = event.getPointerId(primaryPointerIndex);
                    }

                    updateStateByEvent(view, event);

                    inProgress = listener.onScaleBegin(view, this);
                } break;

                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    int pointerUp = event.getPointerId(actionIndex);

                    boolean gestureEnded = false;
                    // With more than two pointers, a remaining pointer can replace the lifted one;
                    // with exactly two, the gesture ends.
                    if (pointerCount > 2) {
                        // Replace the lifted pointer with another one that is still down
                        if (pointerUp == primaryPointerId) {
                            // Excludes both the lifting pointer and the secondary, so the
                            // replacement is a third pointer.
                            int newIndex = findNewPointerIndex(event, secondaryPointerId, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                listener.onScaleEnd(view, this);
                                primaryPointerId = event.getPointerId(newIndex);
                                primaryDown = true;
                                prevEvent.recycle();
                                prevEvent = MotionEvent.obtain(event);
                                updateStateByEvent(view, event);
                                inProgress = listener.onScaleBegin(view, this);
                            }
                        } else if (pointerUp == secondaryPointerId) {
                            int newIndex = findNewPointerIndex(event, primaryPointerId, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                listener.onScaleEnd(view, this);
                                secondaryPointerId = event.getPointerId(newIndex);
                                primaryDown = false;
                                prevEvent.recycle();
                                prevEvent = MotionEvent.obtain(event);
                                updateStateByEvent(view, event);
                                inProgress = listener.onScaleBegin(view, this);
                            }
                        }
                        // Runs whichever branch was taken above, including when the lifted pointer
                        // was neither tracked pointer, so the baseline becomes this event.
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                        updateStateByEvent(view, event);
                    } else {
                        gestureEnded = true;
                    }

                    if (gestureEnded) {
                        // Set focus point to the pointer that stays down
                        updateStateByEvent(view, event);
                        // Picks whichever tracked pointer is not lifting. Example: with primary 3
                        // and secondary 5, pointer 3 lifts, so 5 stays.
                        int activePointerId = primaryPointerId;
                        if (pointerUp == activePointerId) {
                            activePointerId = secondaryPointerId;
                        }
                        int activePointerIndex = event.findPointerIndex(activePointerId);
                        focusX = event.getX(activePointerIndex);
                        focusY = event.getY(activePointerIndex);

                        listener.onScaleEnd(view, this);

                        // The remaining pointer becomes primary with primaryDown set, matching the
                        // state after a lone ACTION_DOWN, so a later pointer down can start a new
                        // gesture.
                        reset();
                        primaryPointerId = activePointerId;
                        primaryDown = true;
                    }
                } break;

                // A final up clears state without calling onScaleEnd.
                case MotionEvent.ACTION_UP: { reset(); } break;

                // Cancel calls onScaleEnd before clearing state.
                case MotionEvent.ACTION_CANCEL: {
                    listener.onScaleEnd(view, this);
                    reset();
                } break;
            }
        }

        return true;
    }

    /**
     * Resets state of the detector
     */
    public final void reset() {
        // Recycled copies must not be touched again, so the references are nulled.
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }

        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        // primaryDown and the geometry fields keep their values.
        inProgress = false;
        primaryPointerId = -1;
        secondaryPointerId = -1;
        invalidGesture = false;
    }

    /**
     * Copies event into currEvent. When both tracked ids exist in both prevEvent and event, it
     * fills the focus, finger differences and pressure sums; otherwise it marks the gesture
     * invalid.
     */
    public final void updateStateByEvent(View view, MotionEvent event) {
        final MotionEvent prev = prevEvent;

        // Recycle the current event before replacing it
        if (currEvent != null) {
            currEvent.recycle();
        }
        currEvent = MotionEvent.obtain(event);

        currSpan = -1;
        prevSpan = -1;
        scaleFactor = -1;
        focusDelta.set(0, 0);

        final int prevIndex0 = prev.findPointerIndex(primaryPointerId);
        final int prevIndex1 = prev.findPointerIndex(secondaryPointerId);
        final int currIndex0 = event.findPointerIndex(primaryPointerId);
        final int currIndex1 = event.findPointerIndex(secondaryPointerId);

        // A pointer's index can differ between events, so each id is looked up in both.
        if (prevIndex0 >= 0 && prevIndex1 >= 0 && currIndex0 >= 0 && currIndex1 >= 0) {
            final float p0pointer0X = prev.getX(prevIndex0);
            final float p0pointer0Y = prev.getY(prevIndex0);
            final float p0pointer1X = prev.getX(prevIndex1);
            final float p0pointer1Y = prev.getY(prevIndex1);
            final float p1pointer0X = event.getX(currIndex0);
            final float p1pointer0Y = event.getY(currIndex0);
            final float p1pointer1X = event.getX(currIndex1);
            final float p1pointer1Y = event.getY(currIndex1);

            float dX = p1pointer1X - p1pointer0X;
            float dY = p1pointer1Y - p1pointer0Y;
            focusDelta.set(dX, dY);

            prevFingerDiffX = p0pointer1X - p0pointer0X;
            prevFingerDiffY = p0pointer1Y - p0pointer0Y;
            currFingerDiffX = dX;
            currFingerDiffY = dY;

            // Example: primary at (100, 200) and secondary at (300, 400) give a difference of
            // (200, 200) and a focus of (200, 300).
            focusX = dX * 0.5f + p1pointer0X;
            focusY = dY * 0.5f + p1pointer0Y;

            long timeDelta = event.getEventTime() - prev.getEventTime();

            float pointerCurrent0Pressure = event.getPressure(currIndex0);
            float pointerCurrent1Pressure = event.getPressure(currIndex1);
            currPressure = pointerCurrent0Pressure + pointerCurrent1Pressure;

            float pointerPrevious0Pressure = prev.getPressure(prevIndex0);
            float pointerPrevious1Pressure = prev.getPressure(prevIndex1);
            prevPressure = pointerPrevious0Pressure + pointerPrevious1Pressure;


        } else {
            // invalid gesture
            invalidGesture = true;
            // onScaleEnd is sent only if a gesture had begun.
            if (inProgress) {
                listener.onScaleEnd(view, this);
            }
        }
    }
}
