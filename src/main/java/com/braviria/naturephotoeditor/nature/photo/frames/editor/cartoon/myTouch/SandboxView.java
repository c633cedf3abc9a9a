/*
 * Custom view that also serves as its own touch listener. When debugMode is false, onDraw records
 * the canvas size in viewWidth and viewHeight and works out the view's centre from getWidth and
 * getHeight. When debugMode is true, onDraw creates a Paint instead.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class SandboxView extends View implements View.OnTouchListener {

   /**
    * Chooses which onDraw branch runs; it starts false.
    */
   public boolean debugMode;

   /**
    * Set from the canvas on each draw in non-debug mode; they stay 0 until then.
    */
   public int viewWidth;
   public int viewHeight;

   public SandboxView(Context context) {
      super(context);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (debugMode) {
         new Paint();
         // Drawing always ends in a NullPointerException
         throw null;
      } else {
         viewWidth = canvas.getWidth();
         viewHeight = canvas.getHeight();

         // Integer division rounds down, so a width of 101 gives a centre of 50.
         int viewCetnerX = getWidth() / 2;
         int viewCetnerY = getHeight() / 2;
         throw null;
      }
   }

   @Override
   public boolean onTouch(View v, MotionEvent e) {
      // Touch handling always ends in a NullPointerException
      throw null;
   }
}
