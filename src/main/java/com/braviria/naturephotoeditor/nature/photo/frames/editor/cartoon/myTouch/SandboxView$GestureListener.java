/*
 * Gesture callbacks that report both the first touch and any double tap as handled. The double-tap
 * method reads the tap position from the event.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Listens for onDown() and onDoubleTap()
public class SandboxView$GestureListener extends GestureDetector.SimpleOnGestureListener {

   @Override
   public boolean onDown(MotionEvent event) {
      return true;
   }

   @Override
   public boolean onDoubleTap(MotionEvent event) {
      event.getX();
      event.getY();
      return true;
   }
}
