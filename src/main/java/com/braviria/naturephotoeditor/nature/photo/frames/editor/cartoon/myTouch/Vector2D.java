/*
 * Point used as a 2D vector, with in-place normalisation and the signed angle in degrees from one
 * direction to another.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

import android.graphics.PointF;

public class Vector2D extends PointF {

   /**
    * A zero vector gives NaN components, since 0/0 is NaN.
    */
   public void normalize() {
      float mag = (float) Math.sqrt(x * x + y * y);
      x = x / mag;
      y = y / mag;
   }

   public static float angleBetween(Vector2D from, Vector2D to) {
      // Both arguments are normalised in place, so the caller's vectors change.
      from.normalize();
      to.normalize();
      // Example: from (1, 0) to (0, 1) gives 90 - 0 = 90 degrees. The result lies between -360 and
      // 360.
      return (float) (180.0f / Math.PI * (Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)));
   }
}
