/*
 * Draws one bitmap that the user moves, rotates and scales by touch. Every touch event goes
 * through handleTouch, where TouchManager turns a one-finger drag into a change of mPosition and a
 * two-finger pinch into changes of mScale and mRotation. onDraw reads those three fields into a
 * matrix on each frame. A tap while no bitmap is set, or a double tap once one is, calls
 * editor.showDialog with this view.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.util.Log;

public class OccasionSandboxView extends View implements View.OnTouchListener {
    public float mScale;
    public float mRotation;
    public int width, height;
    public boolean mInitialized;
    public TouchManager tm;
    public Vector2D mPosition;
    public Matrix mMatrix;
    public OccationEdit editor;
    public Bitmap bitmap = null;
    public GestureDetector gestureDetector;

    /**
     * type is "single" for every raw event and "double" when the gesture listener sees a double
     * tap, so a double-tap event reaches this method twice.
     */
    public void handleTouch(MotionEvent event, String type) {
        editor.reoveStickerBorders();

        if (bitmap == null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (editor == null) return;
                editor.showDialog(this);
            }
            return;

        } else {
            if (type.equals("double")) {
                if (editor == null) return;
                editor.showDialog(this);
                return;
            }
        }
        try {
            tm.update(event);

            // if one finger is down, we just move the sticker around
            if (tm.countActivePointers() == 1) {
                Vector2D delta = tm.getPointerDelta(0);
                mPosition.x += delta.x;
                mPosition.y += delta.y;
            }

            // more than one finger is down, we want to rotate / scale
            else if (tm.countActivePointers() == 2) {
                Vector2D p1 = tm.currentPoints[0];
                Vector2D p2 = tm.currentPoints[1];

                // pd is the current vector between the two fingers and ppd the previous one. Their
                // length ratio scales the sticker: fingers now 200px apart after 100px doubles
                // mScale. The zero check keeps a zero-length previous vector from dividing by
                // zero.
                Vector2D pd = TouchManager.subtractVectors(p1, p2);
                Vector2D ppd = tm.getPinchVector(0, 1);

                float lpd = pd.length();
                float lppd = ppd.length();

                if (lppd != 0.0f) this.mScale *= lpd / lppd;
                float dAngle = Vector2D.angleBetween(pd, ppd);
                // mRotation is in radians; onDraw converts it to degrees for the matrix.
                this.mRotation -= dAngle;
            }
            invalidate();
        } catch (Throwable t) {
            Log.w("OccasionSandboxView", "touch update failed", t);
        }
    }


    /**
     * Maps a position from an 854x480 reference layout onto the measured size: with width 1708,
     * tempX 100 gives x = 2 * 100 = 200. width and height are set only in the first onDraw, so a
     * call before that puts the bitmap at 0,0.
     */
    public void setBitmap(Bitmap bitmap, int tempX, int tempY) {
        // scale from the 854x480 reference layout
        float x = width / 854f;
        float y = height / 480f;
        x = x * tempX;
        y = y * tempY;
        mPosition.x = x;
        mPosition.y = y;
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // On the first frame, records the canvas size used for scaling and centres the sticker in
        // the view.
        if (!mInitialized) {
            width = canvas.getWidth();
            height = canvas.getHeight();
            // get the center of the canvas
            int cX = this.getWidth() / 2;
            int cY = this.getHeight() / 2;

            // set the sticker position to the center
            this.mPosition.x = cX;
            this.mPosition.y = cY;

            mInitialized = true;
        }
        Paint p = new Paint();
        // Order matters: the offset of -width/2,-height/2 makes rotation and scaling pivot on the
        // bitmap point (width/2, height/2), and the last translate places that point at mPosition.
        mMatrix.reset();
        mMatrix.postTranslate(-width / 2.0f, -height / 2.0f);
        mMatrix.postRotate((float) (mRotation * 180.0 / Math.PI));
        mMatrix.postScale(mScale, mScale);
        mMatrix.postTranslate(mPosition.x, mPosition.y);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, mMatrix, p);
        }

    }

    public OccasionSandboxView(Context context, final Bitmap bitmap, int mode) {
        super(context);
        // mode 100 starts at full size; any other mode starts at half size.
        this.mScale = mode == 100 ? 1.0f : 0.5F;
        this.mRotation = 0.0f;
        this.mPosition = new Vector2D();
        this.mInitialized = false;
        // handleTouch reads currentPoints[0] and [1], so two pointers are tracked.
        this.tm = new TouchManager(2);
        this.mMatrix = new Matrix();
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        this.setOnTouchListener(this);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handleTouch(event, "single");
        // handleTouch runs before the detector, so the transform is updated even for events the
        // detector later treats as a double tap.
        return gestureDetector.onTouchEvent(event);

    }

    private static class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private final OccasionSandboxView sandbox;

        private GestureListener(OccasionSandboxView sandbox) {
            this.sandbox = sandbox;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            sandbox.handleTouch(e, "double");
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event keeps GestureDetector tracking the gesture;
            // without it onDoubleTap would not fire.
            return true;
        }
    }
}
