/*
 * Draws one bitmap that the user can drag with one finger, and pinch to scale and rotate with two.
 * Every touch goes to onTouch, which feeds handleGesture a "single" event, refreshes the frame
 * opacity on the EditScreen singleton, and then passes the event to a GestureDetector that reports
 * double taps. Position, scale and rotation are state that handleGesture changes and that onDraw
 * turns into a matrix on each redraw.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class SandboxView extends View implements View.OnTouchListener {

    /**
     * Angle in radians. onDraw converts it to degrees, and two-finger turns subtract from it.
     */
    public float rotation;

    /**
     * False until the first onDraw, which then records the canvas size and centers position.
     */
    public boolean centered;

    public int viewWidth;
    public int viewHeight;

    public TouchManager touchManager;

    public Vector2D position;

    public float scale;

    public GestureDetector gestureDetector;

    public Bitmap bitmap;

    public Matrix matrix;

    public EditScreenTwo editScreenTwo;

    public EditScreen editScreen;

    /**
     * A frameSize of 100 gives a starting scale of 1.0, and any other value gives 0.5. The view
     * starts with no bitmap and listens to its own touches.
     */
    public SandboxView(final Context context, final Bitmap bitmap, final int frameSize) {

        super(context);
        this.rotation = 0.0F;
        this.centered = false;
        this.position = new Vector2D();
        this.scale = 0.5f;
        // Two pointers is the most that handleGesture reads from it.
        this.touchManager = new TouchManager(2);
        this.matrix = new Matrix();
        this.bitmap = null;

        final float n;
        if (frameSize == 100) {
            n = 1.0F;
        }
        else {
            n = 0.5f;
        }

        this.scale = n;
        this.gestureDetector = new GestureDetector(context, new SandboxView$GestureListener(this, null));
        this.setOnTouchListener(this);
    }

    public void setBitmap(@NonNull final Bitmap bitmap) {

        this.bitmap = bitmap;

        this.invalidate();
    }

    public void placeBitmap(final Bitmap bitmap, final int n, final int n2) {

        final Vector2D position = this.position;
        // Maps n and n2 from an 854x480 grid onto the view using fractional factors. With
        // viewWidth 1708 and n 100, x becomes 200.
        final float n3 = (float) this.viewWidth / 854 * n;
        final float n4 = (float) this.viewHeight / 480 * n2;
        position.x = n3;
        position.y = n4;
        this.bitmap = bitmap;

        this.invalidate();
    }

    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        // Runs once, on the first draw. A placeBitmap call made before this point has its position
        // replaced here by the view center. getWidth() / 2 is integer division, so an odd width of
        // 1001 gives 500.
        if (!this.centered) {
            this.viewWidth = canvas.getWidth();
            this.viewHeight = canvas.getHeight();
            this.position.x = this.getWidth() / 2;
            this.position.y = this.getHeight() / 2;
            this.centered = true;
        }

        final Paint paint = new Paint();
        this.matrix.reset();
        // The view's center (viewWidth/2, viewHeight/2) in bitmap coordinates becomes the pivot,
        // which is rotated, scaled and then moved to position. With a 1000x800 view, scale 0.5, no
        // rotation and position 500,400, bitmap point 1000,800 becomes 500,400, then 250,200, then
        // 750,600.
        this.matrix.postTranslate(-this.viewWidth / 2.0f, -this.viewHeight / 2.0f);
        this.matrix.postRotate((float)(this.rotation * 180.0 / 3.141592653589793));

        final Matrix matrix = this.matrix;
        final float scale = this.scale;
        matrix.postScale(scale, scale);

        this.matrix.postTranslate(this.position.x, this.position.y);

        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, this.matrix, paint);
        }
    }

    // Single touches drag, pinch and rotate the bitmap; a double tap, or a tap while no bitmap is set, opens the dialog.
    public void handleGesture(MotionEvent motionEvent, String str) {

        // Every event first clears the sticker borders when an EditScreen is attached.
        if (this.editScreen != null) {
            this.editScreen.reoveStickerBorders();
        }
        if (this.bitmap == null) {
            // With no bitmap set only a finger lift goes on.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return;
            }
            if (this.editScreen == null) {
                this.editScreenTwo.showDialog(this);
                this.editScreenTwo.showDialog(this);
                return;
            }
        } else if (str.equals("double")) {
        } else {
            try {
                // The manager must take the event before pointer counts or deltas are read.
                this.touchManager.update(motionEvent);

                if (this.touchManager.countActivePointers() == 1) {
                    Vector2D vector2D = this.position;
                    Vector2D pointerDelta = this.touchManager.getPointerDelta(0);
                    // With one finger, the bitmap moves by the finger's delta since the last
                    // update.
                    vector2D.x += pointerDelta.x;
                    vector2D.y += pointerDelta.y;
                } else if (this.touchManager.countActivePointers() == 2) {
                    Vector2D vector2D2 = TouchManager.subtractVectors(this.touchManager.currentPoints[0], this.touchManager.currentPoints[1]);
                    Vector2D pinchVector = this.touchManager.getPinchVector(0, 1);
                    float length = vector2D2.length();
                    float length2 = pinchVector.length();
                    // Scale multiplies by the current span between pointers 0 and 1 over
                    // getPinchVector's length; 300 over 200 gives 1.5 times. A zero length is
                    // skipped to avoid dividing by zero.
                    if (length2 != 0.0f) {
                        this.scale *= length / length2;
                    }
                    this.rotation -= Vector2D.angleBetween(vector2D2, pinchVector);
                }
                this.invalidate();
                return;
            } catch (Throwable unused) {
                Log.w("SandboxView", "touch update failed", unused);
                return;
            }
        }
        // Reached for a double tap on a bitmap, or for a finger lift with no bitmap while
        // editScreen is set. The second edit screen has only its picker dialog.
        if (this.editScreen == null) {
            this.editScreenTwo.showDialog(this);
            return;
        }
        // The dialog opens before captureSandbox receives this view.
        this.editScreen.showDialog(this);
        this.editScreen.captureSandbox(this);
    }

    /**
     * Every raw event reaches handleGesture as "single", so a double tap on a bitmap also passes
     * through as ordinary touches before the detector reports it as "double". The detector's
     * result, true on a down because of the listener's onDown, decides whether this view keeps
     * getting the gesture.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        handleGesture(motionEvent, "single");
        if (EditScreen.getInstance() != null) {
            EditScreen.getInstance().changeOpacityofFrame();
        }
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
