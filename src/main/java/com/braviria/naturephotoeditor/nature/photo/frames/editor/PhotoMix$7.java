/*
 * Touch handler that drags a view with the finger: a press stores the finger-to-view offset, and
 * each move places the view at the finger plus that offset.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.MotionEvent;
import android.view.View;

public class PhotoMix$7 implements View.OnTouchListener {
    public final PhotoMix activity;

    public PhotoMix$7(PhotoMix activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            default:
                return false;
            case 2:
                // For example, a view at x 100 pressed at raw x 250 gives offset -150, so a finger
                // at 300 puts the view at 150.
                view.animate().x(event.getRawX() + this.activity.xCoOrdinate).y(event.getRawY() + this.activity.yCoOrdinate).setDuration(0L).start();
                return true;
            case 0:
                break;
        }
        this.activity.xCoOrdinate = view.getX() - event.getRawX();
        this.activity.yCoOrdinate = view.getY() - event.getRawY();
        return true;
    }
}
