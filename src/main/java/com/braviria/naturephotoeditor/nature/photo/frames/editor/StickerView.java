/*
 * Draws one sticker bitmap through a shared Matrix and changes that matrix from touch input. The
 * first draw or touch after a new bitmap places it centred at no more than half the view's size.
 * After that, onTouchEvent passes each event to a two-pointer TouchManager. One finger
 * post-multiplies a translation; two fingers post-multiply a scale and a rotation about their
 * midpoint. The border and the delete circle are drawn at the mapped bitmap corners only while
 * showBorder is set, and the delete hit test uses the same first corner. The listener hears of
 * deletes and of presses that land on the sticker.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker bitmap over the picture: one finger drags it, two fingers scale and rotate it, the
 * corner button deletes it. The border shows while it is the one being edited.
 */
public class StickerView extends View implements StickerViewTypes {

    public boolean showBorder;
    public boolean isLocked;
    public boolean isSelected;
    public Bitmap originalBitmap;
    public Bitmap unusedBitmap;
    public Bitmap stickerBitmap;
    public StickerView$OperationListener operationListener;

    /**
     * Maps bitmap coordinates to view coordinates; drawing, the border corners and the inverse hit
     * test all read this one matrix.
     */
    public final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built with 2, so only pointer ids 0 and 1 are tracked; a third finger, with id 2 or above,
     * is skipped by TouchManager.update.
     */
    private final TouchManager touchManager = new TouchManager(2);
    /**
     * False until placeIfNeeded has fitted the current bitmap. setStickerBitmap clears it but
     * setBlendBitmap does not, so a blended copy keeps the user's drag, scale and rotation.
     */
    private boolean placed;
    /**
     * In pixels, and shared by the drawn circle and the touch test, so the hit area always matches
     * what is shown.
     */
    private static final float DELETE_RADIUS = 24f;

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setStickerBitmap(Bitmap bitmap) {
        stickerBitmap = bitmap;
        // Clearing placed makes the next draw or touch reset the matrix, dropping any earlier
        // drag, scale or rotation.
        placed = false;
        invalidate();
    }

    /** Shows a changed copy (opacity or feather) in place of the sticker, keeping its position. */
    public void setBlendBitmap(Bitmap bitmap, String mode) {
        stickerBitmap = bitmap;
        invalidate();
    }

    private void placeIfNeeded() {
        // Waits until the view has a size: before layout getWidth() is 0, so the fit would be 0
        // and the sticker would be scaled to nothing.
        if (!placed && stickerBitmap != null && getWidth() > 0) {
            matrix.reset();
            // Fits into half the view and never enlarges. For a 1080x1920 view and an 800x600
            // bitmap: 540/800=0.675 and 960/600=1.6, giving 0.675. A 200x100 bitmap gets min(2.7,
            // 9.6)=2.7, which is capped at 1.
            float fit = Math.min(1f, Math.min(getWidth() / 2f / stickerBitmap.getWidth(), getHeight() / 2f / stickerBitmap.getHeight()));
            matrix.postScale(fit, fit);
            // Centres the scaled bitmap. With the 0.675 example the bitmap becomes 540x405, so it
            // is moved by (1080-540)/2=270 and (1920-405)/2=757.5.
            matrix.postTranslate((getWidth() - stickerBitmap.getWidth() * fit) / 2f, (getHeight() - stickerBitmap.getHeight() * fit) / 2f);
            placed = true;
        }
    }

    private float[] corners() {
        // Corner order is top-left, top-right, bottom-right, bottom-left. After mapPoints they are
        // view positions, so p[0],p[1] follows the top-left corner through any rotation.
        float[] pts = {0, 0, stickerBitmap.getWidth(), 0, stickerBitmap.getWidth(), stickerBitmap.getHeight(), 0, stickerBitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickerBitmap == null) {
            return;
        }
        placeIfNeeded();
        canvas.drawBitmap(stickerBitmap, matrix, null);
        if (showBorder) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo closes the outline: at i=6 the end point wraps to indices 0 and 1,
                // joining bottom-left back to top-left.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(p[0], p[1], DELETE_RADIUS, deletePaint);
        }
    }

    /** A touch that starts off the sticker is left to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickerBitmap == null) {
            return false;
        }
        placeIfNeeded();
        // The hit test runs only on ACTION_DOWN. Moves of an accepted gesture are handled even
        // after the finger leaves the sticker.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] p = corners();
            // Checked before the bounds test because the circle is centred on a corner and reaches
            // outside the bitmap. It only works while the border is shown, and it returns without
            // feeding the touch manager.
            if (showBorder && Math.hypot(event.getX() - p[0], event.getY() - p[1]) <= DELETE_RADIUS) {
                if (operationListener != null) {
                    operationListener.onDelete();
                }
                return true;
            }
            Matrix inverse = new Matrix();
            // Inverting the matrix maps the touch back into bitmap space, so a rotated or scaled
            // sticker is tested against its real outline rather than an axis-aligned box.
            matrix.invert(inverse);
            float[] local = {event.getX(), event.getY()};
            inverse.mapPoints(local);
            if (!new RectF(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight()).contains(local[0], local[1])) {
                // Returning false on the down event means this view gets no further events of the
                // gesture, so it passes to the views below.
                return false;
            }
            if (operationListener != null) {
                operationListener.onTouched(this);
                // The listener is told of the touch first and then asked to raise this sticker.
                operationListener.onBringToFront(this);
            }
        }
        // Must run before the pointers are read. On ACTION_UP or ACTION_CANCEL it clears every
        // slot, so the count is 0 and nothing moves.
        touchManager.update(event);
        if (touchManager.countActivePointers() == 1) {
            // On a pointer's first event its previous point equals its current one, so the first
            // delta is zero and the sticker does not jump.
            Vector2D delta = touchManager.getPointerDelta(0);
            matrix.postTranslate(delta.x, delta.y);
        } else if (touchManager.countActivePointers() == 2) {
            Vector2D current = TouchManager.subtractVectors(touchManager.currentPoints[0], touchManager.currentPoints[1]);
            // Current and previous finger vectors are compared to get scale and rotation. With two
            // active pointers of a two-slot manager, the ids are 0 and 1, so both vectors use the
            // same pair.
            Vector2D previous = touchManager.getPinchVector(0, 1);
            Vector2D mid = new Vector2D((touchManager.currentPoints[0].x + touchManager.currentPoints[1].x) / 2f,
                    (touchManager.currentPoints[0].y + touchManager.currentPoints[1].y) / 2f);
            // Skips scaling when the previous vector has zero length, which would divide by zero.
            // For example, fingers 100 px apart moving to 150 px give a factor of 1.5.
            if (previous.length() != 0f) {
                float factor = current.length() / previous.length();
                matrix.postScale(factor, factor, mid.x, mid.y);
            }
            // Math.toDegrees takes radians, and Matrix.postRotate takes degrees.
            matrix.postRotate((float) Math.toDegrees(Vector2D.angleBetween(previous, current)), mid.x, mid.y);
        }
        invalidate();
        return true;
    }
}

/** Holds the nested name StickerView.OperationListener, which StickerView inherits from here. */
interface StickerViewTypes {
    interface OperationListener extends StickerView$OperationListener {
    }
}
